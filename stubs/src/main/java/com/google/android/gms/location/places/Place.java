package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/*
 * Stand-in for Google Play services, which no registry here serves: only the members that the app
 * calls, enough for its code to run. No Google service is reached.
 */
public interface Place {
    LatLng getLatLng();
}
