/*
 * Edit filter that checks each change against the whole text it would produce.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import com.android.partender.ui.bar.CapacityFilterActivity;

/**
 * Lets only a decimal number into the custom capacity field.
 */
public class CustomFilterInputFilter implements InputFilter {
    public final CapacityFilterActivity activity;

    public CustomFilterInputFilter(CapacityFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the would-be text from dest before the edit, the new source slice, then dest
        // after it; for example, typing "5" after "1." gives "1.5".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Returning null keeps the edit as typed, and "" drops it; "", "." and "1.2" pass, but
        // "1.2.3" fails.
        return result.matches("\\d*\\.?\\d*") ? null : "";
    }
}
