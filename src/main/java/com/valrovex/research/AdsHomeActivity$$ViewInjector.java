/*
 * Binds the two views AdsHomeActivity needs for ButterKnife: inject looks up the image list
 * RecyclerView and the category LinearLayout by id and casts each to its field's type. reset sets
 * both fields back to null, so the activity stops holding the views.
 */
package com.valrovex.research;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class AdsHomeActivity$$ViewInjector<T extends com.valrovex.research.AdsHomeActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is not in the source,
        // and castView fails if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.ads_home_image_list_recView,
                "field 'mListRecyclerView'");
        target.mListRecyclerView = (RecyclerView) finder.castView(view, R.id.ads_home_image_list_recView,
                "field 'mListRecyclerView'");

        view = finder.findRequiredView(source, R.id.ads_home_category_list,
                "field 'mCategoryList'");
        target.mCategoryList = (LinearLayout) finder.castView(view, R.id.ads_home_category_list,
                "field 'mCategoryList'");
    }

    @Override
    public void reset(T target) {
        target.mListRecyclerView = null;
        target.mCategoryList = null;
    }
}
