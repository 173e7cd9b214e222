/*
 * ButterKnife binding for LevelBottlesActivity that assigns its three view fields by resource id
 * and clears them again on unbind. It holds the target until unbind, which can run only once.
 */
package com.android.partender.ui.bar;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.partender.R;

public class LevelBottlesActivity_ViewBinding implements Unbinder {
  public LevelBottlesActivity target;

  @UiThread
  public LevelBottlesActivity_ViewBinding(LevelBottlesActivity target) {
    // Uses the window's decor view as the root searched for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelBottlesActivity_ViewBinding(LevelBottlesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type,
    // so the layout must define all three ids.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeHint = Utils.findRequiredView(source, R.id.swipeHint, "field 'mSwipeHint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelBottlesActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mProgressBar = null;
    target.mSwipeHint = null;
  }
}
