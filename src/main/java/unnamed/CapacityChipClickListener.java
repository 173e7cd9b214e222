/*
 * Changes the set it was given in place, so the owner sees each chip's choice directly.
 */
package unnamed;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.welmetro.core.models.offline.Capacity;

import java.util.Set;

/**
 * Keeps the selected set in step with a filter chip's checked state.
 */
public class CapacityChipClickListener implements View.OnClickListener {
    public final Set<Capacity> selected;
    public final Capacity capacity;

    public CapacityChipClickListener(Set<Capacity> selected, Capacity capacity) {
        this.selected = selected;
        this.capacity = capacity;
    }

    @Override
    public void onClick(View view) {
        // The view must be a Chip for this cast; by the time onClick runs the chip has already
        // toggled, so isChecked gives its new state.
        if (((Chip) view).isChecked()) {
            selected.add(capacity);
        } else {
            selected.remove(capacity);
        }
    }
}
