/*
 * Connects CreateNamedActivity's annotated view fields and click handlers to the views of its
 * layout, and undoes those links on unbind. The constructor looks up each required view, assigns
 * it to the activity's public field, and installs debouncing click listeners that call
 * createConfirm and createCancel. It keeps both clicked views so unbind can remove their
 * listeners. unbind clears everything once and throws if it is called again.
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

public class CreateNamedActivity_ViewBinding implements Unbinder {
  public CreateNamedActivity target;

  public View confirmView;

  public View cancelView;

  @UiThread
  public CreateNamedActivity_ViewBinding(CreateNamedActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNamedActivity_ViewBinding(final CreateNamedActivity target, View source) {
    this.target = target;

    View view;
    target.mCreateNameTitle = Utils.findRequiredViewAsType(source, R.id.createNameTitle, "field 'mCreateNameTitle'", TextView.class);
    target.mCreateNameEditText = Utils.findRequiredViewAsType(source, R.id.createNameEditText, "field 'mCreateNameEditText'", EditText.class);
    // One view serves as both the mCreateButton field and the createConfirm click target, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.createConfirm, "field 'mCreateButton' and method 'createConfirm'");
    target.mCreateButton = Utils.castView(view, R.id.createConfirm, "field 'mCreateButton'", Button.class);
    confirmView = view;
    // The debouncing listener ignores a click that comes before the previous one has settled, so a
    // fast double tap does not run createConfirm twice.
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
    CreateNamedActivity target = this.target;
    // target is nulled just below, so any second unbind call fails here instead of touching
    // cleared fields.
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
