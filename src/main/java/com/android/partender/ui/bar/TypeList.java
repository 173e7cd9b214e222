/*
 * Lets the user pick a product type for the section passed in the intent. The adapter is requeried
 * on every search-text change and on every change to the capacity chips, which come back from
 * CapacityFilterActivity through onActivityResult. A row click runs AddTypeTask on mDbExecutor,
 * which calls the provider's cleanupOrder and then queues ProductInstSaveTask on genExecutor to
 * update siblings and create the instance through the conductor. The footer instead opens type
 * creation. Lifecycle calls are forwarded to the adapter so that query results are applied only
 * while started.
 */
package com.android.partender.ui.bar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.android.partender.core.db.providers.TypeLocalProvider;
import com.android.partender.metrics.virtual_venue.AddProductMetrics;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.ui.createtype.CreateType1SetName;
import com.android.partender.utils.AndroidAnimUtils;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.IntentUtils;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.welmetro.core.models.offline.Capacity;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.impl.conductor.conductors.ProductInstConductor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Scheduler;

import unnamed.ClearSearchListener;
import unnamed.CapacityChipCloseListener;

/**
 * Activity for picking a product type to add to a section, with a search bar and capacity filters.
 */

public class TypeList extends WelmetroActivity implements View.OnClickListener {

  /**
   * Shortcut with no anchor instance, so cleanupOrder later receives a null mCreateBelow.
   */
  public static void start(ProductInstOfSection section, OffSection area) {
    start(section, area, null);
  }

  /**
   * The section goes into bundle slot 0 and the optional anchor into slot 1; onCreate reads them
   * back by the same indexes, so both sides must change together. The upward transition pairs with
   * the downward one in onBackPressed.
   */
  public static void start(ProductInstOfSection section, OffSection area, @Nullable OffProductInst createBelow) {
    Intent intent = new Intent(section, TypeList.class);
    IntentUtils.addSerializableToBundle(intent, area, 0);
    if (createBelow != null) {
      IntentUtils.addSerializableToBundle(intent, createBelow, 1);
    }
    section.startActivity(intent);
    AndroidAnimUtils.ActivityTransitionUp(section);
  }

  @Override
  public boolean emergencyProceduresEnabled() {
    return true;
  }

  /**
   * Section that receives the new product instance; if it or its id is null, onCreate shows an
   * error and finishes.
   */
  @Nullable
  public OffSection mParent;

  /**
   * Existing instance the new one is placed relative to; stays null when the caller passed none.
   */
  @Nullable
  public OffProductInst mCreateBelow;

  @Inject
  public ProductInstConductor mProdConductor;

  @Inject
  public LocalProvider<OffProductInst, OffSection> mProdLocalProvider;

  @Inject
  public LocalProvider<OffType, OffEstab> mTypeOffEstabLocalProvider;

  /**
   * Runs the second stage, ProductInstSaveTask, once AddTypeTask has finished on mDbExecutor.
   */
  @Inject
  @Named("GEN_EXECUTOR")
  public ExecutorService genExecutor;

  @Inject @Named("DB_SCHEDULER")
  public Scheduler dbScheduler;

  @BindView(R.id.toolbar)
  public Toolbar mToolbar;

  @BindView(R.id.search_bar)
  public EditText mSearchBar;

  @BindView(R.id.type_listview)
  public RecyclerView mListView;

  @BindView(R.id.search_bar_input_layout)
  public TextInputLayout searchBarInputLayout;

  @BindView(R.id.capacity_filter_group)
  public ChipGroup capacityFilterGroup;


  /**
   * Created in onCreate only after the parent check, so it stays null when onCreate finished
   * early; onStart and onStop test for that.
   */
  public TypesSectionedAdapter mTypesAdapter;

