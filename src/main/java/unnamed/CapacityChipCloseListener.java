/*
 * Close-icon handler for one capacity filter chip on the type list screen.
 */
package unnamed;

import android.view.View;

import com.android.partender.ui.bar.TypeList;
import com.welmetro.core.models.offline.Capacity;

/**
 * Drops one capacity filter from the type search and runs it again.
 */
public class CapacityChipCloseListener implements View.OnClickListener {
    public final TypeList activity;
    public final Capacity capacity;

    public CapacityChipCloseListener(TypeList activity, Capacity capacity) {
        this.activity = activity;
        this.capacity = capacity;
    }

    @Override
    public void onClick(View view) {
        // Removal comes before the refresh so the refresh sees the set without this capacity;
        // removing an absent capacity changes nothing.
        activity.capacityFilters.remove(capacity);
        activity.refreshCapacityFilters();
    }
}
