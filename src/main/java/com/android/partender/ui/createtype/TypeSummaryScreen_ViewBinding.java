/*
 * Binds TypeSummaryScreen's annotated view fields to views under a root view, after the base
 * binding has bound the toolbar, and nulls them again on unbind. Each lookup goes through Butter
 * Knife's Utils.findRequiredViewAsType, which throws if the id is missing or the view has the
 * wrong type, and names the field in the message.
 */
package com.android.partender.ui.createtype;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.partender.R;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity_ViewBinding;

public class TypeSummaryScreen_ViewBinding extends BaseCreateTypeActivity_ViewBinding {
  public TypeSummaryScreen target;

  @UiThread
  public TypeSummaryScreen_ViewBinding(TypeSummaryScreen target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeSummaryScreen_ViewBinding(TypeSummaryScreen target, View source) {
    // The base binding runs first, so mToolbar is bound before this class's fields.
    super(target, source);

    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingType, "field 'mProgressBar'", ProgressBar.class);
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.mainViewContainer, "field 'mMainView'", ScrollView.class);
    target.mBrandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'mBrandName'", TextView.class);
    target.mCapacity = Utils.findRequiredViewAsType(source, R.id.capacity, "field 'mCapacity'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.bottle_image, "field 'mImageView'", ImageView.class);
    target.mIsMeasurableButton = Utils.findRequiredViewAsType(source, R.id.measurable, "field 'mIsMeasurableButton'", Button.class);
    target.mProductType = Utils.findRequiredViewAsType(source, R.id.product_type, "field 'mProductType'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.container_type, "field 'mContainerType'", TextView.class);
  }

  @Override
  public void unbind() {
    TypeSummaryScreen target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mMainView = null;
    target.mBrandName = null;
    target.mCapacity = null;
    target.mImageView = null;
    target.mIsMeasurableButton = null;
    target.mProductType = null;

    // The base unbind runs last and clears the toolbar and its own target reference.
    super.unbind();
  }
}
