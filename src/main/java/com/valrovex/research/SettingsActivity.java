/*
 * Shows and saves the user's ad settings: an alert switch, six category check boxes and a
 * free-text interests field. onCreate inflates the layout, binds the widgets through the view
 * injector, then fills them from the shared preferences file, but only when the logged-in key is
 * present. The save button calls savePreferences, which flattens the checked boxes into one
 * categories string and writes every setting back together with the stored user id and mobile
 * number, then the screen closes. Loading and saving have to agree on that string format, because
 * restoring a box means finding its label inside the saved string.
 */
package com.valrovex.research;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valrovex.extras.Constants;

public class SettingsActivity extends BaseActivity {

    @InjectView(R.id.ads_settings_alert_switch)
    Switch mAlertSwitch;

    @InjectView(R.id.checkBox1)
    CheckBox checkBox1;
    @InjectView(R.id.checkBox2)
    CheckBox checkBox2;
    @InjectView(R.id.checkBox3)
    CheckBox checkBox3;
    @InjectView(R.id.checkBox4)
    CheckBox checkBox4;
    @InjectView(R.id.checkBox5)
    CheckBox checkBox5;
    @InjectView(R.id.checkBox6)
    CheckBox checkBox6;

    @InjectView(R.id.settings_interesteditText)
    EditText mEditTextInterest;

    @InjectView(R.id.ads_settings_saveButton)
    Button mSaveButton;

    /**
     * Holds the "current_location" extra when the starting intent has one and stays empty
     * otherwise; nothing else in this class reads it.
     */
    String mLocationText="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_settings_main);
        ButterKnife.inject(this);

        Intent intent=getIntent();
        String location=intent.getStringExtra("current_location");

        if(location!=null)
            mLocationText=location;

        // Starts the switch off so that it ends up on only when the stored alert status is the
        // exact string "true".
        mAlertSwitch.setChecked(false);

        SharedPreferences share_preferences = this.getSharedPreferences(Constants.PREF_NAME, MODE_PRIVATE);

        // Only the presence of the key is tested, not its value; savePreferences always writes it
        // as true, so once settings have been saved they are restored on every later visit.
        if(share_preferences.contains(Constants.LOGGED_IN))
        {
            String alert_stat=share_preferences.getString(Constants.ALERT_STATUS,null);
            if(alert_stat!=null && alert_stat.equals(Boolean.TRUE.toString()))
            {
                mAlertSwitch.setChecked(true);
            }
            String categories=share_preferences.getString(Constants.CATEGORIES,null);
            if(categories!=null)
            {
                // A box is ticked when its label appears anywhere in the saved string; with boxes
                // labelled "Food" and "Cars", the stored " : Food : Cars" ticks both of them.
                checkBox1.setChecked(categories.contains(checkBox1.getText()));
                checkBox2.setChecked(categories.contains(checkBox2.getText()));
                checkBox3.setChecked(categories.contains(checkBox3.getText()));
                checkBox4.setChecked(categories.contains(checkBox4.getText()));
                checkBox5.setChecked(categories.contains(checkBox5.getText()));
                checkBox6.setChecked(categories.contains(checkBox6.getText()));
            }

            // Puts the stored interests back into the field, or null when nothing was stored under
            // that key.
            mEditTextInterest.setText(share_preferences.getString(Constants.INTERESTS,null));
        }

        // The save runs before finish, so the preferences are written before the screen closes.
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePreferences();
                Toast.makeText(getBaseContext(), "Settings updated", Toast.LENGTH_LONG).show();
                finish();
            }
        });

    }

    /**
     * Writes every setting in a single editor and uses commit, which writes synchronously before
     * the method returns.
     */
    void savePreferences()
    {
        // Each checked label is appended after a " : " separator, in box order; ticking boxes 2
        // and 5, labelled "Cars" and "Jobs", gives " : Cars : Jobs", and ticking none leaves an
        // empty string.
        String categories="";

        if(checkBox1.isChecked())
            categories=categories+" : "+checkBox1.getText();
        if(checkBox2.isChecked())
            categories=categories+" : "+checkBox2.getText();
        if(checkBox3.isChecked())
            categories=categories+" : "+checkBox3.getText();
        if(checkBox4.isChecked())
            categories=categories+" : "+checkBox4.getText();
        if(checkBox5.isChecked())
            categories=categories+" : "+checkBox5.getText();
        if(checkBox6.isChecked())
            categories=categories+" : "+checkBox6.getText();

        SharedPreferences share_preference=getSharedPreferences(Constants.PREF_NAME, MODE_PRIVATE);

        // Keep the stored user id and mobile number while updating the settings
        getSharedPreferences(Constants.PREF_NAME, MODE_PRIVATE)
                .edit()
                .putBoolean(Constants.LOGGED_IN, true)
                .putString(Constants.USER_ID, share_preference.getString(Constants.USER_ID, null))
                .putString(Constants.MOBILE_NUMBER, share_preference.getString(Constants.MOBILE_NUMBER,null))
                .putString(Constants.ALERT_STATUS, mAlertSwitch.isChecked() ? Boolean.TRUE.toString():Boolean.FALSE.toString())
                .putString(Constants.CATEGORIES, categories)
                .putString(Constants.INTERESTS, mEditTextInterest.getText().toString())
                .commit();
    }
}
