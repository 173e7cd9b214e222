/*
 * Binds LoadActivity's toolbar and loading-text fields to views in its layout, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, and
 * findRequiredViewAsType throws when a view is absent or of the wrong type, so the layout must
 * already be set when binding happens.
 */
package com.android.partender.ui.intro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.partender.R;

public class LoadActivity_ViewBinding implements Unbinder {
  public LoadActivity target;

  @UiThread
  public LoadActivity_ViewBinding(LoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadActivity_ViewBinding(LoadActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.loadingTextView = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadActivity target = this.target;
    // A second unbind call throws here, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.loadingTextView = null;
  }
}
