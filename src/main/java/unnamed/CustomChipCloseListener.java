/*
 * Close-icon handler for one saved custom capacity chip, bound to that capacity and its filter
 * screen.
 */
package unnamed;

import android.view.View;

import com.android.partender.ui.bar.CapacityFilterActivity;
import com.welmetro.core.models.offline.Capacity;

import java.util.HashSet;

/**
 * Forgets a saved custom capacity: it leaves the custom and the selected sets and the saved list.
 */
public class CustomChipCloseListener implements View.OnClickListener {
    public final CapacityFilterActivity activity;
    public final Capacity capacity;

    public CustomChipCloseListener(CapacityFilterActivity activity, Capacity capacity) {
        this.activity = activity;
        this.capacity = capacity;
    }

    @Override
    public void onClick(View view) {
        activity.customCapacities.remove(capacity);
        activity.selectedCapacities.remove(capacity);
        // Saves a fresh HashSet copy of the remaining custom capacities under the same key that
        // CustomFilterTextWatcher writes.
        activity.keyValueStorage.putSerializable("SAVED_CUSTOM_CAPACITY_FILTER_KEY", new HashSet<>(activity.customCapacities));
        // Chips are redrawn only after both sets and the saved copy have changed, so they are
        // built from a selection without this capacity.
        activity.addCustomChips(activity.selectedCapacities);
    }
}
