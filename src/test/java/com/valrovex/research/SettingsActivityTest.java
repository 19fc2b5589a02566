/*
 * Robolectric test of settings. The test opens the home screen, stores settings in the shared
 * preferences, and follows the home screen's settings menu item into the settings screen. It then
 * checks that the stored values are shown, and that saving them adds a category, toasts, finishes
 * the screen and keeps the user id saved at sign-up.
 */
package com.valrovex.research;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valrovex.extras.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    static {
        TestBackend.start();
    }

    @Test
    public void theHomeMenuOpensSettingsWhichShowsAndSavesThem() throws Exception {
        AdsHomeActivity home = AdsHomeActivityTest.openHome();
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
        // Written before the settings screen is built, so the screen shows these values when it is
        // created.
        preferences.edit().putString(Constants.ALERT_STATUS, "true").putString(Constants.CATEGORIES, " : Fashion")
                .putString(Constants.INTERESTS, "shoes").commit();

        shadowOf(home).clickMenuItem(R.id.action_settings);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        // The settings intent carries the location extra from the home screen's own intent.
        assertEquals("Indiranagar, Bengaluru", next.getStringExtra("current_location"));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        // "true" turns the alert switch on; " : Fashion" ticks the second box while the first
        // stays clear.
        assertTrue(settings.mAlertSwitch.isChecked() && settings.checkBox2.isChecked() && !settings.checkBox1.isChecked());
        assertEquals("shoes", settings.mEditTextInterest.getText().toString());

        settings.checkBox5.setChecked(true);
        settings.mSaveButton.performClick();
        assertEquals("Settings updated", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        // Ticking the fifth box appends Movies after Fashion in the same " : " format; the user id
        // saved at sign-up stays as it was.
        assertEquals(" : Fashion : Movies", preferences.getString(Constants.CATEGORIES, null));
        assertEquals("asha", preferences.getString(Constants.USER_ID, null));
    }
}
