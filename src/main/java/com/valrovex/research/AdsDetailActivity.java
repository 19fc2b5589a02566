/*
 * Shows one ad of a campaign. onCreate reads the required campaign_id extra and the optional
 * ads_id extra, binds the views, and calls fetchAdDetails. That method asks the REST service for
 * all of the campaign's ads, sending the logged-in user's credentials. The callback picks the ad
 * to show, puts the rest into otherAdsList, and fills or hides each card from the chosen ad,
 * falling back to campaign fields. Tapping another offer restarts this activity for that ad and
 * finishes the current one.
 */
package com.valrovex.research;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valrovex.research.model.Ads;
import com.valrovex.research.model.Campaign;
import com.valrovex.research.model.User;
import com.valrovex.research.ws.AdwiseService;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.valrovex.extras.Constants.SERVER_BASE_ADDRESS;

public class AdsDetailActivity extends BaseActivity {

    public String placeString = null;
    double mLatitude = 0, mLongitude = 0;
    /**
     * Stays null until the response arrives. The selection loop relies on that null to take the
     * first ad when no ads_id was given.
     */
    Ads mAdDetails;
    @InjectView(R.id.ads_detail_main_image_imageView)
    ImageView mMainImageView;
    @InjectView(R.id.ads_detail_about_us_text)
    TextView mAboutUsText;
    @InjectView(R.id.ads_detail_about_us_card)
    CardView mAboutUsCard;
    @InjectView(R.id.ads_detail_things_to_remember_text)
    TextView mTermsNConditionsText;
    @InjectView(R.id.ads_detail_things_to_remember_card)
    CardView mTermsNConditionsCard;
    @InjectView(R.id.ads_detail_other_offers_card)
    CardView mOtherOffersCard;
    @InjectView(R.id.ads_detail_other_offer_recyclerView)
    RecyclerView mOtherOffersRecyclerView;
    /**
     * Holds every returned ad except the chosen one. It backs the other-offers adapter, and click
     * positions index into it.
     */
    ArrayList<Ads> otherAdsList = new ArrayList<>();
    public String imageFileName = null;
    @InjectView(R.id.ads_detail_similar_offers_card)
    CardView mSimilarOffersCard;
    @InjectView(R.id.ads_detail_offers_card)
    CardView mOfferDetailsCard;
    @InjectView(R.id.ads_detail_offer_details_text)
    TextView mOfferDetailsText;
    @InjectView(R.id.ads_detail_coupon_card)
    CardView mCouponCard;
    @InjectView(R.id.ads_detail_location_card)
    CardView mLocationCard;
    String campaignId = null;
    String adsId = null;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    Campaign campaign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_details_main);

        // Must follow setContentView, because the injector looks the views up in the inflated
        // layout.
        ButterKnife.inject(this);

        final Intent intent = getIntent();

        // Show the Up button in the action bar.
        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        final ActionBar ab = getSupportActionBar();
        // The Up arrow shown here is handled in onOptionsItemSelected as a back press.
        ab.setDisplayHomeAsUpEnabled(true);


        // Get Campaign details
        campaignId = intent.getStringExtra("campaign_id");
        adsId = intent.getStringExtra("ads_id");

        // Without campaign_id nothing can be fetched, so the screen closes at once. A null ads_id
        // is allowed and means "show the first ad".
        if(campaignId == null) {
            Toast.makeText(getBaseContext(), "Internal Error", Toast.LENGTH_LONG).show();
            finish();
        } else {
            mMainImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            fetchAdDetails();
        }
    }

    void fetchAdDetails() {

        // The user's fields are read while building the call. A null user throws there, and the
        // catch below turns that into the error toast.
        User user = getLoggedInUser();
        try {
            AdwiseService service = getRESTService();

            // Cards are made visible and their text cleared before the request. The response
            // handler then hides each card that has no data.
            mAboutUsCard.setVisibility(View.VISIBLE);
            mAboutUsText.setText("");
            mTermsNConditionsCard.setVisibility(View.VISIBLE);
            mTermsNConditionsText.setText("");
            mLocationCard.setVisibility(View.VISIBLE);


            mOtherOffersCard.setVisibility(View.GONE);

            Call<List<Ads>> serviceCall = service.getAdsByCampaignId(campaignId, user.username, user.password,
                    user.email);
            // The request runs asynchronously, and Retrofit on Android delivers the callbacks on
            // the main thread, so they may touch the views.
            serviceCall.enqueue(new Callback<List<Ads>>() {
                @Override
                public void onResponse(Response<List<Ads>> response) {

                    // A null body, as Retrofit gives for an error status, shows the toast but
                    // leaves the activity open with its cleared cards.
                    if(response.body() == null) {
                        showError();
                        return;
                    }
                    List<Ads> ads = response.body();
                    // Example with ads [5, 7, 9]: if ads_id is "7", ad 7 is shown and 5 and 9
                    // become other offers. With no ads_id, 5 is shown and 7 and 9 are others. If
                    // ads_id matches none, all three become others and mAdDetails stays null.
                    for(Ads ad: ads) {

                        if(adsId != null && ad.id.equals(adsId)) {
                            mAdDetails = ad;
                        } else if(adsId == null && mAdDetails == null) {
                            mAdDetails = ad;
                        } else {
                            otherAdsList.add(ad);
                        }
                    }

                    if(mAdDetails != null) {

                        // These calls run after the loop because otherAdsList is complete only
                        // then; getMostPremiumAd reads it as well.
                        loadSimilarOffers();
                        loadOtherOffers();
                        if(mAdDetails.image_url != null) {

                            // substring(1) drops the path's first character. With the default base
                            // address, which ends in "/", a path "/media/a.jpg" becomes base +
                            // "media/a.jpg" without a double slash. The fallback order is the ad's
                            // image, then the campaign's, then another ad's.
                            Picasso.with(mMainImageView.getContext()).load(SERVER_BASE_ADDRESS + mAdDetails.image_url.substring(1)).placeholder(R.drawable.app_icon).into(mMainImageView);
                        } else if(mAdDetails.campaign.image_url != null) {
                            Picasso.with(mMainImageView.getContext()).load(SERVER_BASE_ADDRESS + mAdDetails.campaign.image_url.substring(1)).placeholder(R.drawable.app_icon).into(mMainImageView);
                        } else {
                            Picasso.with(mMainImageView.getContext()).load(getMostPremiumAd()).placeholder(R.drawable.app_icon).into(mMainImageView);
                        }

                        // Prefers the ad's own about-us text, then the campaign's, and hides the
                        // card if neither exists.
                        if (mAdDetails.about_us != null)
                            mAboutUsText.setText(mAdDetails.about_us);
                        else if(mAdDetails.campaign.about_us != null)
                            mAboutUsText.setText(mAdDetails.campaign.about_us);
                        else
                            mAboutUsCard.setVisibility(View.GONE);

                        if (mAdDetails.terms_and_conditions != null)
                            mTermsNConditionsText.setText(mAdDetails.terms_and_conditions);
                        else
                            mTermsNConditionsCard.setVisibility(View.GONE);

                        mSimilarOffersCard.setVisibility(View.GONE);

                        // A location tag is used only when it holds exactly two numbers. A null
                        // tag or any other length hides the location card.
                        if (mAdDetails.ad_location_tag != null && 2 == mAdDetails.ad_location_tag.length) {
                            loadMap(mAdDetails.ad_location_tag);
                        }
                        else
                            mLocationCard.setVisibility(View.GONE);


                        if (mAdDetails.detailed_text != null)
                            mOfferDetailsText.setText(mAdDetails.detailed_text);
                        else
                            mOfferDetailsCard.setVisibility(View.GONE);

                        mCouponCard.setVisibility(View.GONE);

                    } else {
                        // Reached when the list is empty or ads_id matched none of the ads. Since
                        // there is nothing to show, the screen closes.
                        Toast.makeText(getBaseContext(), "Internal Error", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A network failure only toasts and logs; the activity stays open with the
                    // cleared cards.
                    Toast.makeText(getBaseContext(), "Error: " + t.getMessage(), Toast.LENGTH_LONG).show();
                    Log.e("Ads_home", "Failed, " + t.getMessage());
                }
            });
        } catch (Exception e) {
            // Catches synchronous failures while building the request, such as a null user.
            showError();
            e.printStackTrace();
        }
    }

    /* Image address of the first other ad of the campaign that has one, else null */
    String getMostPremiumAd() {
        // Goes in server order over the other ads and joins the path the same way as the main
        // image.
        for (Ads ad : otherAdsList) {
            if (ad.image_url != null)
                return SERVER_BASE_ADDRESS + ad.image_url.substring(1);
        }
        return null;
    }

    void loadSimilarOffers() {
        mSimilarOffersCard.setVisibility(View.GONE);

    }

    void loadOtherOffers() {
        // With no other ads the card is hidden, and no layout manager or adapter is set.
        if(otherAdsList.size() == 0) {
            mOtherOffersCard.setVisibility(View.GONE);
        } else {
            mOtherOffersCard.setVisibility(View.VISIBLE);
            // Tells the list that item changes don't change its own size, so it can skip
            // re-measuring.
            mOtherOffersRecyclerView.setHasFixedSize(true);

            mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mOtherOffersRecyclerView.setLayoutManager(mLayoutManager);
            // position indexes otherAdsList. The adapter below is built from the same list, so the
            // two stay aligned only while that list is not changed.
            mOtherOffersRecyclerView.addOnItemTouchListener(new AdsImageItemClickListener(this, new AdsImageItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    Ads selectedAd = otherAdsList.get(position);
                    // An ad without an id is skipped, because without ads_id the new screen would
                    // show the campaign's first ad instead.
                    if(selectedAd !=null && selectedAd.id != null) {
                        Intent intent = new Intent(AdsDetailActivity.this, AdsDetailActivity.class);
                        // The new screen fetches the selected ad's campaign and picks the ad by
                        // ads_id. finish() keeps the current screen off the back stack.
                        intent.putExtra("campaign_id", selectedAd.campaign.id);
                        intent.putExtra("ads_id", selectedAd.id);
                        startActivity(intent);
                        finish();
                    }
                }
            }));
            mAdapter = new AdsListAdapater(otherAdsList);
            mOtherOffersRecyclerView.setAdapter(mAdapter);
        }
    }

    void loadMap(double[] location) {

        mLocationCard.setVisibility(View.GONE);
    }

    void showError() {

        // Shown for a null body and for synchronous exceptions. It does not close the activity.
        Toast.makeText(getBaseContext(), "Could not find Campaign details", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ads_details_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here; the Home/Up button goes back.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up acts like Back, returning to the previous screen rather than a declared parent.
            onBackPressed();
        }

        // Returns true for every item, so any item other than Home is consumed without effect.
        return true;
    }
}
