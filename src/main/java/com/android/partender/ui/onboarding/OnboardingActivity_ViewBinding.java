/*
 * Looks up OnboardingActivity's annotated views by id and assigns them to its fields, then clears
 * them again on unbind. The binding keeps the target so that unbind can run once.
 */
package com.android.partender.ui.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.partender.R;

public class OnboardingActivity_ViewBinding implements Unbinder {
  public OnboardingActivity target;

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    // With no explicit source, views are searched under the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent. The AsType variants also fail if the view is
    // not of the given class.
    target.mViewRoot = Utils.findRequiredView(source, R.id.root, "field 'mViewRoot'");
    target.mPage1 = Utils.findRequiredViewAsType(source, R.id.page1, "field 'mPage1'", CardView.class);
    target.mPage2 = Utils.findRequiredViewAsType(source, R.id.page2, "field 'mPage2'", CardView.class);
    target.mPage3 = Utils.findRequiredViewAsType(source, R.id.page3, "field 'mPage3'", CardView.class);
    target.mProgressContainer = Utils.findRequiredView(source, R.id.progress_container, "field 'mProgressContainer'");
    target.mProgessLabel = Utils.findRequiredViewAsType(source, R.id.progress_spinner_label, "field 'mProgessLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewRoot = null;
    target.mPage1 = null;
    target.mPage2 = null;
    target.mPage3 = null;
    target.mProgressContainer = null;
    target.mProgessLabel = null;
  }
}
