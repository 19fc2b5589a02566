package com.valrovex.research;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.valrovex.extras.Constants;
import com.valrovex.research.model.User;
import com.valrovex.research.ws.AdwiseService;

import retrofit2.GsonConverterFactory;
import retrofit2.Retrofit;

/**
 * Shared by the screens that talk to the backend: the signed-up user and the REST service.
 */
public class BaseActivity extends AppCompatActivity {

    /* The user saved at sign-up; fields that were not saved stay null */
    public User getLoggedInUser() {
        SharedPreferences preferences = getSharedPreferences(Constants.PREF_NAME, MODE_PRIVATE);
        User user = new User();
        user.id = preferences.getString(Constants.USER_ID, null);
        user.username = user.id;
        user.phone_number = preferences.getString(Constants.MOBILE_NUMBER, null);
        return user;
    }

    /* REST service on the backend, answering with Gson */
    public AdwiseService getRESTService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.SERVER_BASE_ADDRESS)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(AdwiseService.class);
    }

    /* The menu's settings item opens the settings screen with the location this screen was given */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            Intent next = new Intent(this, SettingsActivity.class);
            next.putExtra("current_location", getIntent().getStringExtra("current_location"));
            startActivity(next);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
