/*
 * Supplies the labels and ArrayAdapters for two popup menus. One is for bars or sections (insert
 * below, rename, delete); the other is for bottles (insert below, delete). Each label array is
 * built once from the application context and cached in a static field. Every adapter call wraps
 * the cached array in a new ArrayAdapter, using row_popup_list and its text_view.
 */
package com.android.partender.ui.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.android.partender.PartenderApplication;
import com.android.partender.R;

public class WelmetroBasicSpinnerAdapter{
    public static String[] bottlesList;
    public static String[] barsOrSectionsList;


    /**
     * Returns a new adapter on each call, but all of them share the one cached label array.
     */
    public static ArrayAdapter<String> getBarsOrSectionsArrayAdapter() {
        return new ArrayAdapter<String>(
                PartenderApplication.getAppContext(),
                R.layout.row_popup_list,
                R.id.text_view,
                getBarsOrSectionsList());
    }

    public static String[] getBarsOrSectionsList() {
        // Built on first use only. Later calls return the same array, so the labels keep the
        // strings that were resolved the first time.
        if (barsOrSectionsList == null) {
            synchronized (WelmetroBasicSpinnerAdapter.class) {

                Context context = PartenderApplication.getAppContext();

                // Array position is the row position in the popup: 0 is insert below, 1 is rename
                // and 2 is delete.
                barsOrSectionsList = new String[3];
                barsOrSectionsList[0] = context.getString(R.string.insert_below);
                barsOrSectionsList[1] = context.getString(R.string.rename);
                barsOrSectionsList[2] = context.getString(R.string.delete);
            }
        }
        return barsOrSectionsList;
    }


    /**
     * Returns a new adapter on each call over the shared bottles array.
     */
    public static ArrayAdapter<String> getBottlesArrayAdapter() {
        return new ArrayAdapter<String>(
                PartenderApplication.getAppContext(),
                R.layout.row_popup_list,
                R.id.text_view,
                getBottlesList());
    }

    public static String[] getBottlesList() {
        if (bottlesList == null) {
            synchronized (WelmetroBasicSpinnerAdapter.class) {

                Context context = PartenderApplication.getAppContext();

                // The bottles list has no rename entry, so delete is at index 1 here, not at index
                // 2 as in the sections list.
                bottlesList = new String[2];
                bottlesList[0] = context.getString(R.string.insert_below);
                bottlesList[1] = context.getString(R.string.delete);
            }
        }
        return bottlesList;
    }
}
