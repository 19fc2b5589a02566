/*
 * Holds a user's profile and credential fields with no logic; no AdwiseService call takes or
 * returns it, since credentials go there as separate header strings.
 */
package com.valrovex.research.model;

public class User {
    public String id;
    public String pin;
    public String password;
    public String last_activity;
    public String phone_number;
    public String email;
    public String state;
    public String city;
    public String company;
    public String user_mode;
    public String username;
    public String gender;
    public String point;
    public String address;
    public String date_joined;
    public String last_updated;
    /**
     * These flags are Boolean objects, so each can also be null.
     */
    public Boolean phone_verified;
    public Boolean email_verified;
    public Boolean is_admin;
}
