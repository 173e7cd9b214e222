/*
 * Holds the level bar sizes in dp and converts them to pixels with AndroidUtils.dpToPx each time a
 * getter is called.
 */
package com.android.partender.ui.view;

import com.android.partender.utils.AndroidUtils;

public class ViewConstants {

    public static final int LEVELER_CROSSBAR_HEIGHT = 8;
    public static final int TAB_LEVELER_HEIGHT = 25;

    private ViewConstants() {
    }

    public static int getDpCrossbarHeight(){
        return AndroidUtils.dpToPx(LEVELER_CROSSBAR_HEIGHT);
    }

    public static int getDpTabHeight(){
        return AndroidUtils.dpToPx(TAB_LEVELER_HEIGHT);
    }

}
