package com.google.android.gms.common.api;

import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

/*
 * Stand-in for Google Play services, which no registry here serves: only the members that the app
 * calls, enough for its code to run. No Google service is reached.
 */
public class GoogleApiClient {

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /* Takes the apis and the auto-managing activity; the client it builds never connects */
    public static class Builder {
        public Builder(android.content.Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
