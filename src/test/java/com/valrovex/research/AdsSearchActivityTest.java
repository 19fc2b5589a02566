/*
 * Robolectric tests of search. One test submits a query in the home screen's search view and opens
 * the search screen from the intent that is started. Another runs a search with saved categories
 * and checks the listed results. The third opens the screen with a login that saved no categories.
 */
package com.valrovex.research;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.SearchView;
import android.widget.ListView;

import com.valrovex.extras.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * SearchablesAnswer supplies the searchable set-up from the manifest, so a query submitted in the
 * home screen's search view starts the searchable activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SearchablesAnswer.class)
public class AdsSearchActivityTest {

    static {
        TestBackend.start();
    }

    @Test
    public void submittingTheHomeSearchViewOpensTheSearchScreenWithTheQuery() throws Exception {
        AdsHomeActivity home = AdsHomeActivityTest.openHome();
        MenuBuilder menu = new MenuBuilder(home);
        // Fills a MenuBuilder through the screen's own onCreateOptionsMenu, so the search item and
        // its action view exist for the test to reach.
        home.onCreateOptionsMenu(menu);

        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery("thali", true);

        // The ACTION_SEARCH intent is read from the application's record of started activities,
        // not from the home screen's record.
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, search.getAction());
        assertEquals(AdsSearchActivity.class.getName(), search.getComponent().getClassName());
        AdsSearchActivity screen = Robolectric.buildActivity(AdsSearchActivity.class, search).setup().get();
        assertEquals("thali", screen.mSearchQueryTextBox.getText().toString());
    }

    @Test
    public void searchSendsTextAndLocationAndListsTheResults() throws Exception {
        SplashScreenActivityTest.signUp();
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(Constants.CATEGORIES, " : Food : Travel").commit();
        AdsSearchActivity screen = Robolectric.buildActivity(AdsSearchActivity.class,
                new Intent().putExtra("current_location", "Indiranagar, Bengaluru")).setup().get();
        assertTrue(screen.checkBox1.isChecked() && screen.checkBox4.isChecked());
        assertFalse(screen.checkBox2.isChecked());

        screen.mSearchQueryTextBox.setText("Headphones");
        screen.btnSearch.performClick();
        AdsHomeActivityTest.settle();

        ListView results = (ListView) screen.findViewById(R.id.ads_search_result_list);
        // Each result is a title and a link on two lines.
        assertEquals(2, results.getAdapter().getCount());
        assertEquals("Weekend thali deals in Indiranagar\nhttp://pages.example/thali-indiranagar", results.getAdapter().getItem(0));
        assertEquals("Headphones buying guide\nhttp://pages.example/headphone-guide", results.getAdapter().getItem(1));
    }

    @Test
    public void aLoginWithoutSavedCategoriesOpensWithNoBoxTicked() {
        // Only the login flag is saved, so no categories are found and no box is ticked; the
        // screen is also opened without a location extra.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(Constants.LOGGED_IN, true).commit();
        AdsSearchActivity screen = Robolectric.buildActivity(AdsSearchActivity.class).setup().get();
        assertFalse(screen.checkBox1.isChecked());
    }
}
