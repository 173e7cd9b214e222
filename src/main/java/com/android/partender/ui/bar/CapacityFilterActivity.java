package com.android.partender.ui.bar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.utils.AndroidAnimUtils;
import com.android.partender.utils.IntentUtils;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.common.base.Optional;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.models.offline.Capacity;
import com.welmetro.core.models.offline.CapacityUnit;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import unnamed.CapacityChipClickListener;
import unnamed.CustomChipCloseListener;
import unnamed.CustomFilterInputFilter;
import unnamed.CustomFilterTextWatcher;

/**
 * Dialog-style screen for picking capacity filters from preset chips and saved custom chips. The
 * selection is returned as a Serializable set under CAPACITY_FILTER_ID.
 */
public class CapacityFilterActivity extends Activity {

    /**
     * Request code returned to callers so they can match it in onActivityResult.
     */
    public static final int CAPACITY_FILTER_ACTIVITY = 432;
    public static final int CAPACITY_FILTER_ID = 0;

    @BindView(R.id.common_filters_chips)
    public ChipGroup commonChipGroup;
    @BindView(R.id.common_filters_text)
    public TextView commonFilterText;
    @BindView(R.id.custom_filters_text)
    public TextView customFilterLabel;
    @BindView(R.id.custom_filters_chips)
    public ChipGroup customChipGroup;
    @BindView(R.id.create_custom_filter_text)
    public EditText createCustomFilterText;
    @BindView(R.id.custom_filter_templates_chips)
    public ChipGroup customTemplateChipGroup;

    @Inject
    public SimpleKeyValueStorage keyValueStorage;

    public LayoutInflater inflater;
    public Map<Chip, Capacity> chipCapacities;
    public Set<Capacity> selectedCapacities = new HashSet<>();
    public Set<Capacity> customCapacities = new HashSet<>();

    /**
     * Preset chips in display order. Matching uses Capacity equality, so these values must equal
     * the ones stored in filters.
     */
    public static final List<Capacity> presetCapacities = Arrays.asList(
            new Capacity(12.0, CapacityUnit.OUNCE),
            new Capacity(700.0, CapacityUnit.MILLILITER),
            new Capacity(750.0, CapacityUnit.MILLILITER),
            new Capacity(1.0, CapacityUnit.LITER),
            new Capacity(1.75, CapacityUnit.LITER),
            new Capacity(5.17, CapacityUnit.GALLON),
            new Capacity(7.75, CapacityUnit.GALLON),
            new Capacity(15.5, CapacityUnit.GALLON)
    );

    public static int startForResult(Activity activity, Set<Capacity> currentCapacityFilter) {
        Intent startIntent = new Intent(activity, CapacityFilterActivity.class);
        // The set must be Serializable, or the cast fails. The HashSet used by this screen
        // satisfies this.
        IntentUtils.addSerializableToBundle(startIntent, (Serializable) currentCapacityFilter, CAPACITY_FILTER_ID);
        activity.startActivityForResult(startIntent, CAPACITY_FILTER_ACTIVITY);
        AndroidAnimUtils.ActivityTransitionUp(activity);
        return CAPACITY_FILTER_ACTIVITY;
    }

    public final Chip createChip(Capacity capacity, boolean checked, ChipGroup chipGroup, Set<Capacity> selected) {
        // Inflated without a parent, so layout params are set only when the chip is added to its
        // group.
        Chip chip = (Chip) inflater.inflate(R.layout.capacity_filter_chip, null, false);
        chip.setText(capacity.getDisplayName());
        chip.setChecked(checked);
        chipGroup.addView(chip);
        // The listener changes the shared selected set, not the checked state passed in.
        chip.setOnClickListener(new CapacityChipClickListener(selected, capacity));
        return chip;
    }


    /**
     * The argument is changed: presets it contains are removed, so what remains are the non-preset
     * capacities left to the custom chips.
     */
    public final void addCommonChips(Set<Capacity> selectedCapacities) {
        commonChipGroup.removeAllViews();
        for (Capacity capacity : presetCapacities) {
            boolean checked = selectedCapacities.contains(capacity);
            createChip(capacity, checked, commonChipGroup, this.selectedCapacities);
            if (checked) {
                selectedCapacities.remove(capacity);
            }
        }
    }

    public final void setupCustomFilter(Set<Capacity> selectedCapacities) {
        createCustomFilterText.addTextChangedListener(new CustomFilterTextWatcher(this));
        createCustomFilterText.setFilters(new InputFilter[]{new CustomFilterInputFilter(this)});
        // Custom capacities saved earlier persist across opens under this key. If none are saved,
        // the custom label keeps its layout default.
        Optional optionalPreviousCustom = keyValueStorage.getSerializable("SAVED_CUSTOM_CAPACITY_FILTER_KEY");
        if (optionalPreviousCustom.isPresent()) {
            customCapacities.addAll((Collection<Capacity>) optionalPreviousCustom.get());
            addCustomChips(selectedCapacities);
        }
    }

    public final void addCustomChips(Set<Capacity> selectedCapacities) {
        customChipGroup.removeAllViews();
        if (customCapacities.isEmpty()) {
            customFilterLabel.setVisibility(View.GONE);
        } else {
            customFilterLabel.setVisibility(View.VISIBLE);
            for (Capacity capacity : customCapacities) {
                boolean checked = selectedCapacities.contains(capacity);
                Chip chip = createChip(capacity, checked, customChipGroup, this.selectedCapacities);
                chip.setCloseIconVisible(true);
                chip.setOnCloseIconClickListener(new CustomChipCloseListener(this, capacity));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AndroidAnimUtils.ActivityTransitionDown(this);
    }

    @OnClick(R.id.clear_filters)
    public void onClearPressed() {
        selectedCapacities.clear();
        addCommonChips(selectedCapacities);
        // Only the custom chips are rebuilt; the EditText listeners stay as set up in onCreate.
        addCustomChips(selectedCapacities);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PartenderApplication.inject(this);
        setContentView(R.layout.capacity_filter_activity);
        ButterKnife.bind(this);
        setFinishOnTouchOutside(false);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Set<Capacity> currentCapacityFilter = new HashSet<>();
        if (getIntent() != null) {
            // A missing extra would make addAll throw, so callers should start this screen through
            // startForResult.
            currentCapacityFilter.addAll((Set<Capacity>) IntentUtils.getSerializableFromBundle(getIntent(), CAPACITY_FILTER_ID));
        }
        // The full selection is copied first, because addCommonChips then removes preset entries
        // from currentCapacityFilter.
        selectedCapacities.addAll(currentCapacityFilter);
        addCommonChips(currentCapacityFilter);
        setupCustomFilter(currentCapacityFilter);
    }

    @OnClick(R.id.done)
    public void onDonePressed() {
        Intent returnIntent = new Intent();
        IntentUtils.addSerializableToBundle(returnIntent, (Serializable) selectedCapacities, CAPACITY_FILTER_ID);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
        AndroidAnimUtils.ActivityTransitionDown(this);
    }
}
