/*
 * Runs the launch screen, which waits three seconds on a timer thread and then sends the user
 * either to sign-up or on to the ads home with a location. For a user with a stored user id,
 * showAdsHome reads a GPS fix on the UI thread and starts a reverse-geocode task, while the timer
 * thread waits on the activity's lock for up to three seconds for that task's notifyAll. The
 * coordinates and mLocationString are shared between the UI thread, the timer thread and the task,
 * and the lock is what hands the place name across. When no place name arrives, a failure panel
 * offers Retry, which starts the cycle again, and Skip, which opens the ads home with whatever
 * values are held.
 */
package com.valrovex.research;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valrovex.extras.Constants;
import com.valrovex.extras.GPSTracker;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends AppCompatActivity {

    @InjectView(R.id.splash_location_failed_layout)
    LinearLayout mFailedLocationLayout;

    @InjectView(R.id.splash_company_name_textView)
    TextView mTextCompany;

    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;

    @InjectView(R.id.splash_retrybutton)
    Button mRetryButton;

    @InjectView(R.id.splash_skipbutton)
    Button mSkipButton;

    /**
     * Replaced on every getLocation call, so a retry always reads its fix from a fresh tracker.
     */
    GPSTracker mGPS;
    /**
     * Both coordinates stay 0.0 until a fix is read, and Skip passes them on unchanged.
     */
    double mLatitude=0.0;
    double mLongitude=0.0;
    /**
     * Empty means no place name; showAdsHome treats null or empty as a failed lookup.
     */
    String mLocationString="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        ButterKnife.inject(this);

        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLocation();
            }
        });

        mSkipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SplashScreenActivity.this,AdsHomeActivity.class);
                intent.putExtra("current_location", mLocationString);
                intent.putExtra("latitude",mLatitude);
                intent.putExtra("longitude", mLongitude);
                startActivity(intent);
                finish();
            }
        });

        getLocation();
    }

    /**
     * Schedules a single task 3000 ms ahead on a new Timer thread, so the preference check and
     * showAdsHome run off the UI thread and every view change goes through runOnUiThread.
     */
    void getLocation() {
        mGPS = new GPSTracker(SplashScreenActivity.this);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The only task: the timer's thread ends once it is done
                timer.cancel();
                SharedPreferences share_preferences = getSharedPreferences(Constants.PREF_NAME, MODE_PRIVATE);
                // A user counts as logged in only when the logged-in key exists and the user id is
                // present and not null.
                if (share_preferences != null && share_preferences.contains(Constants.LOGGED_IN) && share_preferences.contains(Constants.USER_ID) && share_preferences.getString(Constants.USER_ID, null) != null) {
                    showAdsHome();
                } else {
                    // The splash screen is not finished here, so the failure panel is what it
                    // shows once the user comes back from sign-up.
                    Intent intent = new Intent(SplashScreenActivity.this, SignupActivity.class);
                    startActivity(intent);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mFailedLocationLayout.setVisibility(View.VISIBLE);
                            mTextCompany.setVisibility(View.INVISIBLE);
                            mProgressBar.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }
        }, 3000);

    }


    /**
     * Runs on the timer thread: the GPS read and the task start are posted to the UI thread, and
     * this thread then blocks until the result arrives or the time runs out.
     */
    private void showAdsHome() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Here We will check if GPS is available or not.
                mFailedLocationLayout.setVisibility(View.INVISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                // When no location can be read, no geocode task is started, so nothing notifies,
                // the wait below lasts the full 3000 ms and mLocationString keeps its earlier
                // value.
                if (mGPS.canGetLocation()) {
                    mGPS.getLocation();
                    mGPS.stopUsingGPS();
                    mLatitude = mGPS.getLatitude();
                    mLongitude = mGPS.getLongitude();

                    // Started from inside the UI-thread runnable, so onPostExecute, which sets
                    // mLocationString and notifies, also runs on the UI thread.
                    GeocodeAsyncTask geocodeTask = new GeocodeAsyncTask();
                    geocodeTask.execute();
                } else {
                    mFailedLocationLayout.setVisibility(View.VISIBLE);
                    mTextCompany.setVisibility(View.INVISIBLE);
                    mProgressBar.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Blocks the timer thread for up to 3000 ms, or until the geocode task has set
        // mLocationString and notified, before it is checked.
        synchronized (this) {
            try {
                wait(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        // Success needs a non-empty place name; a lookup that finishes after the 3000 ms wait has
        // already given up still leads to the failure panel.
        if(mLocationString!=null && !mLocationString.equals(""))
        {
            Intent intent=new Intent(SplashScreenActivity.this,AdsHomeActivity.class);
            intent.putExtra("current_location",mLocationString);
            intent.putExtra("latitude", mLatitude);
            intent.putExtra("longitude", mLongitude);
            startActivity(intent);
            finish();
        }
        else
        {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTextCompany.setVisibility(View.INVISIBLE);
                    mFailedLocationLayout.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Turns the stored coordinates into one address in the background and hands the resulting
     * place name to the waiting timer thread.
     */
    class GeocodeAsyncTask extends AsyncTask<Void,Void,Address>{

        /**
         * Records why the lookup failed, but it is kept only inside the task.
         */
        String errorMessage="";

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Address doInBackground(Void... none) {
            //Geocoder for the default locale
            Geocoder geocoder=new Geocoder(SplashScreenActivity.this, Locale.getDefault());
            List<Address> addresses=null;

            try {
                // Asks for at most one result, so the first entry is the only candidate.
                addresses = geocoder.getFromLocation(mLatitude, mLongitude, 1);
            } catch (IOException ioException) {
                // Catch network or other I/O problems.
                errorMessage = "Service Not Available";

            } catch (IllegalArgumentException illegalArgumentException) {
                // Catch invalid latitude or longitude values.
                errorMessage = "Invalid Latitude or Longitude Used";
            }

            // A null or empty list, as after either caught exception, yields null.
            if (addresses != null && addresses.size() > 0)
                return addresses.get(0);
            else
                return null;
        }

        @Override
        protected void onPostExecute(Address address) {
            if(address==null)
            {
                // Resetting to empty makes showAdsHome report a failure instead of reusing a name
                // from an earlier attempt.
                mLocationString="";
            }
            else
            {
                //Only a short form of the location is kept for display.
                mLocationString=(address.getSubLocality()!=null ? address.getSubLocality()+", " : "")+address.getLocality();

            }
            // Wakes showAdsHome's wait; the lock hands mLocationString to the timer thread.
            synchronized (SplashScreenActivity.this) {
                SplashScreenActivity.this.notifyAll();
            }

        }


    }






}
