/*
 * Binds AdsSearchActivity's views for ButterKnife: the query text box, the search button and six
 * category checkboxes. inject looks up each required id in the source and casts it to the field's
 * type, so the layout must contain all eight ids. reset sets the same eight fields back to null.
 */
package com.valrovex.research;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AdsSearchActivity$$ViewInjector<T extends com.valrovex.research.AdsSearchActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ads_search_text_box,
                "field 'mSearchQueryTextBox'");
        target.mSearchQueryTextBox = (TextView) finder.castView(view, R.id.ads_search_text_box,
                "field 'mSearchQueryTextBox'");

        // The generic id button maps to btnSearch, whose click handler runs the web search.
        view = finder.findRequiredView(source, R.id.button, "field 'btnSearch'");
        target.btnSearch = (Button) finder.castView(view, R.id.button, "field 'btnSearch'");

        // checkBox1 through checkBox6 each map to the id of the same name; AdsSearchActivity
        // compares their labels with the saved categories.
        view = finder.findRequiredView(source, R.id.checkBox1, "field 'checkBox1'");
        target.checkBox1 = (CheckBox) finder.castView(view, R.id.checkBox1, "field 'checkBox1'");

        view = finder.findRequiredView(source, R.id.checkBox2, "field 'checkBox2'");
        target.checkBox2 = (CheckBox) finder.castView(view, R.id.checkBox2, "field 'checkBox2'");

        view = finder.findRequiredView(source, R.id.checkBox3, "field 'checkBox3'");
        target.checkBox3 = (CheckBox) finder.castView(view, R.id.checkBox3, "field 'checkBox3'");

        view = finder.findRequiredView(source, R.id.checkBox4, "field 'checkBox4'");
        target.checkBox4 = (CheckBox) finder.castView(view, R.id.checkBox4, "field 'checkBox4'");

        view = finder.findRequiredView(source, R.id.checkBox5, "field 'checkBox5'");
        target.checkBox5 = (CheckBox) finder.castView(view, R.id.checkBox5, "field 'checkBox5'");

        view = finder.findRequiredView(source, R.id.checkBox6, "field 'checkBox6'");
        target.checkBox6 = (CheckBox) finder.castView(view, R.id.checkBox6, "field 'checkBox6'");
    }

    @Override
    public void reset(T target) {
        // Every field set in inject is cleared here, so the activity keeps no reference to the
        // views.
        target.mSearchQueryTextBox = null;
        target.btnSearch = null;
        target.checkBox1 = null;
        target.checkBox2 = null;
        target.checkBox3 = null;
        target.checkBox4 = null;
        target.checkBox5 = null;
        target.checkBox6 = null;
    }
}
