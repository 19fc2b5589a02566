/*
 * Robolectric tests of the home screen. openHome signs up, starts the screen with a current
 * location and waits for the backend's answers. The tests then check the category tags, the image
 * slider and the ad cards, toggle tags, tap cards and slides, and feed a picked place back in. The
 * detail, search and settings tests reuse the static helpers settle, showsBackendImage, tap and
 * openHome.
 */
package com.valrovex.research;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.valrovex.extras.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every Geocoder created in these tests answers through GeocoderAnswer, which returns no address
 * until a test sets one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderAnswer.class)
public class AdsHomeActivityTest {

    static {
        TestBackend.start();
    }

    /* Lets the backend's answers and the images reach the main thread */
    static void settle() throws InterruptedException {
        // Twelve rounds, each a 100 ms real sleep followed by 250 ms of idled main-looper time. In
        // total that is about 1.2 s of wall time for work off the main thread and 3 s of looper
        // time for what it posts and for delayed tasks.
        for (int i = 0; i < 12; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    /* True once the image view shows the backend's 64x40 picture rather than the placeholder */
    static boolean showsBackendImage(ImageView image) {
        // The instanceof check comes first, so any drawable that is not a bitmap gives false
        // instead of a cast failure.
        return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight() == 40;
    }

    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Sends a down and an up at the same point, 50 ms apart, through the view's own dispatch,
        // so the view's touch listeners see them as a tap; x and y are in the view's coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static AdsHomeActivity openHome() throws InterruptedException {
        SplashScreenActivityTest.signUp();
        // The location extra is the one that BaseActivity forwards to the settings screen.
        AdsHomeActivity home = Robolectric.buildActivity(AdsHomeActivity.class,
                new Intent().putExtra("current_location", "Indiranagar, Bengaluru")).setup().get();
        settle();
        return home;
    }

    static TextView tag(AdsHomeActivity home, int row) {
        // Assumes each row of mCategoryList is a LinearLayout whose second child, at index 1, is
        // the tag's TextView.
        return (TextView) ((LinearLayout) home.mCategoryList.getChildAt(row)).getChildAt(1);
    }

    @Test
    public void showsTheBackendsTagsSlidesAndAdCards() throws Exception {
        AdsHomeActivity home = openHome();

        List<String> tags = new ArrayList<>();
        for (int row = 0; row < home.mCategoryList.getChildCount(); row++)
            tags.add(tag(home, row).getText().toString());
        // A leading + marks a tag as included; tapping it switches the sign to -, as the next test
        // shows.
        assertEquals(Arrays.asList("+Food", "+Fashion", "+Electronics"), tags);

        SliderLayout slider = (SliderLayout) home.findViewById(R.id.slider);
        // Position 2 is the third slide; each slide's image URL is the server base address
        // followed by a media path.
        slider.setCurrentPosition(2);
        assertEquals("Gadget Fest at Circuit House", slider.getCurrentSlider().getDescription());
        assertEquals(Constants.SERVER_BASE_ADDRESS + "media/electronics.png", slider.getCurrentSlider().getUrl());
        slider.setCurrentPosition(3);
        assertEquals("Street food trail in Colaba", slider.getCurrentSlider().getDescription());

        // Five ad cards are expected. The second card, at index 1, is ad 12 of campaign 1; it has
        // no image of its own, so it shows its campaign's.
        assertEquals(5, home.mListRecyclerView.getAdapter().getItemCount());
        View card = home.mListRecyclerView.getChildAt(1);
        assertEquals("Free dessert", ((TextView) card.findViewById(R.id.ads_home_ad_caption_textView)).getText().toString());
        assertEquals("A free payasam with every lunch", ((TextView) card.findViewById(R.id.ads_home_ad_coupon_textView)).getText().toString());
        assertTrue("the ad without an image shows its campaign's", showsBackendImage((ImageView) card.findViewById(R.id.ooh_image)));
    }

    @Test
    public void tappingATagTogglesItsSignToastAndColour() throws Exception {
        AdsHomeActivity home = openHome();
        TextView fashion = tag(home, 1);

        // Each click flips the sign, toasts Exclude or Include with the tag name, and switches the
        // background between colorNegative and colorPrimary.
        fashion.performClick();
        assertEquals("-Fashion", fashion.getText().toString());
        assertEquals("Exclude Fashion", ShadowToast.getTextOfLatestToast());
        assertEquals(home.getResources().getColor(R.color.colorNegative), ((ColorDrawable) fashion.getBackground()).getColor());

        fashion.performClick();
        assertEquals("+Fashion", fashion.getText().toString());
        assertEquals("Include Fashion", ShadowToast.getTextOfLatestToast());
        assertEquals(home.getResources().getColor(R.color.colorPrimary), ((ColorDrawable) fashion.getBackground()).getColor());
    }

    @Test
    public void tappingAnAdCardOrASlideOpensItsDetail() throws Exception {
        AdsHomeActivity home = openHome();
        View card = home.mListRecyclerView.getChildAt(1);

        tap(home.mListRecyclerView, card.getLeft() + 10, card.getTop() + 10);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AdsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("campaign_id"));
        assertEquals("12", next.getStringExtra("ads_id"));

        ((SliderLayout) home.findViewById(R.id.slider)).setCurrentPosition(1, false);
        // Jumps to the slide without animation, then idles so the pager lays out its pages.
        // Several pages are children at once, so the loop below finds the slide by its description
        // rather than by child index.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup pager = (ViewGroup) home.findViewById(R.id.daimajia_slider_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View slide = pager.getChildAt(i);
            if ("Monsoon wear from Threadline".equals(((TextView) slide.findViewById(R.id.description)).getText().toString()))
                slide.performClick();
        }
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(AdsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("campaign_id"));
    }

    @Test
    public void aPickedPlaceShowsTheHoardingsNearItInTheSlider() throws Exception {
        AdsHomeActivity home = openHome();
        SliderLayout slider = (SliderLayout) home.findViewById(R.id.slider);
        InfinitePagerAdapter slides = (InfinitePagerAdapter) ((ViewPagerEx) home.findViewById(R.id.daimajia_slider_viewpager)).getAdapter();
        Intent picked = new Intent().putExtra("latitude", 12.9784).putExtra("longitude", 77.6408);

        // Calls the result handler directly, as if an activity started with request code 1 had
        // returned these coordinates.
        home.onActivityResult(1, Activity.RESULT_OK, picked);
        settle();
        // With no geocoder address the screen toasts and the slider keeps its 4 slides;
        // getRealCount counts the slides without the infinite adapter's repeats.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not auto-resolve your address."));
        assertEquals(4, slides.getRealCount());

        GeocoderAnswer.set("Indiranagar", "Bengaluru");
        home.onActivityResult(1, Activity.RESULT_OK, picked);
        settle();
        // The address's sub-locality and locality, joined by a comma, form placeString; the slider
        // then holds the 2 slides for that place.
        assertEquals("Indiranagar, Bengaluru", home.placeString);
        assertEquals(2, slides.getRealCount());
        slider.setCurrentPosition(1);
        assertEquals("Hoarding on 100 Feet Road", slider.getCurrentSlider().getDescription());
        assertEquals(Constants.SERVER_BASE_ADDRESS + "media/hoarding.png", slider.getCurrentSlider().getUrl());
    }
}
