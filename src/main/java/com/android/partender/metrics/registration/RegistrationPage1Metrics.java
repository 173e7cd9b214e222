/*
 * Reports each user action on the first registration step, About Me, as a Mixpanel event with a
 * fixed name. Every method fetches the MixpanelAPI from PartenderApplication anew and tracks a
 * literal event string with no properties, so the methods hold no state and may be called in any
 * order.
 */
package com.android.partender.metrics.registration;

import com.android.partender.PartenderApplication;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class RegistrationPage1Metrics {

	// Entering this view.
	public static void Entered(){
		// The client is looked up inside each method rather than kept in a field, so the class
		// holds no reference to it.
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// All event names on this page begin with "Registration - Step 1 - About Me" followed by
		// the action or the failing field.
		String EVENT = "Registration - Step 1 - About Me Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Hitting Cancel
	public static void Cancel(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 1 - About Me Cancel";
		mixpanel.track(EVENT, null);
	}
	
	// Hitting Next.
	public static void Next(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 1 - About Me Next";
		mixpanel.track(EVENT, null);
	}
		
	// Exit.
	public static void Exited(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 1 - About Me Exit";
		mixpanel.track(EVENT, null);
	}

	// Error in FirstName.
	public static void ErrorFirstName(String errorString){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 1 - About Me First Name Error";
		mixpanel.track(EVENT, null);
	}
	
	// Error in LastName.
	public static void ErrorLastName(String errorString){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 1 - About Me Last Name Error";
		mixpanel.track(EVENT, null);
	}
		
	// Error in Email.
	public static void ErrorEmail(String errorString){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 1 - About Me Email Error";
		mixpanel.track(EVENT, null);
	}
		
	// Error in Password.
	public static void ErrorPassword(String errorString){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 1 - About Me Password Error";
		mixpanel.track(EVENT, null);
	}
		
}
