/*
 * Binds SignupActivity's three views into its fields. inject looks up each id in the source, casts
 * the view to the field's type and assigns it, and reset clears the fields again.
 */
package com.valrovex.research;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

public class SignupActivity$$ViewInjector<T extends com.valrovex.research.SignupActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the layout, so a
    // renamed id breaks at injection time rather than later.
    view = finder.findRequiredView(source, R.id.signup_user_id_editText, "field 'mUserIdText'");
    target.mUserIdText = (EditText) finder.castView(view, R.id.signup_user_id_editText, "field 'mUserIdText'");
    view = finder.findRequiredView(source, R.id.signup_mobile_number_editText, "field 'mMobileNumberText'");
    target.mMobileNumberText = (EditText) finder.castView(view, R.id.signup_mobile_number_editText, "field 'mMobileNumberText'");
    view = finder.findRequiredView(source, R.id.signup_button, "field 'mSignupButton'");
    target.mSignupButton = (Button) finder.castView(view, R.id.signup_button, "field 'mSignupButton'");
  }

  @Override public void reset(T target) {
    target.mUserIdText = null;
    target.mMobileNumberText = null;
    target.mSignupButton = null;
  }
}
