/*
 * Campaign data held in public fields with no logic; AdwiseService returns it in lists, singly, or
 * inside MatchedHoardingsWrapper.
 */
package com.valrovex.research.model;

import java.util.Date;

public class Campaign {
    public String id;
    public String name;
    public String spec;
    public String category;
    public String tags;
    public String description;
    public Date creation_time;
    public Date launched_at;
    public Date end_at;
    /**
     * This is a Boolean object, so enabled can be null as well as true or false.
     */
    public Boolean enabled;
    public String[] target_group;
    public String image_url;
    public String[] country;
    public String[] state;
    public String[] city;
    public double[] geo_tags;
    public String about_us;
}
