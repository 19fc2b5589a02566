/*
 * Binds AdsListAdapater.ViewHolder's image, caption and coupon views for ButterKnife: inject looks
 * up each id in the item view and casts it to the field's type. reset sets all three fields back
 * to null.
 */
package com.valrovex.research;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AdsListAdapater$ViewHolder$$ViewInjector<T extends com.valrovex.research.AdsListAdapater.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the item layout lacks the id,
        // and castView fails on a wrong view type.
        view = finder.findRequiredView(source, R.id.ooh_image, "field 'mImageView'");
        target.mImageView = (ImageView) finder.castView(view, R.id.ooh_image, "field 'mImageView'");

        view = finder.findRequiredView(source, R.id.ads_home_ad_caption_textView,
                "field 'mAdCaption'");
        target.mAdCaption = (TextView) finder.castView(view, R.id.ads_home_ad_caption_textView,
                "field 'mAdCaption'");

        view = finder.findRequiredView(source, R.id.ads_home_ad_coupon_textView,
                "field 'mCouponText'");
        target.mCouponText = (TextView) finder.castView(view, R.id.ads_home_ad_coupon_textView,
                "field 'mCouponText'");
    }

    @Override
    public void reset(T target) {
        // After reset the holder no longer references any of its views.
        target.mImageView = null;
        target.mAdCaption = null;
        target.mCouponText = null;
    }
}
