/*
 * Connects the splash screen's fields to their views: inject finds each required view by resource
 * id in the source and casts it to the field's type, and reset sets all of those fields back to
 * null. The splash layout has to be set before inject runs, because any id it cannot find stops
 * the injection.
 */
package com.valrovex.research;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SplashScreenActivity$$ViewInjector<T extends com.valrovex.research.SplashScreenActivity> implements ButterKnife.Injector<T> {
  /**
   * Lookups run in field order, and the first missing or mistyped view ends the injection, leaving
   * the fields after it unset.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_location_failed_layout, "field 'mFailedLocationLayout'");
    target.mFailedLocationLayout = (LinearLayout) finder.castView(view, R.id.splash_location_failed_layout, "field 'mFailedLocationLayout'");
    view = finder.findRequiredView(source, R.id.splash_company_name_textView, "field 'mTextCompany'");
    target.mTextCompany = (TextView) finder.castView(view, R.id.splash_company_name_textView, "field 'mTextCompany'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.splash_retrybutton, "field 'mRetryButton'");
    target.mRetryButton = (Button) finder.castView(view, R.id.splash_retrybutton, "field 'mRetryButton'");
    view = finder.findRequiredView(source, R.id.splash_skipbutton, "field 'mSkipButton'");
    target.mSkipButton = (Button) finder.castView(view, R.id.splash_skipbutton, "field 'mSkipButton'");
  }

  /**
   * Drops the target's references to the views that inject assigned.
   */
  @Override public void reset(T target) {
    target.mFailedLocationLayout = null;
    target.mTextCompany = null;
    target.mProgressBar = null;
    target.mRetryButton = null;
    target.mSkipButton = null;
  }
}
