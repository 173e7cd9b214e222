/*
 * Connects a CapacityFilterActivity to its layout. The constructor looks up six views by id and
 * assigns them to the activity's fields. It then attaches click listeners to two more views that
 * call onClearPressed and onDonePressed. unbind reverses this by nulling the fields and detaching
 * the listeners. It may run only once; a second call throws IllegalStateException.
 */
package com.android.partender.ui.bar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.partender.R;
import com.google.android.material.chip.ChipGroup;

// Generated code from Butter Knife. Do not modify!
public class CapacityFilterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, and that null is what marks the bindings as
   * cleared.
   */
  public CapacityFilterActivity target;

  /**
   * Kept only so that unbind can detach this view's listener; the same holds for doneView.
   */
  public View clearView;

  public View doneView;

  @UiThread
  public CapacityFilterActivity_ViewBinding(CapacityFilterActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapacityFilterActivity_ViewBinding(final CapacityFilterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class; the
    // quoted text names the field in that error.
    target.commonChipGroup = Utils.findRequiredViewAsType(source, R.id.common_filters_chips, "field 'commonChipGroup'", ChipGroup.class);
    target.commonFilterText = Utils.findRequiredViewAsType(source, R.id.common_filters_text, "field 'commonFilterText'", TextView.class);
    target.customFilterLabel = Utils.findRequiredViewAsType(source, R.id.custom_filters_text, "field 'customFilterLabel'", TextView.class);
    target.customChipGroup = Utils.findRequiredViewAsType(source, R.id.custom_filters_chips, "field 'customChipGroup'", ChipGroup.class);
    target.createCustomFilterText = Utils.findRequiredViewAsType(source, R.id.create_custom_filter_text, "field 'createCustomFilterText'", EditText.class);
    target.customTemplateChipGroup = Utils.findRequiredViewAsType(source, R.id.custom_filter_templates_chips, "field 'customTemplateChipGroup'", ChipGroup.class);
    view = Utils.findRequiredView(source, R.id.clear_filters, "method 'onClearPressed'");
    clearView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onClearPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'onDonePressed'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDonePressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CapacityFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.commonChipGroup = null;
    target.commonFilterText = null;
    target.customFilterLabel = null;
    target.customChipGroup = null;
    target.createCustomFilterText = null;
    target.customTemplateChipGroup = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // view reference.
    clearView.setOnClickListener(null);
    clearView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
