/*
 * Holds one ad as public fields with no logic; the list calls in AdwiseService return it, and each
 * ad carries its whole Campaign.
 */
package com.valrovex.research.model;

public class Ads {
    public String id;
    /**
     * The campaign is nested as a full object, not referenced by id.
     */
    public Campaign campaign;
    public String ad_type;
    public String image_url;
    public String detailed_text;
    public String caption;
    public String display_url;
    public String final_urls;
    /**
     * A raw coordinate array; no length or order is enforced here.
     */
    public double[] ad_location_tag;
    public String about_us;
    public String website_url;
    public String facebook_url;
    public String youtube_urls;
    public String twitter_urls;
    public String app_urls;
    public String mobile_urls;
    public String address;
    public String contact_number;
    public String adwise_tracking_url;
    public String thirdparty_tracking_url;
    public String terms_and_conditions;
}
