package com.google.android.gms.location.places.ui;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

/*
 * Stand-in for Google Play services, which no registry here serves: only the members that the app
 * calls, enough for its code to run. No Google service is reached.
 */
public class PlacePicker {

    /* The place picked, carried in the result intent as the extras "latitude" and "longitude"; null without them */
    public static Place getPlace(Intent data, Context context) {
        if (!data.hasExtra("latitude") || !data.hasExtra("longitude"))
            return null;
        final LatLng latLng = new LatLng(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0));
        return new Place() {
            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }
}
