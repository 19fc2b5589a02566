/*
 * Launches the app from its launch intent and reports which screen follows the splash. start()
 * opens the launch activity, sleeps 3.5 s of real time and then idles the main looper so the due
 * main-thread work runs. It then reads the splash's next started intent: open() builds the
 * activity that intent names, or the splash itself is kept if there is none. print() then walks
 * that screen's view tree.
 */
package com.valrovex.research;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): opens the app as the launcher would, against the backend stand-in, lets the
 * splash's timer run, and prints the screen that then shows with its visible texts. Not part of
 * the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    static {
        TestBackend.start();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Real time for the splash's timer; idle() afterwards runs only main-thread work that is
        // already due.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity shown = next == null ? splash : open(next);
        System.out.println("Shown after the splash: " + shown.getClass().getSimpleName());
        print(shown.getWindow().getDecorView());
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component, so any activity the app starts can be
        // opened with its own intent.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void print(View view) {
        // A view that is not VISIBLE, whether invisible or gone, is skipped together with its
        // whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text prints the hint in brackets, so empty fields still appear in the output.
            System.out.println(text.length() > 0 ? "  " + text.getText() : "  [" + text.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        }
    }
}
