package com.valrovex.research;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The host's geocoder: every Geocoder that the app creates answers with the address set here, or
 * with nothing.
 */
@Implements(Geocoder.class)
public class GeocoderAnswer {

    static Address answer;

    static void set(String subLocality, String locality) {
        answer = new Address(Locale.getDefault());
        answer.setSubLocality(subLocality);
        answer.setLocality(locality);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> addresses = new ArrayList<>();
        if (answer != null)
            addresses.add(answer);
        return addresses;
    }

    static void reset() {
        answer = null;
    }
}
