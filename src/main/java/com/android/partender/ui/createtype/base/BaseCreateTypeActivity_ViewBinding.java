/*
 * Butter Knife binding for the base activity's toolbar: the constructor finds R.id.toolbar under
 * the root and throws if it is missing or not a Toolbar, and unbind nulls it. Subclass bindings,
 * such as the summary screen's, extend this class and call its unbind last.
 */
package com.android.partender.ui.createtype.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.partender.R;

public class BaseCreateTypeActivity_ViewBinding implements Unbinder {
  public BaseCreateTypeActivity target;

  @UiThread
  public BaseCreateTypeActivity_ViewBinding(BaseCreateTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseCreateTypeActivity_ViewBinding(BaseCreateTypeActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  /**
   * Subclass unbinds must call this to clear the toolbar and target; a second call throws.
   */
  @CallSuper
  @Override
  public void unbind() {
    BaseCreateTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
