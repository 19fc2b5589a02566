/*
 * Robolectric test of the signup screen's two paths. With only the user id typed, a click toasts,
 * saves nothing and leaves the screen open. Once the mobile number is typed too, a click saves the
 * login that getLoggedInUser reads back, along with empty categories and a false alert status, and
 * finishes the screen.
 */
package com.valrovex.research;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrovex.extras.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {

    @Test
    public void savesTheLoginThatTheOtherScreensReadAndRefusesAnEmptyField() {
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        SharedPreferences preferences = signup.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);

        signup.mUserIdText.setText("asha");
        signup.mSignupButton.performClick();

        assertEquals("Please enter your user id and mobile number", ShadowToast.getTextOfLatestToast());
        // contains() shows that the refused click did not write even the login flag.
        assertFalse(preferences.contains(Constants.LOGGED_IN));
        assertFalse(signup.isFinishing());

        signup.mMobileNumberText.setText("9876543210");
        signup.mSignupButton.performClick();

        assertTrue(preferences.getBoolean(Constants.LOGGED_IN, false));
        // getLoggedInUser fills username from the saved user id.
        assertEquals("asha", signup.getLoggedInUser().username);
        assertEquals("9876543210", signup.getLoggedInUser().phone_number);
        assertEquals("", preferences.getString(Constants.CATEGORIES, null));
        assertEquals("false", preferences.getString(Constants.ALERT_STATUS, null));
        assertTrue(signup.isFinishing());
    }
}
