/*
 * Binds OnboardingPage2's four input fields and its next button to views found under the given
 * source view, and undoes this in unbind. The constructor fills each target field by a required
 * lookup on its id. It then attaches a debouncing click listener that calls target.goToNext.
 * unbind works only once: it clears the target reference first, nulls the fields and detaches the
 * button's listener.
 */
package com.android.partender.ui.onboarding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.partender.R;

public class OnboardingPage2_ViewBinding implements Unbinder {
  public OnboardingPage2 target;

  /**
   * The button is held so that unbind can remove the click listener set on it.
   */
  public View nextButton;

  @UiThread
  public OnboardingPage2_ViewBinding(final OnboardingPage2 target, View source) {
    this.target = target;

    View view;
    target.mVenueNameEditText = Utils.findRequiredViewAsType(source, R.id.venuename_edittext, "field 'mVenueNameEditText'", EditText.class);
    target.mRoleEditText = Utils.findRequiredViewAsType(source, R.id.role_edittext, "field 'mRoleEditText'", EditText.class);
    target.mInventoryFrequency = Utils.findRequiredViewAsType(source, R.id.inventory_frequency, "field 'mInventoryFrequency'", Spinner.class);
    target.mInventoryEffort = Utils.findRequiredViewAsType(source, R.id.inventory_effort, "field 'mInventoryEffort'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.nextToPage3, "method 'goToNext'");
    nextButton = view;
    // ButterKnife's debouncing listener ignores clicks that arrive right after one it has just
    // handled, so a quick double tap does not run goToNext twice.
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
    OnboardingPage2 target = this.target;
    // A second unbind finds target already null and throws here, before it touches the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVenueNameEditText = null;
    target.mRoleEditText = null;
    target.mInventoryFrequency = null;
    target.mInventoryEffort = null;

    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
