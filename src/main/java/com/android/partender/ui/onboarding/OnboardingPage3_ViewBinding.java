/*
 * Binds OnboardingPage3's referral field, phone field and demo switch, plus its finish button, to
 * views under the given source view. The constructor assigns each field by a required lookup on
 * its id and wires the button to target.goToNext through a debouncing listener. unbind clears the
 * target reference before nulling the fields and the button's listener, so it succeeds only once.
 */
package com.android.partender.ui.onboarding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.partender.R;

public class OnboardingPage3_ViewBinding implements Unbinder {
  public OnboardingPage3 target;

  /**
   * The button is kept so that unbind can detach the click listener set on it.
   */
  public View finishButton;

  @UiThread
  public OnboardingPage3_ViewBinding(final OnboardingPage3 target, View source) {
    this.target = target;

    View view;
    target.mReferral = Utils.findRequiredViewAsType(source, R.id.referral_edittext, "field 'mReferral'", EditText.class);
    target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobilephone_edittext, "field 'mMobileNumber'", EditText.class);
    target.mRequestDemo = Utils.findRequiredViewAsType(source, R.id.demo_requested, "field 'mRequestDemo'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.finishedRegistration, "method 'goToNext'");
    finishButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingPage3 target = this.target;
    // A repeat unbind sees a null target and throws rather than clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReferral = null;
    target.mMobileNumber = null;
    target.mRequestDemo = null;

    finishButton.setOnClickListener(null);
    finishButton = null;
  }
}
