/*
 * Connects DeleteDialogActivity's annotated fields and click handlers to the views of its layout,
 * and undoes those links on unbind. The constructor fills mName, mBody1, mBody2 and mConfirmDelete
 * from required views, then attaches debouncing click listeners that call deleteConfirm and
 * deleteCancel. The two clicked views are kept in fields so unbind can remove their listeners.
 * unbind can run only once.
 */
package com.android.partender.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.partender.R;

public class DeleteDialogActivity_ViewBinding implements Unbinder {
  public DeleteDialogActivity target;

  public View confirmView;

  public View cancelView;

  @UiThread
  public DeleteDialogActivity_ViewBinding(DeleteDialogActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteDialogActivity_ViewBinding(final DeleteDialogActivity target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.name_edittext, "field 'mName'", EditText.class);
    target.mBody1 = Utils.findRequiredViewAsType(source, R.id.delete_body1, "field 'mBody1'", TextView.class);
    target.mBody2 = Utils.findRequiredViewAsType(source, R.id.delete_body2, "field 'mBody2'", TextView.class);
    // The confirm view is both the mConfirmDelete field and the deleteConfirm click target, so one
    // lookup is followed by a cast to Button.
    view = Utils.findRequiredView(source, R.id.delete_confirm, "field 'mConfirmDelete' and method 'deleteConfirm'");
    target.mConfirmDelete = Utils.castView(view, R.id.delete_confirm, "field 'mConfirmDelete'", Button.class);
    confirmView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has
    // settled, so deleteConfirm does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deleteConfirm();
      }
    });
    // The cancel view has no field in the activity; it is kept only here so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.delete_cancel, "method 'deleteCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deleteCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteDialogActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of reaching
    // the cleared fields and views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mBody1 = null;
    target.mBody2 = null;
    target.mConfirmDelete = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
