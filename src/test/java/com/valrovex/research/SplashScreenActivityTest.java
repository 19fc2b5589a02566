/*
 * Drives SplashScreenActivity under Robolectric through four cases (a new user, a signed-up user
 * with a GPS fix and a resolved address, one with no fix, and one with a fix but no address) and
 * checks which screen it starts and with which extras. signUp and setFix seed the preferences and
 * the last known location the activity reads, so they must run before buildActivity. Each test
 * then hands control to waitForSplash, which polls the main looper until the splash starts an
 * activity or shows its Retry/Skip layout.
 */
package com.valrovex.research;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.valrovex.extras.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderAnswer.class)
public class SplashScreenActivityTest {

    /* Lets the splash's 3 s timer run in real time, then waits until it starts a screen or shows Retry/Skip */
    static Intent waitForSplash(SplashScreenActivity splash) throws InterruptedException {
        // 3200 ms clears the 3 s timer with 200 ms to spare; after that, up to 100 polls of 100 ms
        // allow about 10 s more before the test fails.
        Thread.sleep(3200);
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            // Runs the tasks queued on the main looper, so callbacks the splash posted there take
            // effect before the checks below.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so a later call gives only an
            // activity started after this one, or null.
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Returns null when only Retry/Skip is showing, which the no-fix and no-address tests
            // assert.
            if (next != null || splash.mFailedLocationLayout.getVisibility() == View.VISIBLE)
                return next;
        }
        throw new AssertionError("the splash neither moved on nor offered Retry/Skip");
    }

    static void signUp() {
        // commit writes synchronously, so the activity built next already sees a logged-in user.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(Constants.LOGGED_IN, true).putString(Constants.USER_ID, "asha")
                .putString(Constants.CATEGORIES, "").commit();
    }

    static void setFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Only the last known GPS location is set; the shadow delivers no location updates.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void newUserIsSentToSignupAndOfferedRetryAndSkip() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        Intent next = waitForSplash(splash);

        assertEquals(SignupActivity.class.getName(), next.getComponent().getClassName());
        // The looper is idled once more before the layout visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, splash.mFailedLocationLayout.getVisibility());
        assertEquals(View.INVISIBLE, splash.mProgressBar.getVisibility());
    }

    @Test
    public void signedUpUserWithAFixGoesHomeWithTheResolvedPlace() throws Exception {
        signUp();
        setFix(12.97, 77.59);
        GeocoderAnswer.set("Indiranagar", "Bengaluru");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Taken after setup, so the 5000 ms bound below leaves room for the 3200 ms sleep plus at
        // most 18 polls of 100 ms.
        long created = System.currentTimeMillis();

        Intent next = waitForSplash(splash);

        // The resolved address ends the splash's 3 s wait for it at once
        assertTrue(System.currentTimeMillis() - created < 5000);
        assertEquals(AdsHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Indiranagar, Bengaluru", next.getStringExtra("current_location"));
        // The 1e-9 delta absorbs floating-point rounding in the comparison of the double extras.
        assertEquals(12.97, next.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(77.59, next.getDoubleExtra("longitude", 0), 1e-9);
    }

    @Test
    public void withoutAFixSkipOpensHomeWithWhatItHas() throws Exception {
        signUp();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        assertNull(waitForSplash(splash));
        splash.mSkipButton.performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AdsHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("current_location"));
        // The default of 1 makes this check fail if the extra is missing, so 0.0 must have been
        // sent.
        assertEquals(0.0, next.getDoubleExtra("latitude", 1), 0);
    }

    @Test
    public void withoutAnAddressRetryRunsTheCheckAgain() throws Exception {
        signUp();
        setFix(12.97, 77.59);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        assertNull(waitForSplash(splash));
        // The answer is set only after the first round failed, so the first round has no address
        // and the retried round resolves one.
        GeocoderAnswer.set("Indiranagar", "Bengaluru");
        splash.mRetryButton.performClick();

        // The helper sleeps its full 3.2 s again before it starts polling.
        Intent next = waitForSplash(splash);
        assertNotNull(next);
        assertEquals("Indiranagar, Bengaluru", next.getStringExtra("current_location"));
    }
}
