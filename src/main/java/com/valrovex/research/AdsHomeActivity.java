/*
 * Builds the home screen. On creation it requests all campaigns and all ads from the REST service,
 * and each asynchronous callback fills shared lists and then the UI: campaigns become slider
 * slides and one category tag per new category, and ads fill a horizontal RecyclerView. Tapping a
 * slide or an ad opens AdsDetailActivity with the campaign id, and for an ad also the ad id. A
 * place returned by the place picker is reverse-geocoded on a background task into placeString,
 * which drives a nearby search whose matches replace the slides. mShowAdsList, mTagsList and
 * mAdapter are shared by several callbacks, so the order in which responses arrive decides which
 * callback creates the adapter.
 */
package com.valrovex.research;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.valrovex.research.model.Ads;
import com.valrovex.research.model.Campaign;
import com.valrovex.research.model.User;
import com.valrovex.research.ws.AdwiseService;
import com.valrovex.research.ws.MatchedHoardingsWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.valrovex.extras.Constants.SERVER_BASE_ADDRESS;

public class AdsHomeActivity extends BaseActivity
        implements GoogleApiClient.OnConnectionFailedListener,
        BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener {

    /* Global variables */
    public ArrayList<Campaign> mShowCampaignList = new ArrayList<Campaign>();
    /**
     * Backs the ads RecyclerView: callbacks append to it, and the adapter keeps this same list, so
     * an append followed by notifyDataSetChanged shows the new items.
     */
    public ArrayList<Ads> mShowAdsList = new ArrayList<Ads>();
    /**
     * Request code that onActivityResult matches before reading a Place from the result.
     */
    private static final int PLACE_PICKER_REQUEST = 1;
    /**
     * Categories already shown as tags; fetchAllCampaigns checks it before calling loadTags, so
     * each category gets one row.
     */
    public ArrayList<String> mTagsList = new ArrayList<String>();
    /**
     * Auto-managed by this activity, so its connect and disconnect follow the activity lifecycle.
     */
    private GoogleApiClient mGoogleApiClient;
    private SliderLayout mSlider;
    /**
     * Stays null until loadAds first runs; loadCampaigns uses that to choose between building the
     * list and notifying it.
     */
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Written by onActivityResult on the UI thread and read by GeocodeAsyncTask on a worker
     * thread; 0 until a place is picked.
     */
    double mLatitude = 0;
    double mLongitude = 0;
    /**
     * Starts as the "current_location" intent extra (possibly null) and is later replaced by the
     * geocoded address; fetchNearbyAds sends it as the search place.
     */
    public String placeString = null;
    public String imageFileName = null;
    public String selectedId = null;

    /* Views */
    @InjectView(R.id.ads_home_image_list_recView)
    RecyclerView mListRecyclerView;
    @InjectView(R.id.ads_home_category_list)
    LinearLayout        mCategoryList;

    /*
        Overriden methods
    */

    /* Overriden onCreate, called once on initialization */
    @Override
    protected void onCreate (Bundle savedState) {
        super.onCreate(savedState);
        // The layout must be set before ButterKnife.inject, which looks up the list and category
        // views in it and fails if either is missing.
        setContentView(R.layout.ads_home_main);
        /* Dependency injection */
        ButterKnife.inject(this);
        /* Slider view */
        mSlider = (SliderLayout) findViewById(R.id.slider);

        /* Show all campaigns */
        fetchAllCampaigns();

        /* Get all Advertisements */
        getAllAds();

        // Registers both Places APIs; enableAutoManage reports connection failures to this
        // activity's onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .enableAutoManage(this, this)
                .build();

        /* Location check */
        placeString = getIntent().getStringExtra("current_location");
    }

    /* Slider setup method */
    void loadSliderData(ArrayList<Campaign> sliderCampaignList) {
        // Slider Images support
        SliderLayout sliderShow = (SliderLayout)findViewById(R.id.slider);
        // Six seconds (6000 ms) per slide, with the page indicator at the bottom right.
        sliderShow.setDuration(6000);
        sliderShow.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        // One text slide per campaign, appended after any slides already present. image_url must
        // be non-null; substring(1) drops its first character, so "/img/a.png" is appended to
        // SERVER_BASE_ADDRESS as "img/a.png".
        for (Campaign c : sliderCampaignList) {
            TextSliderView textSliderView = new TextSliderView(this);
            // initialize a SliderLayout
            textSliderView
                    .description(c.description)
                    .image(SERVER_BASE_ADDRESS + c.image_url.substring(1))
                    .setScaleType(BaseSliderView.ScaleType.FitCenterCrop)
                    .setOnSliderClickListener(this);

            //add your extra information
            textSliderView.bundle(new Bundle());
            // The campaign id rides in the slide's bundle under "extra" so that onSliderClick can
            // read it back.
            textSliderView.getBundle()
                    .putString("extra", c.id);

            sliderShow.addSlider(textSliderView);
        }
    }

    /**
     * The slider cycles on its own, so cycling is halted before the activity stops.
     */
    @Override
    protected void onStop() {
        // Stop the slider's auto cycling before the activity stops
        mSlider.stopAutoCycle();
        super.onStop();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        /* Starts a new activity to detailed campaign view */
        Intent next = new Intent(this, AdsDetailActivity.class);
        // Concatenating with "" turns the stored id into a String; a missing "extra" key would
        // yield the text "null".
        next.putExtra("campaign_id", slider.getBundle().get("extra") + "");
        startActivity(next);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Acts only on RESULT_OK with non-null data for the place-picker request. It stores the picked
     * coordinates, then starts GeocodeAsyncTask, which resolves them and continues into
     * fetchNearbyAds. Any exception here only shows a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (null != data) {
                if (requestCode == PLACE_PICKER_REQUEST) {
                    try {
                        // getPlace throws on a malformed result, which lands in the catch below.
                        Place place = PlacePicker.getPlace(data, this);

                        // Set user chosen latitude and longitude
                        mLatitude = place.getLatLng().latitude;
                        mLongitude = place.getLatLng().longitude;

                        // Decode latitude and longitude to sub-locality / locality
                        new GeocodeAsyncTask().execute();

                    } catch (Exception e) {
                        Toast.makeText(getBaseContext(), "Error: " + e.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Sends the logged-in user's credentials; the response arrives later on the callback, not
     * during this call.
     */
    void getAllAds() {
        /* Login credentials for the session */
        User user = getLoggedInUser();

        // This try only covers building and enqueuing the call; exceptions inside the callbacks
        // are not caught here.
        try {
            AdwiseService service = getRESTService();
            Call<List<Ads>> serviceCall = service.getAllAds(user.username, user.password, user.email);
            serviceCall.enqueue(new Callback<List<Ads>>() {
                @Override
                public void onResponse(Response<List<Ads>> response) {
                    // In Retrofit 2 an unsuccessful response has a null body, so an error status
                    // is skipped without any message.
                    if (response.body() != null) {
                        mShowAdsList.addAll(response.body());
                        // loadAds builds a new layout manager, touch listener and adapter over
                        // mShowAdsList.
                        loadAds(mShowAdsList, mListRecyclerView);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    Toast.makeText(getBaseContext(), "Error: " + t.getMessage(), Toast.LENGTH_LONG).show();
                    Log.e("Ads_home", "Failed, " + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Load Ads to List view */
    void loadAds(final ArrayList<Ads> adsList, RecyclerView recView) {
        // The list is laid out horizontally, left to right.
        recView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recView.setLayoutManager(mLayoutManager);

        // adding recyclerview item listener
        recView.addOnItemTouchListener(new AdsImageItemClickListener(this, new AdsImageItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Open the detail view for the ad at this position
                Ads selectedAd = adsList.get(position);
                // Opens the detail view only when the tapped ad and its id are non-null;
                // selectedAd.campaign must also be non-null, because its id is passed as
                // "campaign_id".
                if (selectedAd != null && selectedAd.id != null) {
                    Intent next = new Intent(AdsHomeActivity.this, AdsDetailActivity.class);
                    next.putExtra("campaign_id", selectedAd.campaign.id);
                    next.putExtra("ads_id", selectedAd.id);
                    startActivity(next);
                }
            }
        }));

        // set up an adapter
        mAdapter = new AdsListAdapater(adsList);
        // The adapter holds adsList itself, so later additions need only notifyDataSetChanged, not
        // a new adapter.
        recView.setAdapter(mAdapter);

        // set the focus to the top of the scroll bar
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Returns the outer ScrollView to the top after the list is filled.
        scrollView.scrollTo(0, 0);
    }

    /* Load Campaigns from REST service */
    void loadCampaigns(ArrayList<Campaign> campaignList, final RecyclerView recView) {
        // Sends one request per campaign, and each response appends that campaign's ads to
        // mShowAdsList. The ads therefore follow the order in which responses arrive, not the
        // campaign order. Failures are ignored.
        for (Campaign c : campaignList) {
            User user = getLoggedInUser();
            try {
                AdwiseService service = getRESTService();
                Call<List<Ads>> serviceCall = service.getAdsByCampaignId(c.id, user.username, user.password, user.email);
                serviceCall.enqueue(new Callback<List<Ads>>() {
                    @Override
                    public void onResponse(Response<List<Ads>> response) {
                        if (response.body() != null) {
                            for (Ads ad : response.body()) {
                                mShowAdsList.add(ad);

                            }
                            // The first non-null response builds the list through loadAds; every
                            // later response only refreshes it.
                            if (mAdapter == null)
                                loadAds(mShowAdsList, recView);
                            else
                                mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /* Method for fetching all the campaigns from service */
    void fetchAllCampaigns() {
        /* Session validates and has the login credentials */
        User user = getLoggedInUser();

        // Clearing first means a repeated call shows only the latest campaigns in the slider.
        // mTagsList is not cleared, so tags already added stay and are not added again.
        mShowCampaignList.clear();
        try {
            AdwiseService service = getRESTService();
            Call<List<Campaign>> serviceCall = service.getAllCampaign(user.username, user.password, user.email);
            serviceCall.enqueue(new Callback<List<Campaign>>() {
                @Override
                public void onResponse(Response<List<Campaign>> response) {
                    // The adapter, if built, is refreshed on every response, before the body is
                    // checked.
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                    if (response.isSuccess() && response.body() != null) {
                        /* Add received campaigns to the list */
                        for (Campaign c: response.body()) {
                            // Example: categories Food, Travel, Food produce two tag rows, Food
                            // and Travel. A null category is stored once in mTagsList, but
                            // loadTags ignores it.
                            if (!mTagsList.contains(c.category)) {
                                mTagsList.add(c.category);

                                /* Dynamically adding the Tags/categories to UI */
                                loadTags(c.category);
                            }
                        }
                        // Every campaign goes to the slider, including several from the same
                        // category.
                        mShowCampaignList.addAll(response.body());

                        /* Set up UI after successfully fetching the data */
                        loadSliderData(mShowCampaignList);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    Toast.makeText(getBaseContext(), "Error: " + t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
        catch (Exception e) {
            // Reached only if building or enqueuing the request throws.
            Toast.makeText(getBaseContext(), "Failed to get advertisements", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /* Campaigns near by */
    void fetchNearbyAds() {
        // Uses placeString, the "current_location" extra or the geocoded address, as the search
        // place.
        User user = getLoggedInUser();

        try {
            AdwiseService service = getRESTService();
            Call<MatchedHoardingsWrapper> serviceCall = service.getOOHSearchResultbyPlace(placeString, user.username, user.password, user.email);
            serviceCall.enqueue(new Callback<MatchedHoardingsWrapper>() {
                @Override
                public void onResponse(Response<MatchedHoardingsWrapper> response) {
                    // Only a successful response with matches replaces the slides; otherwise the
                    // current slides stay. The old slides are removed first because loadSliderData
                    // only appends.
                    if (response.isSuccess() && response.body() != null && response.body().matches != null) {
                        /* The campaigns near the place take the slider's place */
                        mSlider.removeAllSliders();
                        loadSliderData(new ArrayList<Campaign>(response.body().matches));
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    Toast.makeText(getBaseContext(), "Error: " + t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        // Retrieve the SearchView and plug it into SearchManager
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        // Connects the action-bar SearchView to the searchable configuration that SearchManager
        // holds for this activity, so a submitted query is sent as a search intent.
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Handle item selection
        int id = item.getItemId();

        switch (id) {
            case R.id.action_search:
                // Returning false leaves the search item unconsumed, so its SearchView handles it.
                result = false;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /* Local class definitions */
    /* Decode location into human readable address */
    class GeocodeAsyncTask extends AsyncTask<Void, Void, Address> {

        /**
         * Stays empty unless geocoding throws; it is added to the failure toast in onPostExecute.
         */
        String errorMessage = "";

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Address doInBackground(Void... none) {
            // Runs on a worker thread, using the device's default locale and asking for at most
            // one address.
            Geocoder geocoder = new Geocoder(AdsHomeActivity.this,
                    Locale.getDefault());
            List<Address> addresses = null;

            try {
                addresses = geocoder.getFromLocation(
                        mLatitude,
                        mLongitude,
                        1
                );
            } catch (IOException ioException) {
                // Both failures fall through to return null, which onPostExecute reports as a
                // toast.
                errorMessage = "Service Not Available";

            } catch (IllegalArgumentException illegalArgumentException) {
                errorMessage = "Invalid Latitude or Longitude Used";
            }

            if (addresses != null && addresses.size() > 0)
                return addresses.get(0);

            return null;
        }

        @Override
        protected void onPostExecute(Address address) {
            // Runs on the UI thread, so it may show toasts and start the nearby search.
            if (address == null) {
                Toast.makeText(getBaseContext(),
                        "Could not auto-resolve your address. \n" + errorMessage,
                        Toast.LENGTH_LONG).show();
            } else {

                try {
                    // Example: sub-locality "Northside" and locality "Riverton" give "Northside,
                    // Riverton"; with no sub-locality the result is just "Riverton".
                    placeString = (address.getSubLocality() != null ? address.getSubLocality() + ", " : "") + address.getLocality();
                    // Any exception from building the string or starting the search is swallowed,
                    // so the user sees nothing.
                    fetchNearbyAds();
                }
                catch (Exception e) {
                    // do nothing
                }
            }
        }
    }

    /* Adds a clickable category tag to the category list */
    void loadTags(String tag) {
        // A null category adds nothing. Otherwise it adds one row to mCategoryList: a blank
        // spacer, then a label "+tag".
        if (tag != null) {
            /* Creating a layout for the row */
            LinearLayout rowLinear = new LinearLayout(this);
            rowLinear.setOrientation(LinearLayout.HORIZONTAL);

            // Adding space at left
            rowLinear.setPadding(0, 5, 0, 5);
            TextView rowSpaceTextViewName = new TextView(this);
            rowSpaceTextViewName.setText("    ");
            rowLinear.addView(rowSpaceTextViewName);

            final TextView rowTextViewName = new TextView(this);
            rowTextViewName.setText("+"+tag);
            rowTextViewName.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            rowTextViewName.setTextColor(getResources().getColor(R.color.colorWhite));
            rowTextViewName.setPadding(20, 10, 20, 10);
            // From Lollipop on, the rounded drawable replaces the plain color background; older
            // versions keep the color and set the text size to 16.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rowTextViewName.setBackground(getDrawable(R.drawable.rounded_corner_textbox));
            }
            else {
                rowTextViewName.setTextSize(16);
            }

            // Clicking flips the leading sign: "+Food" becomes "-Food" with the negative color,
            // and "-Food" becomes "+Food" with the primary color. substring(1) keeps the category
            // text each time.
            rowTextViewName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView clickedTag = (TextView) v;
                    if (clickedTag.getText().toString().startsWith("+")) { // Exclude from search
                        Toast.makeText(getBaseContext(), "Exclude " + clickedTag.getText().toString().substring(1), Toast.LENGTH_LONG).show();
                        clickedTag.setText("-" + clickedTag.getText().toString().substring(1));
                        clickedTag.setBackgroundColor(getResources().getColor(R.color.colorNegative));
                    } else {
                        Toast.makeText(getBaseContext(), "Include " + clickedTag.getText().toString().substring(1), Toast.LENGTH_LONG).show();
                        clickedTag.setText("+" + clickedTag.getText().toString().substring(1));
                        clickedTag.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    }
                }
            });
            rowLinear.addView(rowTextViewName);

            // mCategoryList is set by ButterKnife.inject in onCreate, so tags can only be added
            // after that.
            mCategoryList.addView(rowLinear);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
