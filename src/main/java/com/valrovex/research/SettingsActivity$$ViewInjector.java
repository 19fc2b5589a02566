/*
 * Binds the settings screen's widgets to the matching fields of a SettingsActivity: inject looks
 * each one up by its resource id in the given source and casts it to the field's declared type,
 * and reset clears those same fields again. inject has to run after the layout holding these ids
 * is in place, since every lookup is a required one. The quoted field names passed with each
 * lookup are the descriptions the finder uses when it reports a view as missing or of the wrong
 * type.
 */
package com.valrovex.research;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.ButterKnife;

public class SettingsActivity$$ViewInjector<T extends com.valrovex.research.SettingsActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls first finds the view by id, which must exist, then casts it, so a layout
   * lacking an id or holding a different widget type stops the injection at that field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ads_settings_alert_switch, "field 'mAlertSwitch'");
    target.mAlertSwitch = (Switch) finder.castView(view, R.id.ads_settings_alert_switch, "field 'mAlertSwitch'");
    view = finder.findRequiredView(source, R.id.checkBox1, "field 'checkBox1'");
    target.checkBox1 = (CheckBox) finder.castView(view, R.id.checkBox1, "field 'checkBox1'");
    view = finder.findRequiredView(source, R.id.checkBox2, "field 'checkBox2'");
    target.checkBox2 = (CheckBox) finder.castView(view, R.id.checkBox2, "field 'checkBox2'");
    view = finder.findRequiredView(source, R.id.checkBox3, "field 'checkBox3'");
    target.checkBox3 = (CheckBox) finder.castView(view, R.id.checkBox3, "field 'checkBox3'");
    view = finder.findRequiredView(source, R.id.checkBox4, "field 'checkBox4'");
    target.checkBox4 = (CheckBox) finder.castView(view, R.id.checkBox4, "field 'checkBox4'");
    view = finder.findRequiredView(source, R.id.checkBox5, "field 'checkBox5'");
    target.checkBox5 = (CheckBox) finder.castView(view, R.id.checkBox5, "field 'checkBox5'");
    view = finder.findRequiredView(source, R.id.checkBox6, "field 'checkBox6'");
    target.checkBox6 = (CheckBox) finder.castView(view, R.id.checkBox6, "field 'checkBox6'");
    view = finder.findRequiredView(source, R.id.settings_interesteditText, "field 'mEditTextInterest'");
    target.mEditTextInterest = (EditText) finder.castView(view, R.id.settings_interesteditText, "field 'mEditTextInterest'");
    view = finder.findRequiredView(source, R.id.ads_settings_saveButton, "field 'mSaveButton'");
    target.mSaveButton = (Button) finder.castView(view, R.id.ads_settings_saveButton, "field 'mSaveButton'");
  }

  /**
   * Sets every field that inject assigned back to null, dropping the target's references to the
   * views it bound.
   */
  @Override public void reset(T target) {
    target.mAlertSwitch = null;
    target.checkBox1 = null;
    target.checkBox2 = null;
    target.checkBox3 = null;
    target.checkBox4 = null;
    target.checkBox5 = null;
    target.checkBox6 = null;
    target.mEditTextInterest = null;
    target.mSaveButton = null;
  }
}
