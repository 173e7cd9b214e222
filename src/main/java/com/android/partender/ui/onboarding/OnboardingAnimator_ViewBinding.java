/*
 * Assigns OnboardingAnimator's three card fields from the given source view, which the animator
 * passes as the activity's root view, and clears them on unbind.
 */
package com.android.partender.ui.onboarding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.partender.R;

public class OnboardingAnimator_ViewBinding implements Unbinder {
  public OnboardingAnimator target;

  @UiThread
  public OnboardingAnimator_ViewBinding(OnboardingAnimator target, View source) {
    this.target = target;

    // Each card must exist in the source and be a CardView, or the lookup fails immediately.
    target.mPage1 = Utils.findRequiredViewAsType(source, R.id.page1, "field 'mPage1'", CardView.class);
    target.mPage2 = Utils.findRequiredViewAsType(source, R.id.page2, "field 'mPage2'", CardView.class);
    target.mPage3 = Utils.findRequiredViewAsType(source, R.id.page3, "field 'mPage3'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingAnimator target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPage1 = null;
    target.mPage2 = null;
    target.mPage3 = null;
  }
}
