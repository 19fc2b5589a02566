package com.valrovex.research;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class AdsSearchActivity extends BaseActivity {

    /* Views */
    @InjectView(R.id.ads_search_text_box)       TextView        mSearchQueryTextBox;
    @InjectView(R.id.button)                    Button          btnSearch;
    @InjectView(R.id.checkBox1)                 CheckBox        checkBox1;
    @InjectView(R.id.checkBox2)                 CheckBox        checkBox2;
    @InjectView(R.id.checkBox3)                 CheckBox        checkBox3;
    @InjectView(R.id.checkBox4)                 CheckBox        checkBox4;
    @InjectView(R.id.checkBox5)                 CheckBox        checkBox5;
    @InjectView(R.id.checkBox6)                 CheckBox        checkBox6;

    /* Local Variables */
    String      mLocationText = new String();

    /* Overriden methods */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_search_main);
        /* Dependency injection */
        ButterKnife.inject(this);

        /* Assigning the location to the class */
        String currentLocation = getIntent().getStringExtra("current_location");
        if (currentLocation != null) {
            mLocationText = currentLocation;
        }

        /* Loading preferences */
        SharedPreferences mPreferences = getSharedPreferences("com.series-5.reSearch.Preferences", MODE_PRIVATE);
        if (mPreferences.contains("LoggedInPreference")) {
            String categories = mPreferences.getString("Categories", null);

            /* Pre-setting the search category */
            checkBox1.setChecked(categories.contains(checkBox1.getText()));
            checkBox2.setChecked(categories.contains(checkBox2.getText()));
            checkBox3.setChecked(categories.contains(checkBox3.getText()));
            checkBox4.setChecked(categories.contains(checkBox4.getText()));
            checkBox5.setChecked(categories.contains(checkBox5.getText()));
            checkBox6.setChecked(categories.contains(checkBox6.getText()));
        }

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchQuery = mSearchQueryTextBox.getText().toString() + " " + mLocationText;
            }
        });
    }
}
