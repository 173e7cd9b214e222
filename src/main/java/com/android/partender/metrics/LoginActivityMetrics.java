/*
 * Sends Mixpanel events for the login page: entering, exiting, pressing the login or
 * forgot-password buttons, and email or password errors. Every method gets the shared instance
 * from PartenderApplication.getMixPanel(). Only the email error attaches its own property; the
 * others pass null.
 */
package com.android.partender.metrics;

import com.android.partender.PartenderApplication;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivityMetrics {

    /**
     * Sends the entered email under par-email-error, so the raw address goes to Mixpanel with the
     * event.
     */
    public static void EmailError(String email) {
        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
        JSONObject props = new JSONObject();
        try {
            props.put("par-email-error", email);
        } catch (JSONException e) {
            // If the put fails, props becomes null and the event is still tracked, only without
            // the email property.
            props = null;
        }
        mixpanel.track("Login Page - Email Error", props);
    }

    public static void Entered() {
        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
        mixpanel.track("Login Page - Enter", null);
    }

    public static void Exited() {
        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
        mixpanel.track("Login Page - Exit", null);
    }

    public static void ForgotPasswordButtonPressed() {
        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
        mixpanel.track("Login Page - Forgot Password Button Pressed", null);
    }

    public static void LoginButtonPressed() {
        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
        mixpanel.track("Login Page - Login Button Pressed", null);
    }

    public static void PasswordError() {
        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
        mixpanel.track("Login Page - Password Error", null);
    }

}
