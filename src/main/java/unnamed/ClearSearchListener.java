package unnamed;

import android.view.View;

import com.android.partender.ui.bar.TypeList;

/**
 * Empties the search box; its text watcher runs the query again.
 */
public class ClearSearchListener implements View.OnClickListener {
    public final TypeList activity;

    public ClearSearchListener(TypeList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mSearchBar.setText("");
    }
}
