/*
 * Butter Knife binding for CreateType4SelectUntis. It sets the toolbar field and gives each of the
 * four unit views a click listener that calls the matching select method. The four views are kept
 * in fields only so that unbind() can detach their listeners and drop the references.
 */
package com.android.partender.ui.createtype;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.partender.R;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity_ViewBinding;

public class CreateType4SelectUntis_ViewBinding extends BaseCreateTypeActivity_ViewBinding {
  public CreateType4SelectUntis target;

  /**
   * Held so that unbind() can remove its listener; it is null after unbind().
   */
  public View selectMlView;

  public View selectLitersView;

  public View selectFlozView;

  public View selectGallonsView;

  @UiThread
  public CreateType4SelectUntis_ViewBinding(CreateType4SelectUntis target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateType4SelectUntis_ViewBinding(final CreateType4SelectUntis target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for every lookup, and each result is copied to its field before the next
    // lookup overwrites it.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.selectMl, "method 'selectML'");
    selectMlView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap opens the capacity step only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectML();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectLiters, "method 'selectLiters'");
    selectLitersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectLiters();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectFloz, "method 'selectFl'");
    selectFlozView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectFl();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectGallons, "method 'selectGallons'");
    selectGallonsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectGallons();
      }
    });
  }

  @Override
  public void unbind() {
    CreateType4SelectUntis target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound activity.
    selectMlView.setOnClickListener(null);
    selectMlView = null;
    selectLitersView.setOnClickListener(null);
    selectLitersView = null;
    selectFlozView.setOnClickListener(null);
    selectFlozView = null;
    selectGallonsView.setOnClickListener(null);
    selectGallonsView = null;

    super.unbind();
  }
}
