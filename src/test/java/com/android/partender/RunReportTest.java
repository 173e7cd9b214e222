/*
 * Opens the report screen from the areas list and runs a report in three cases: it succeeds, the
 * server refuses an inactive account, and the server is down. Each case waits for the matching
 * panel to be shown and checks its button with assertReadable. That check renders the window into
 * a bitmap and measures the contrast of the button's text against the colour most pixels inside it
 * show.
 */
package com.android.partender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.android.partender.ui.bar.AreasOfEstablishment;
import com.android.partender.ui.bar.RunReportActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/** Run a report from a list screen: success, a refused session, no connection. */
public class RunReportTest extends AppTestBase {

    RunReportActivity openReport(String user) {
        signIn(user, "pourdecisions");
        AreasOfEstablishment areas = (AreasOfEstablishment) launch();
        // The screen's own refresh checks the connection too; the report's check starts after it.
        waitFor("the areas' refresh", () -> areas.mPreloadAggregator.lookupSemaphore.availablePermits() == 1);
        // The report screen is the next activity started from the areas screen's menu.
        areas.onOptionsItemSelected(new RoboMenuItem(R.id.action_run_report));
        return next(areas, RunReportActivity.class);
    }

    static boolean shows(RunReportActivity report, int id) {
        View view = report.findViewById(id);
        // A view that is VISIBLE but still faded counts as not shown until its alpha is
        // practically 1.
        return view.getVisibility() == View.VISIBLE && view.getAlpha() > 0.99f;
    }

    /**
     * Draws the screen as the user sees it and checks that the button is on it at its full height
     * and that its label stands out from what is drawn behind it: the colour covering most of the
     * button against its text colour, by the WCAG contrast ratio (4.5 for normal text).
     */
    static void assertReadable(RunReportActivity report, int id) {
        View decor = report.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        TextView button = report.findViewById(id);
        Rect box = new Rect();
        // getGlobalVisibleRect is false when no part of the button is on screen; a box shorter
        // than the minimum height means the button is clipped.
        assertTrue(button.getGlobalVisibleRect(box));
        assertTrue(button.getText() + " is drawn whole", box.height() >= button.getMinHeight());
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = box.left; x < box.right; x++) {
            for (int y = box.top; y < box.bottom; y++) {
                counts.merge(screen.getPixel(x, y), 1, Integer::sum);
            }
        }
        // The colour with the most pixels in the box is taken as the background, since the text
        // covers less of it.
        int behind = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        double a = luminance(behind) + 0.05, b = luminance(button.getCurrentTextColor()) + 0.05;
        // Ratio of the lighter to the darker luminance, each plus 0.05: white on black gives 1.05
        // / 0.05 = 21, and identical colours give 1.
        double contrast = Math.max(a, b) / Math.min(a, b);
        assertTrue(button.getText() + " is readable (contrast " + contrast + ")", contrast >= 4.5);
    }

    static double luminance(int color) {
        // Relative luminance from linearized channels, weighting green most and blue least; white
        // is 1 and black is 0.
        return 0.2126 * channel(Color.red(color)) + 0.7152 * channel(Color.green(color)) + 0.0722 * channel(Color.blue(color));
    }

    static double channel(int value) {
        double c = value / 255.0;
        // Undoes the sRGB gamma: 128 gives about 0.502, above the cutoff, so ((0.502 + 0.055) /
        // 1.055)^2.4 is about 0.216.
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    @Test
    public void aReportRunsToItsSuccessScreen() {
        // Counting first lets the check find this run's submission at index before, whatever
        // earlier tests submitted.
        int before = stub.submissions().size();
        RunReportActivity report = openReport("manager@bar.example");
        assertReadable(report, R.id.run_report_button);
        click(report, R.id.run_report_button);
        waitFor("the success screen", () -> shows(report, R.id.close_button));
        assertReadable(report, R.id.close_button);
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
        assertReadable(report, R.id.contact_cancel_button);
        // The server's message is shown as sent.
        assertEquals("This account is inactive. Please contact support to run reports.",
                ((TextView) report.findViewById(R.id.titleErrorMessage)).getText().toString());
    }

    @Test
    public void withTheServerDownTheRetryButtonsShow() throws Exception {
        RunReportActivity report = openReport("manager@bar.example");
        int port = stub.port();
        // The report's request is made with the server stopped, so it cannot connect.
        stub.stop();
        try {
            click(report, R.id.run_report_button);
            waitFor("the retry buttons", () -> shows(report, R.id.cancelRetryContainer));
            assertReadable(report, R.id.retry_button);
            assertEquals(text(R.string.title_sync_failed), ((TextView) report.findViewById(R.id.title1)).getText().toString());
        } finally {
            // A new server on the same port replaces the stopped one even when an assertion fails,
            // so later tests can reach it.
            stub = new StubServer(port);
        }
    }
}
