/*
 * Calls the REST service directly through BaseActivity's helpers, using the signed-up user's
 * credentials, and checks one known and one unknown hoarding id.
 */
package com.valrovex.research;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valrovex.research.model.Campaign;
import com.valrovex.research.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class AdwiseServiceTest {

    static {
        TestBackend.start();
    }

    @Test
    public void getOOHbyIdAnswersAKnownHoardingAndRefusesAnUnknownOne() throws Exception {
        SplashScreenActivityTest.signUp();
        // Any BaseActivity can serve as the host; SignupActivity is built only to reach
        // getLoggedInUser and getRESTService.
        BaseActivity screen = Robolectric.buildActivity(SignupActivity.class).setup().get();
        User user = screen.getLoggedInUser();

        // execute() makes the call synchronously on the test thread, so no settling is needed.
        Response<Campaign> known = screen.getRESTService().getOOHbyId("102", user.username, user.password, user.email).execute();
        assertEquals("Indiranagar 100 Feet Road", known.body().name);
        assertEquals("Bengaluru", known.body().city[0]);

        Response<Campaign> unknown = screen.getRESTService().getOOHbyId("999", user.username, user.password, user.email).execute();
        // For an answer outside 2xx, Retrofit leaves body() null.
        assertEquals(404, unknown.code());
        assertNull(unknown.body());
    }
}
