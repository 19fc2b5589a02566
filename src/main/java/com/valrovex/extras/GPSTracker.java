/*
 * Reads the device's position from the Android location service and keeps it current. The
 * constructor calls getLocation(), which registers this object for updates on each enabled
 * provider and passes each provider's last known fix to onLocationChanged(). That callback is the
 * single place that stores mLocation, mLatitude and mLongitude, and later updates from the service
 * arrive through it until stopUsingGPS() unregisters it. Callers check canGetLocation() before
 * reading the coordinates.
 */
package com.valrovex.extras;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Takes the last known fix of the GPS or network provider, whichever is on, and keeps listening
 * for updates until stopUsingGPS().
 */
public class GPSTracker implements LocationListener {

    /**
     * Update throttles: at least 60000 ms (one minute) and 10 metres between updates.
     */
    private static final long MIN_TIME_BW_UPDATES = 60000;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private final Context mContext;
    private LocationManager mLocationManager;
    private Location mLocation;
    /**
     * These stay 0.0 until the first fix, and 0.0 is also a real coordinate, so only
     * canGetLocation() tells the two apart.
     */
    private double mLatitude = 0.0;
    private double mLongitude = 0.0;

    public GPSTracker(Context context) {
        mContext = context;
        getLocation();
    }

    /* Reads the newest fix; canGetLocation() tells whether there is one */
    public Location getLocation() {
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Network comes first and GPS second, so when both have a last known fix the GPS one
            // is stored last and wins.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (mLocationManager.isProviderEnabled(provider)) {
                    mLocationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    Location location = mLocationManager.getLastKnownLocation(provider);
                    if (location != null)
                        onLocationChanged(location);
                }
            }
        } catch (SecurityException e) {
            // No location permission: no fix
        }
        // Null if no provider is enabled, if no provider has a fix, or if the permission is
        // missing before any fix was stored.
        return mLocation;
    }

    public void stopUsingGPS() {
        if (mLocationManager != null)
            mLocationManager.removeUpdates(this);
    }

    public boolean canGetLocation() {
        return mLocation != null;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    @Override
    public void onLocationChanged(Location location) {
        mLocation = location;
        mLatitude = location.getLatitude();
        mLongitude = location.getLongitude();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
