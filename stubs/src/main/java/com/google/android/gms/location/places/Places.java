package com.google.android.gms.location.places;

/*
 * Stand-in for Google Play services, which no registry here serves: only the members that the app
 * calls, enough for its code to run. No Google service is reached.
 */
public final class Places {
    public static final Object GEO_DATA_API = "Places.GEO_DATA_API";
    public static final Object PLACE_DETECTION_API = "Places.PLACE_DETECTION_API";
}
