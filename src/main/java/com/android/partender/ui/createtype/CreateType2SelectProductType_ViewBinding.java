/*
 * Butter Knife binding for CreateType2SelectProductType. It looks up the list, title image and
 * title text views and writes them into the activity's fields, after the base binding has bound
 * the shared views. unbind() reverses this.
 */
package com.android.partender.ui.createtype;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.partender.R;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity_ViewBinding;
import com.android.partender.ui.view.NetworkDiskImageView;

public class CreateType2SelectProductType_ViewBinding extends BaseCreateTypeActivity_ViewBinding {
  public CreateType2SelectProductType target;

  @UiThread
  public CreateType2SelectProductType_ViewBinding(CreateType2SelectProductType target) {
    // With no view given, lookups start from the window's decor view, so these views must already
    // be in the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateType2SelectProductType_ViewBinding(CreateType2SelectProductType target,
      View source) {
    super(target, source);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
    target.mTitleImage = Utils.findRequiredViewAsType(source, R.id.productTypeIconTitle, "field 'mTitleImage'", NetworkDiskImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.containerTypeTitle, "field 'mTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateType2SelectProductType target = this.target;
    // A second unbind() fails here instead of clearing the fields twice. target is nulled before
    // the fields, so the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTitleImage = null;
    target.mTitleName = null;

    super.unbind();
  }
}