  public LayoutInflater inflater;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setParContentView(R.layout.add_bottle_fragment);
    // Injection has to come before the adapter construction below, which reads dbScheduler and
    // mTypeOffEstabLocalProvider.
    PartenderApplication.inject(this);
    mParent = (OffSection) IntentUtils.getSerializableFromBundle(getIntent(), 0);
    inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mCreateBelow = (OffProductInst) IntentUtils.getSerializableFromBundle(getIntent(), 1);
    if (mParent == null || mParent.id == null) {
      AndroidUtils.toast(this, this.getString(R.string.internal_error));
      finish();
      return;
    }

    setSupportActionBar(mToolbar);

    mSearchBar.requestFocus();

    // Footer click: create a new type named after the current search text.
    View.OnClickListener createClickListener = new View.OnClickListener() {

      @Override
      public void onClick(final View view) {
        CreateType1SetName.start(TypeList.this, mSearchBar.getText().toString(), mParent, mCreateBelow);
        TypeList.this.finish();
      }
    };
    // The injected type provider is cast to TypeLocalProvider, so it must be that class. The
    // activity itself is the row click listener, so row taps land in onClick.
    mTypesAdapter = new TypesSectionedAdapter(this, dbScheduler, (TypeLocalProvider) mTypeOffEstabLocalProvider, this, createClickListener);

