/*
 * Looks up the five view fields of a TypeList by id once its content view exists, and nulls them
 * again on unbind. A binding serves one target and can be unbound only once.
 */
package com.android.partender.ui.bar;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.partender.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

// Generated code from Butter Knife. Do not modify!
public class TypeList_ViewBinding implements Unbinder {
  public TypeList target;

  @UiThread
  public TypeList_ViewBinding(TypeList target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeList_ViewBinding(TypeList target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.type_listview, "field 'mListView'", RecyclerView.class);
    target.searchBarInputLayout = Utils.findRequiredViewAsType(source, R.id.search_bar_input_layout, "field 'searchBarInputLayout'", TextInputLayout.class);
    target.capacityFilterGroup = Utils.findRequiredViewAsType(source, R.id.capacity_filter_group, "field 'capacityFilterGroup'", ChipGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeList target = this.target;
    // Because target is nulled right after this check, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSearchBar = null;
    target.mListView = null;
    target.searchBarInputLayout = null;
    target.capacityFilterGroup = null;
  }
}
