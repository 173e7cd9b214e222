/*
 * Butter Knife binding that writes the top label, radio group, measurable radio button,
 * description label and description text of CreateType6IsMeasurable into the activity's fields
 * after the base binding, and clears them in unbind().
 */
package com.android.partender.ui.createtype;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.partender.R;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity_ViewBinding;

public class CreateType6IsMeasurable_ViewBinding extends BaseCreateTypeActivity_ViewBinding {
  public CreateType6IsMeasurable target;

  @UiThread
  public CreateType6IsMeasurable_ViewBinding(CreateType6IsMeasurable target) {
    // Uses the window's decor view as the root, so every required id must be inside the activity's
    // current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateType6IsMeasurable_ViewBinding(CreateType6IsMeasurable target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws with the quoted field name if its id is missing or belongs to another
    // view type, so a missing view fails here instead of showing up later as a null field.
    target.mTopLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'mTopLabel'", TextView.class);
    target.mMeasurableRadioGroup = Utils.findRequiredViewAsType(source, R.id.inventorytime_radiogroup, "field 'mMeasurableRadioGroup'", RadioGroup.class);
    target.mMeasurableRadioButton = Utils.findRequiredViewAsType(source, R.id.measurable, "field 'mMeasurableRadioButton'", RadioButton.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.measurable_desc_label, "field 'mLabel'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.measureable_desc, "field 'mDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateType6IsMeasurable target = this.target;
    // Only one unbind() is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLabel = null;
    target.mMeasurableRadioGroup = null;
    target.mMeasurableRadioButton = null;
    target.mLabel = null;
    target.mDescription = null;

    super.unbind();
  }
}
