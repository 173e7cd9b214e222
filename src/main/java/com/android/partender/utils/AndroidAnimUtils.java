package com.android.partender.utils;

import android.app.Activity;

import com.android.partender.R;

/**
 * Screen transitions, called right after startActivity or finish; the name tells where the new
 * screen comes in from.
 */
public class AndroidAnimUtils {

    public static void ActivityTransitionLeft(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public static void ActivityTransitionRight(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void ActivityTransitionUp(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    public static void ActivityTransitionDown(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }
}
