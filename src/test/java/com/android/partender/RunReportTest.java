package com.android.partender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.android.partender.ui.bar.AreasOfEstablishment;
import com.android.partender.ui.bar.RunReportActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import stubserver.StubServer;

/** Run a report from a list screen: success, a refused session, no connection. */
public class RunReportTest extends AppTestBase {

    RunReportActivity openReport(String user) {
        signIn(user, "pourdecisions");
        AreasOfEstablishment areas = (AreasOfEstablishment) launch();
        // The screen's own refresh checks the connection too; the report's check starts after it.
        waitFor("the areas' refresh", () -> areas.mPreloadAggregator.lookupSemaphore.availablePermits() == 1);
        areas.onOptionsItemSelected(new RoboMenuItem(R.id.action_run_report));
        return next(areas, RunReportActivity.class);
    }

    static boolean shows(RunReportActivity report, int id) {
        View view = report.findViewById(id);
        return view.getVisibility() == View.VISIBLE && view.getAlpha() > 0.99f;
    }

    @Test
    public void aReportRunsToItsSuccessScreen() {
        int before = stub.submissions().size();
        RunReportActivity report = openReport("manager@bar.example");
        click(report, R.id.run_report_button);
        waitFor("the success screen", () -> shows(report, R.id.close_button));
        assertEquals(text(R.string.title_success), ((TextView) report.findViewById(R.id.title2)).getText().toString());
        assertEquals("manager@bar.example", stub.submissions().get(before));
        click(report, R.id.close_button);
        assertTrue(report.isFinishing());
    }

    @Test
    public void anAccountTheServerRefusesShowsTheServersMessage() {
        RunReportActivity report = openReport("lapsed@bar.example");
        click(report, R.id.run_report_button);
        waitFor("the failure screen", () -> shows(report, R.id.cancelContactSupportContainer));
        assertEquals("This account is inactive. Please contact support to run reports.",
                ((TextView) report.findViewById(R.id.titleErrorMessage)).getText().toString());
    }

    @Test
    public void withTheServerDownTheRetryButtonsShow() throws Exception {
        RunReportActivity report = openReport("manager@bar.example");
        int port = stub.port();
        stub.stop();
        try {
            click(report, R.id.run_report_button);
            waitFor("the retry buttons", () -> shows(report, R.id.cancelRetryContainer));
            assertEquals(text(R.string.title_sync_failed), ((TextView) report.findViewById(R.id.title1)).getText().toString());
        } finally {
            stub = new StubServer(port);
        }
    }
}
