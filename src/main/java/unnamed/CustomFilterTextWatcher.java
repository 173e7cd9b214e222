/*
 * Rebuilds the template chips for the custom capacity field after every edit. Each edit clears the
 * template group and, for a positive number, adds one chip per CapacityUnit. A click on one of
 * those chips adds the capacity to the activity's custom and selected sets, saves the custom set,
 * clears the field and redraws the custom chips.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.android.partender.ui.bar.CapacityFilterActivity;
import com.google.android.material.chip.Chip;
import com.welmetro.core.models.offline.Capacity;
import com.welmetro.core.models.offline.CapacityUnit;

import java.util.HashSet;

/**
 * Offers the typed number in each unit as a template chip; picking one saves it as a custom
 * capacity, selected.
 */
public class CustomFilterTextWatcher implements TextWatcher {
    public final CapacityFilterActivity activity;

    public CustomFilterTextWatcher(CapacityFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing first means empty, unparsable or zero input leaves no template chips behind.
        activity.customTemplateChipGroup.removeAllViews();
        double amount;
        try {
            // An empty field or a lone "." throws here, even though the input filter lets both
            // through.
            amount = Double.parseDouble(s.toString());
        } catch (NumberFormatException e) {
            return;
        }
        // The input filter still admits "0" or "0.0", so a zero amount is stopped here.
        if (amount <= 0) {
            return;
        }
        for (CapacityUnit unit : CapacityUnit.values()) {
            // The capacity is final so the click listener below can capture it, and each unit gets
            // its own instance.
            final Capacity capacity = new Capacity(amount, unit);
            Chip chip = activity.createChip(capacity, false, activity.customTemplateChipGroup, new HashSet<Capacity>());
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.customCapacities.add(capacity);
                    activity.selectedCapacities.add(capacity);
                    // Saves a HashSet copy under the same key that CustomChipCloseListener also
                    // writes.
                    activity.keyValueStorage.putSerializable("SAVED_CUSTOM_CAPACITY_FILTER_KEY", new HashSet<>(activity.customCapacities));
                    // Clearing the field fires this watcher again, which empties the template
                    // group and returns when parsing fails.
                    activity.createCustomFilterText.setText("");
                    activity.addCustomChips(activity.selectedCapacities);
                }
            });
        }
    }
}