    mListView.setAdapter(mTypesAdapter);
    mListView.setLayoutManager(new LinearLayoutManager(this));

    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setTitle(R.string.add_bottle);
      ab.setHomeAsUpIndicator(R.drawable.ic_menu_chevron_left);
      ab.setDisplayHomeAsUpEnabled(true);
    }

    // Re-run the adapter's query as the user types in the search box
    mSearchBar.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

        // Kept so refreshCapacityFilters can requery with the same text. The filter set is copied
        // because the adapter keeps the list it receives and reuses it in onStart.
        currentQuery = s.toString();
        mTypesAdapter.startQuery(currentQuery, new ArrayList<>(capacityFilters));
        // Chips are hidden for an empty query, matching the adapter, which lists all types and
        // ignores capacities when the query is empty.
        if (TextUtils.isEmpty(currentQuery)) {
          capacityFilterGroup.setVisibility(View.GONE);
        } else {
          capacityFilterGroup.setVisibility(View.VISIBLE);
        }
      }
    });

    searchBarInputLayout.setEndIconOnClickListener(new ClearSearchListener(this));
  }

  /**
   * Null until the first text change; a chip change before that sends null, which the adapter
   * treats as an empty query.
   */
  public String currentQuery;

  /**
   * Rebuilds every chip from capacityFilters rather than patching the group, so the chips always
   * mirror the set, and each chip's close listener gets its own capacity. The query is rerun at
   * the end so the list matches the chips.
   */
  public final void refreshCapacityFilters() {
    capacityFilterGroup.removeAllViews();
    for (Capacity capacity : capacityFilters) {
      ChipGroup filterGroup = capacityFilterGroup;
      Chip filterChip = (Chip) inflater.inflate(R.layout.capacity_filter_chip, null);
      CharSequence displayName = capacity.getDisplayName();
      filterChip.setText(displayName);
      filterGroup.addView(filterChip);
      filterChip.setCloseIconVisible(true);
      filterChip.setCheckable(false);
      filterChip.setOnCloseIconClickListener(
        new CapacityChipCloseListener(TypeList.this, capacity));
    }

    mTypesAdapter.startQuery(currentQuery, new ArrayList<>(capacityFilters));
  }

  /**
   * A set, so each capacity shows at most one chip; chip order follows the HashSet's iteration,
   * not the order in which filters were picked.
   */
  public Set<Capacity> capacityFilters = new HashSet<>();

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (Activity.RESULT_OK == resultCode) {
      if (data != null) {
        // Result of the capacity filter picker
        if (432 == requestCode) {
          // The returned set replaces the current filters instead of merging with them, since the
          // picker was opened with the full current set.
          capacityFilters.clear();
          Set<Capacity> returned = (Set<Capacity>) IntentUtils.getSerializableFromBundle(data, 0);
          capacityFilters.addAll(returned);
          refreshCapacityFilters();
        }
      }
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    AndroidAnimUtils.ActivityTransitionDown(this);
  }

  /**
   * Receives the OffType that onBindViewHolder stored as the row's tag. Whether the add is
   * submitted or an error toast is shown, the screen closes right away, while the save continues
   * on the executors.
   */
  @Override
  public void onClick(View view) {
    final OffType type = TypesSectionedAdapter.getTypeFromView(view);


    // cleanupOrder is called through AndroidLocalParObjectProvider, so the injected provider must
    // be an instance of it or this cast throws.
    AndroidLocalParObjectProvider<OffProductInst, OffSection> provider =
        (AndroidLocalParObjectProvider<OffProductInst, OffSection>) mProdLocalProvider;

    if (type != null && !TextUtils.isEmpty(type.uri) &&
        mParent != null && mParent.id != null) {
      mDbExecutor.submit(new AddTypeTask(this, type, provider));
      AddProductMetrics.ProductTypeAdded();
    } else {
      AndroidUtils.toast(this, this.getString(R.string.internal_error));
    }

    onBackPressed();
  }

  /**
   * First stage, run on mDbExecutor: builds a new instance from the parent id and type uri, asks
   * the provider's cleanupOrder for a result, then hands off to genExecutor.
   */
  public class AddTypeTask implements Runnable {
    public final AndroidLocalParObjectProvider provider;
    public final TypeList typeList;
    public final OffType type;

    public AddTypeTask(TypeList typeList,
                       OffType type,
                       AndroidLocalParObjectProvider provider) {
      this.typeList = typeList;
      this.type = type;
      this.provider = provider;
    }

    @Override
    public void run() {
      OffProductInst incog = new OffProductInst(typeList.mParent.id, type.uri);
      // The pair's integer becomes the fourth argument of the instance created later; its list
      // holds existing instances that are updated before that create.
      final Pair<Integer, List<OffProductInst>> pair = provider.cleanupOrder(this.typeList.mParent, incog, this.typeList.mCreateBelow);
      typeList.genExecutor.submit(new ProductInstSaveTask(this, pair, incog));

    }

    /**
     * Second stage, run on genExecutor; it reads mParent from the enclosing TypeList and type from
     * the enclosing AddTypeTask.
     */
    public class ProductInstSaveTask implements Runnable {
      public final AddTypeTask addTask;
      public final Pair<Integer, List<OffProductInst>> pair;
      public final OffProductInst inst;

      public ProductInstSaveTask(AddTypeTask addTypeTask, Pair<Integer, List<OffProductInst>> pair, OffProductInst productInst) {
        this.addTask = addTypeTask;
        this.pair = pair;
        this.inst = productInst;
      }

      @Override
      public void run() {
        // Siblings are updated only when cleanupOrder returned a non-empty list; the create that
        // follows runs either way.
        if (pair.second != null && pair.second.size() > 0) {
          typeList.mProdConductor.update(mParent, pair.second);
        }
        // Reuses incog's id, so the saved instance carries the same id that was passed to
        // cleanupOrder.
        typeList.mProdConductor.create(new OffProductInst(inst.id, mParent.id, type.uri, pair.first));

      }

    }

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_capacity_filter, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      case R.id.action_capacity_filter:
        // The current set is passed in so the picker starts from the existing filters; its answer
        // is handled in onActivityResult under request code 432.
        CapacityFilterActivity.startForResult(this, capacityFilters);
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Forwarded so the adapter applies results only while the activity is started.
   */
  @Override
  public void onStart() {
    super.onStart();
    if (mTypesAdapter != null) {
      mTypesAdapter.onStart();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (mTypesAdapter != null) {
      mTypesAdapter.onStop();
    }
  }

}
