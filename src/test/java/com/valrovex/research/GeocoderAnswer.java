package com.valrovex.research;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The host's geocoder: every Geocoder that the app creates answers with the address set here, or
 * with nothing. Robolectric doesn't reset a test shadow's statics, so the answer holds only for the
 * test that set it: that test's application.
 */
@Implements(Geocoder.class)
public class GeocoderAnswer {

    static Address answer;
    static Application answeredFor;

    static void set(String subLocality, String locality) {
        answer = new Address(Locale.getDefault());
        answer.setSubLocality(subLocality);
        answer.setLocality(locality);
        answeredFor = RuntimeEnvironment.getApplication();
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> addresses = new ArrayList<>();
        if (answer != null && answeredFor == RuntimeEnvironment.getApplication())
            addresses.add(answer);
        return addresses;
    }
}
