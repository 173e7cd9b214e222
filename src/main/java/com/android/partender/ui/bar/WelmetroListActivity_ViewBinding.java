/*
 * Binds WelmetroListActivity's view fields to views found under a root view, through ButterKnife,
 * and routes FAB clicks to fabClicked. The constructor looks up each view by id and fails if one
 * is missing or has the wrong type. unbind reverses this by setting the fields to null and
 * removing the click listener, and it may be called only once per binding.
 */
package com.android.partender.ui.bar;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.partender.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class WelmetroListActivity_ViewBinding implements Unbinder {
  public WelmetroListActivity target;

  public View fabView;

  @UiThread
  public WelmetroListActivity_ViewBinding(WelmetroListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelmetroListActivity_ViewBinding(final WelmetroListActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The FAB is found untyped so that the same view can be cast into mFab and also kept as
    // fabView for unbind.
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'fabClicked'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    // The debouncing listener filters out rapid repeat taps before calling fabClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fabClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyLayoutContainer, "field 'mEmptyView'", FrameLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSwipeRefreshLayout2 = Utils.findRequiredViewAsType(source, R.id.swipeRefresh2, "field 'mSwipeRefreshLayout2'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WelmetroListActivity target = this.target;
    // A null target marks the binding as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mFab = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mSwipeRefreshLayout = null;
    target.mSwipeRefreshLayout2 = null;

    // Removes the listener so the view no longer calls into the activity after unbinding.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
