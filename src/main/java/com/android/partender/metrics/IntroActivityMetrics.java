/*
 * Sends a named Mixpanel event when the splash page is entered or exited and when its login or
 * signup button is pressed. Each method uses the shared instance from PartenderApplication and
 * passes no event-specific properties.
 */
package com.android.partender.metrics;

import com.android.partender.PartenderApplication;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class IntroActivityMetrics {

    public static void IntroEntered(){
        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
        mixpanel.track("Splash Page - Enter",null);
    }

    public static void IntroExited(){
        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
        mixpanel.track("Splash Page - Exit",null);
    }

    public static void LoginButtonPressed(){
        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
        mixpanel.track("Splash Page - Login Button Pressed",null);
    }

    public static void SignupButtonPressed(){
        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
        mixpanel.track("Splash Page - Signup Button Pressed",null);
    }

}
