/*
 * Binds twelve views of the ads detail layout to AdsDetailActivity fields and later clears them.
 * inject looks up each id in the source with findRequiredView, then castView converts the view to
 * the field's type and assigns it. reset nulls the same twelve fields. ButterKnife.inject(this) in
 * the activity drives inject, so the layout must already be set when it runs.
 */
package com.valrovex.research;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AdsDetailActivity$$ViewInjector<T extends com.valrovex.research.AdsDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the finder searches for views. The fields are filled in the order below,
   * and a failed lookup throws, so the fields after it stay unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout and puts the quoted field
    // description in its message. A renamed layout id therefore fails here at inject time, not
    // later as a null field.
    view = finder.findRequiredView(source, R.id.ads_detail_main_image_imageView, "field 'mMainImageView'");
    // castView checks the view against the field's type and reports the id and field on a
    // mismatch. If the layout switches a widget class, this cast and the activity's field type
    // must change with it.
    target.mMainImageView = (ImageView) finder.castView(view, R.id.ads_detail_main_image_imageView, "field 'mMainImageView'");
    view = finder.findRequiredView(source, R.id.ads_detail_about_us_text, "field 'mAboutUsText'");
    target.mAboutUsText = (TextView) finder.castView(view, R.id.ads_detail_about_us_text, "field 'mAboutUsText'");
    view = finder.findRequiredView(source, R.id.ads_detail_about_us_card, "field 'mAboutUsCard'");
    target.mAboutUsCard = (CardView) finder.castView(view, R.id.ads_detail_about_us_card, "field 'mAboutUsCard'");
    view = finder.findRequiredView(source, R.id.ads_detail_things_to_remember_text, "field 'mTermsNConditionsText'");
    target.mTermsNConditionsText = (TextView) finder.castView(view, R.id.ads_detail_things_to_remember_text, "field 'mTermsNConditionsText'");
    view = finder.findRequiredView(source, R.id.ads_detail_things_to_remember_card, "field 'mTermsNConditionsCard'");
    target.mTermsNConditionsCard = (CardView) finder.castView(view, R.id.ads_detail_things_to_remember_card, "field 'mTermsNConditionsCard'");
    view = finder.findRequiredView(source, R.id.ads_detail_other_offers_card, "field 'mOtherOffersCard'");
    target.mOtherOffersCard = (CardView) finder.castView(view, R.id.ads_detail_other_offers_card, "field 'mOtherOffersCard'");
    view = finder.findRequiredView(source, R.id.ads_detail_other_offer_recyclerView, "field 'mOtherOffersRecyclerView'");
    target.mOtherOffersRecyclerView = (RecyclerView) finder.castView(view, R.id.ads_detail_other_offer_recyclerView, "field 'mOtherOffersRecyclerView'");
    view = finder.findRequiredView(source, R.id.ads_detail_similar_offers_card, "field 'mSimilarOffersCard'");
    target.mSimilarOffersCard = (CardView) finder.castView(view, R.id.ads_detail_similar_offers_card, "field 'mSimilarOffersCard'");
    view = finder.findRequiredView(source, R.id.ads_detail_offers_card, "field 'mOfferDetailsCard'");
    target.mOfferDetailsCard = (CardView) finder.castView(view, R.id.ads_detail_offers_card, "field 'mOfferDetailsCard'");
    view = finder.findRequiredView(source, R.id.ads_detail_offer_details_text, "field 'mOfferDetailsText'");
    target.mOfferDetailsText = (TextView) finder.castView(view, R.id.ads_detail_offer_details_text, "field 'mOfferDetailsText'");
    view = finder.findRequiredView(source, R.id.ads_detail_coupon_card, "field 'mCouponCard'");
    target.mCouponCard = (CardView) finder.castView(view, R.id.ads_detail_coupon_card, "field 'mCouponCard'");
    view = finder.findRequiredView(source, R.id.ads_detail_location_card, "field 'mLocationCard'");
    target.mLocationCard = (CardView) finder.castView(view, R.id.ads_detail_location_card, "field 'mLocationCard'");
  }

  /**
   * Nulls the same twelve fields that inject sets, dropping the view references. After this, the
   * activity's view fields must not be used until inject runs again.
   */
  @Override public void reset(T target) {
    target.mMainImageView = null;
    target.mAboutUsText = null;
    target.mAboutUsCard = null;
    target.mTermsNConditionsText = null;
    target.mTermsNConditionsCard = null;
    target.mOtherOffersCard = null;
    target.mOtherOffersRecyclerView = null;
    target.mSimilarOffersCard = null;
    target.mOfferDetailsCard = null;
    target.mOfferDetailsText = null;
    target.mCouponCard = null;
    target.mLocationCard = null;
  }
}
