/*
 * Shows a web search form. onCreate fills the query box from the search intent, keeps any
 * "current_location" extra, and, for a logged-in user, ticks each checkbox whose label appears in
 * the saved categories. Pressing the button joins the typed query with the location and sends it
 * to the REST search service. Each response replaces the result list with one row per result.
 */
package com.valrovex.research;

import android.app.SearchManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valrovex.extras.Constants;
import com.valrovex.research.model.WebSearchResults;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
    String      mLocationText = "";

    /* Overriden methods */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_search_main);
        /* Dependency injection */
        ButterKnife.inject(this);

        /* Assigning the location to the class */
        String currentLocation = getIntent().getStringExtra("current_location");
        // Without the extra, mLocationText stays "", and the query then ends with a single space.
        if (currentLocation != null) {
            mLocationText = currentLocation;
        }

        /* The query submitted from the home screen's search view */
        String submittedQuery = getIntent().getStringExtra(SearchManager.QUERY);
        // The query arrives as SearchManager.QUERY when the home screen's SearchView submits.
        if (submittedQuery != null) {
            mSearchQueryTextBox.setText(submittedQuery);
        }

        /* Loading preferences */
        SharedPreferences preferences = getSharedPreferences(Constants.PREF_NAME, MODE_PRIVATE);
        // Runs only when the LOGGED_IN key exists. Each checkbox is ticked when its label occurs
        // anywhere in the saved categories string; for example, "Food,Travel" ticks boxes labelled
        // "Food" and "Travel".
        if (preferences.contains(Constants.LOGGED_IN)) {
            String categories = preferences.getString(Constants.CATEGORIES, "");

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
                // Example: "pizza" typed with location "Riverton" sends "pizza Riverton".
                String searchQuery = mSearchQueryTextBox.getText().toString() + " " + mLocationText;
                searchOnWeb(searchQuery);
            }
        });
    }

    /* Lists each result's link text and link under the form */
    void searchOnWeb(String searchQuery) {
        final ListView resultList = (ListView) findViewById(R.id.ads_search_result_list);
        // Only the query is given; the other two arguments are null.
        Call<WebSearchResults> serviceCall = getRESTService().getSearchResults(searchQuery, null, null);
        serviceCall.enqueue(new Callback<WebSearchResults>() {
            @Override
            public void onResponse(Response<WebSearchResults> response) {
                // A new adapter replaces the old one on every response, so a response with no body
                // or no results empties the list.
                ArrayList<String> rows = new ArrayList<String>();
                if (response.body() != null && response.body().results != null) {
                    for (WebSearchResults.Results r : response.body().results) {
                        // Each row holds the link text, then the link on a second line.
                        rows.add(r.link_text + "\n" + r.link);
                    }
                }
                resultList.setAdapter(new ArrayAdapter<String>(AdsSearchActivity.this,
                        android.R.layout.simple_list_item_1, rows));
            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(getBaseContext(), "Error: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
