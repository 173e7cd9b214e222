/*
 * Butter Knife binding that fills the list and title fields of CreateType3ContainerType from the
 * given view tree, on top of the base binding, and clears them again in unbind().
 */
package com.android.partender.ui.createtype;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.partender.R;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity_ViewBinding;

public class CreateType3ContainerType_ViewBinding extends BaseCreateTypeActivity_ViewBinding {
  public CreateType3ContainerType target;

  @UiThread
  public CreateType3ContainerType_ViewBinding(CreateType3ContainerType target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateType3ContainerType_ViewBinding(CreateType3ContainerType target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or belongs to
    // another view type, so a layout without these views stops binding here.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
    target.mContainerTypeTitle = Utils.findRequiredViewAsType(source, R.id.containerTypeTitle, "field 'mContainerTypeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateType3ContainerType target = this.target;
    // Only the first unbind() succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mContainerTypeTitle = null;

    super.unbind();
  }
}
