/*
 * Signup screen. After the layout is set and its views are injected, the button's click handler
 * checks that both fields hold text. It then writes the login flag, the user id, the mobile number
 * and empty settings into the shared preferences file and finishes.
 */
package com.valrovex.research;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valrovex.extras.Constants;

/**
 * Saves the user id and mobile number as the login that the other screens read, then closes back
 * to the splash screen.
 */
public class SignupActivity extends BaseActivity {

    /**
     * Package-private so that the generated injector in the same package can assign it.
     */
    @InjectView(R.id.signup_user_id_editText)
    EditText mUserIdText;

    @InjectView(R.id.signup_mobile_number_editText)
    EditText mMobileNumberText;

    @InjectView(R.id.signup_button)
    Button mSignupButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_main);
        // Must follow setContentView, because injection looks the views up in the layout just set.
        ButterKnife.inject(this);

        mSignupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = mUserIdText.getText().toString().trim();
                String mobileNumber = mMobileNumberText.getText().toString().trim();
                // Trimming first means a field holding only spaces counts as empty; in that case
                // nothing is written and the screen stays open.
                if (userId.isEmpty() || mobileNumber.isEmpty()) {
                    Toast.makeText(getBaseContext(), "Please enter your user id and mobile number", Toast.LENGTH_LONG).show();
                    return;
                }
                // Settings start as SettingsActivity saves them with nothing chosen
                getSharedPreferences(Constants.PREF_NAME, MODE_PRIVATE)
                        .edit()
                        .putBoolean(Constants.LOGGED_IN, true)
                        .putString(Constants.USER_ID, userId)
                        .putString(Constants.MOBILE_NUMBER, mobileNumber)
                        .putString(Constants.ALERT_STATUS, Boolean.FALSE.toString())
                        .putString(Constants.CATEGORIES, "")
                        .putString(Constants.INTERESTS, "")
                        .commit();
                // commit() has already written the values synchronously, so they are stored before
                // the screen closes.
                finish();
            }
        });
    }
}
