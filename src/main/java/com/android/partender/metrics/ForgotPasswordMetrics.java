/*
 * Sends one named Mixpanel event for each step of the forgot-password screen: entering, exiting,
 * pressing send link and an email error. Each call uses the shared instance from
 * PartenderApplication.getMixPanel() and passes null properties, so only registered super
 * properties go with the events.
 */
package com.android.partender.metrics;

import com.android.partender.PartenderApplication;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class ForgotPasswordMetrics {

    public static void EmailError(String email) {
        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
        mixpanel.track("Forgot Password - Email Error", null);
    }

    public static void Entered() {
        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
        mixpanel.track("Forgot Password - Enter", null);
    }

    public static void Exited() {
        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
        mixpanel.track("Forgot Password - Exit", null);
    }

    public static void SendLinkPressed() {
        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
        mixpanel.track("Forgot Password - Send Link Pressed", null);
    }

}
