/*
 * Butter Knife binding that looks up the capacity field, unit spinner and title of
 * CreateType5SetCapacity in the given view tree after the base binding runs, and nulls them again
 * in unbind().
 */
package com.android.partender.ui.createtype;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.partender.R;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity_ViewBinding;

public class CreateType5SetCapacity_ViewBinding extends BaseCreateTypeActivity_ViewBinding {
  public CreateType5SetCapacity target;

  @UiThread
  public CreateType5SetCapacity_ViewBinding(CreateType5SetCapacity target) {
    // The lookup root defaults to the window's decor view, so the content layout must already be
    // in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateType5SetCapacity_ViewBinding(CreateType5SetCapacity target, View source) {
    super(target, source);

    this.target = target;

    target.mCapacityEditText = Utils.findRequiredViewAsType(source, R.id.capacity_edit_text, "field 'mCapacityEditText'", EditText.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.unit_spinner, "field 'mSpinner'", Spinner.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.selectUnitsTitle, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateType5SetCapacity target = this.target;
    // Throws on a second call. The target reference is cleared first, so the binding holds no
    // activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCapacityEditText = null;
    target.mSpinner = null;
    target.mTitle = null;

    super.unbind();
  }
}
