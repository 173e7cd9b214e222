/*
 * Tracks the third registration step, About Us, in Mixpanel: view entry and exit, Cancel and Next
 * presses, and errors in three fields. Every method gets the MixpanelAPI from PartenderApplication
 * and sends one literal event name with no properties.
 */
package com.android.partender.metrics.registration;

import com.android.partender.PartenderApplication;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class RegistrationPage3Metrics {
	// Entering this view.
	public static void Entered(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 3 - About Us Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Hitting Cancel
	public static void Cancel(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 3 - About Us Cancel";
		mixpanel.track(EVENT, null);
	}
	
	// Hitting Next.
	public static void Next(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 3 - About Us Next";
		mixpanel.track(EVENT, null);
	}
		
	// Exit.
	public static void Exited(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 3 - About Us Exit";
		mixpanel.track(EVENT, null);
	}

	// Error in Phone.
	public static void ErrorPhone(String errorString){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// Event names use longer field labels than the method names: Phone becomes Phone Number,
		// Referral becomes Referral Source, and Demo becomes Personal Demo.
		String EVENT = "Registration - Step 3 - About Us Phone Number Error";
		mixpanel.track(EVENT, null);
	}
	
	// Error in Referral.
	public static void ErrorReferral(String errorString){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 3 - About Us Referral Source Error";
		mixpanel.track(EVENT, null);
	}
		
	// Error in Demo.
	public static void ErrorDemo(String errorString){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 3 - About Us Personal Demo Error";
		mixpanel.track(EVENT, null);
	}
}
