/*
 * Binds OnboardingPage1's input fields and next button from the given source view and connects the
 * button's click to goToNext. unbind reverses all of it, including the listener.
 */
package com.android.partender.ui.onboarding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.partender.R;

public class OnboardingPage1_ViewBinding implements Unbinder {
  public OnboardingPage1 target;

  public View nextView;

  @UiThread
  public OnboardingPage1_ViewBinding(OnboardingPage1 target, View source) {
    this.target = target;

    target.mFirstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstname_edittext, "field 'mFirstNameEditText'", EditText.class);
    target.mLastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastname_edittext, "field 'mLastNameEditText'", EditText.class);
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email_edittext, "field 'mEmailEditText'", AutoCompleteTextView.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password_edittext, "field 'mPasswordEditText'", EditText.class);
    // The button is found once and used both for the mNextButton field and as the click target
    // kept in nextView.
    View view = Utils.findRequiredView(source, R.id.nextToPage2, "field 'mNextButton' and method 'goToNext'");
    target.mNextButton = Utils.castView(view, R.id.nextToPage2, "field 'mNextButton'", Button.class);
    nextView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // does not run goToNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingPage1 target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstNameEditText = null;
    target.mLastNameEditText = null;
    target.mEmailEditText = null;
    target.mPasswordEditText = null;
    target.mNextButton = null;

    // The listener is removed so the view no longer holds it, because it refers back to target.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
