/*
 * Robolectric tests of the ad detail screen. Each test signs up, then opens the screen with a
 * campaign id and an ad id in the intent and waits for the backend's answers and images. It then
 * checks what the screen shows, hides, starts or toasts.
 */
package com.valrovex.research;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsDetailActivityTest {

    static {
        // Runs once when the class loads, before any test.
        TestBackend.start();
    }

    static AdsDetailActivity openDetail(String campaignId, String adsId) throws InterruptedException {
        SplashScreenActivityTest.signUp();
        Intent intent = new Intent().putExtra("campaign_id", campaignId).putExtra("ads_id", adsId);
        // setup() takes the activity through create, start and resume; only after that does
        // settle() wait for the answers.
        AdsDetailActivity detail = Robolectric.buildActivity(AdsDetailActivity.class, intent).setup().get();
        AdsHomeActivityTest.settle();
        return detail;
    }

    @Test
    public void showsTheAdAndItsOtherOffersAndATapOpensOne() throws Exception {
        AdsDetailActivity detail = openDetail("1", "11");

        assertEquals("Buy one weekend thali, get one free", detail.mOfferDetailsText.getText().toString());
        assertEquals("Spice Route, 100 Feet Road, Indiranagar.", detail.mAboutUsText.getText().toString());
        assertEquals("Saturdays and Sundays only. Dine-in only.", detail.mTermsNConditionsText.getText().toString());
        assertTrue(AdsHomeActivityTest.showsBackendImage(detail.mMainImageView));
        // Campaign 1 has other offers, so their card shows, and its first row is the ad captioned
        // Free dessert.
        assertEquals(View.VISIBLE, detail.mOtherOffersCard.getVisibility());
        View offer = detail.mOtherOffersRecyclerView.getChildAt(0);
        assertEquals("Free dessert", ((TextView) offer.findViewById(R.id.ads_home_ad_caption_textView)).getText().toString());

        // Taps 10 pixels inside the top-left corner of that first offer; the started intent then
        // names ad 12 of the same campaign 1.
        AdsHomeActivityTest.tap(detail.mOtherOffersRecyclerView, offer.getLeft() + 10, offer.getTop() + 10);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(AdsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("campaign_id"));
        assertEquals("12", next.getStringExtra("ads_id"));
    }

    @Test
    public void hidesWhatTheAdLacksAndUpGoesBack() throws Exception {
        // Campaign 3, ad 32 is expected to hide its about-us and terms cards while keeping the
        // offer details card.
        AdsDetailActivity detail = openDetail("3", "32");

        assertEquals(View.GONE, detail.mAboutUsCard.getVisibility());
        assertEquals(View.GONE, detail.mTermsNConditionsCard.getVisibility());
        assertEquals(View.VISIBLE, detail.mOfferDetailsCard.getVisibility());
        assertTrue("the campaign's image stands in", AdsHomeActivityTest.showsBackendImage(detail.mMainImageView));

        // The home (up) menu item finishes the screen.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void missingCampaignIdUnknownCampaignAndNoAdsGiveTheirMessages() throws Exception {
        // Three cases in sequence: no ids gives an internal error toast and finishes the screen;
        // campaign 9 gives the not-found toast; campaign 4 gives an internal error toast and
        // finishes the screen.
        AdsDetailActivity detail = openDetail(null, null);
        assertEquals("Internal Error", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        detail = openDetail("9", null);
        assertEquals("Could not find Campaign details", ShadowToast.getTextOfLatestToast());

        detail = openDetail("4", null);
        assertEquals("Internal Error", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }
}
