/*
 * Fragment base that keeps the host activity as a FragmentActivity when attached, so subclasses
 * can use it directly.
 */
package com.android.partender.ui.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class WelmetroFragment extends Fragment {

    public FragmentActivity mActivity;

    /**
     * Save the {@link Activity}
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a FragmentActivity.
        mActivity = (FragmentActivity) activity;
    }
}
