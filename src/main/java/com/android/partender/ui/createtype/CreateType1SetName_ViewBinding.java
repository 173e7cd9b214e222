/*
 * Binds and releases the name field of CreateType1SetName on top of the base class bindings. The
 * one-argument constructor binds against the window's decor view. unbind clears the field, then
 * the base bindings, and throws if it is called twice.
 */
package com.android.partender.ui.createtype;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.partender.R;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity_ViewBinding;

public class CreateType1SetName_ViewBinding extends BaseCreateTypeActivity_ViewBinding {
  public CreateType1SetName target;

  @UiThread
  public CreateType1SetName_ViewBinding(CreateType1SetName target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateType1SetName_ViewBinding(CreateType1SetName target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or the view is not an EditText.
    target.mBrandName = Utils.findRequiredViewAsType(source, R.id.enter_brand_name_edittext, "field 'mBrandName'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateType1SetName target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrandName = null;

    super.unbind();
  }
}
