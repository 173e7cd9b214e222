/*
 * Opens as a sheet over a list screen and routes taps from six buttons through one click handler.
 * The run and retry buttons both hand off to the honeycomb animation's precheck step. The other
 * four close the screen with the downward slide that mirrors the upward one used to open it.
 */
package com.android.partender.ui.bar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.ui.animations.RunReportHoneyCombAnim;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.utils.AndroidAnimUtils;
import com.welmetro.core.network.Authorizer;
import com.welmetro.net.NetConnectionListener;

import javax.inject.Inject;

/**
 * Submits the count: the run button starts the prechecks and the report, retry starts them again,
 * and every cancel or close button leaves the screen.
 */
public class RunReportActivity extends WelmetroActivity implements View.OnClickListener {

    public static void start(WelmetroListActivity activity) {
        activity.startActivity(new Intent(activity, RunReportActivity.class));
        // Called right after startActivity so that the upward slide replaces the default
        // transition for this launch.
        AndroidAnimUtils.ActivityTransitionUp(activity);
    }

    @Inject public Authorizer mAuthorizer;
    @Inject public NetConnectionListener mNetConnectionListener;

    public RunReportHoneyCombAnim mAnim;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.run_report_activity);
        PartenderApplication.inject(this);
        // The animation is built on the inflated root, so it has to come after setContentView.
        mAnim = new RunReportHoneyCombAnim(findViewById(R.id.run_report_root));
        // Every id listed must exist in run_report_activity, because findViewById would return
        // null and the setOnClickListener call would then throw.
        for (int id : new int[] {R.id.run_report_button, R.id.retry_button, R.id.cancel_button,
                R.id.retry_cancel_button, R.id.contact_cancel_button, R.id.close_button}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Retry takes the same path as the first run, so both start from the prechecks.
        if (v.getId() == R.id.run_report_button || v.getId() == R.id.retry_button) {
            mAnim.reportPrechecks();
        } else {
            // Any other listened button lands here, so a new id added to the list above closes the
            // screen unless it gets its own case.
            finish();
            AndroidAnimUtils.ActivityTransitionDown(this);
        }
    }
}
