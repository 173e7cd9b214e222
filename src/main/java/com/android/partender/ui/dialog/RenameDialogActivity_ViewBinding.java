/*
 * Connects RenameDialogActivity's annotated view fields and click handlers to its layout, which
 * uses the same view ids as the create screen. The constructor assigns the title, the edit text
 * and the confirm button from required views. It then installs debouncing listeners that call
 * createConfirm and createCancel, and keeps both clicked views for later. unbind clears the fields
 * and listeners once and throws on any repeat call.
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

public class RenameDialogActivity_ViewBinding implements Unbinder {
  public RenameDialogActivity target;

  public View confirmView;

  public View cancelView;

  @UiThread
  public RenameDialogActivity_ViewBinding(RenameDialogActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenameDialogActivity_ViewBinding(final RenameDialogActivity target, View source) {
    this.target = target;

    View view;
    target.mCreateNameTitle = Utils.findRequiredViewAsType(source, R.id.createNameTitle, "field 'mCreateNameTitle'", TextView.class);
    target.mCreateNameEditText = Utils.findRequiredViewAsType(source, R.id.createNameEditText, "field 'mCreateNameEditText'", EditText.class);
    // The confirm view is both the mCreateButton field and the createConfirm click target, so it
    // is looked up once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.createConfirm, "field 'mCreateButton' and method 'createConfirm'");
    target.mCreateButton = Utils.castView(view, R.id.createConfirm, "field 'mCreateButton'", Button.class);
    confirmView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has
    // settled, so a double tap calls createConfirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.createConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.createCancel, "method 'createCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.createCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenameDialogActivity target = this.target;
    // target is nulled just after this check, so calling unbind a second time throws instead of
    // clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreateNameTitle = null;
    target.mCreateNameEditText = null;
    target.mCreateButton = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
