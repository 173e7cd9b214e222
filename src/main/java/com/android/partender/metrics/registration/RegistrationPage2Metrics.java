/*
 * Sends Mixpanel events for the second registration step, My Venue: entering, cancelling, moving
 * on, leaving, and a validation error for each of four fields. Each method obtains the MixpanelAPI
 * from PartenderApplication when called and tracks a fixed event name without properties, so
 * nothing carries over between calls.
 */
package com.android.partender.metrics.registration;

import com.android.partender.PartenderApplication;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class RegistrationPage2Metrics {

	// Entering this view.
	public static void Entered(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 2 - My Venue Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Hitting Cancel
	public static void Cancel(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 2 - My Venue Cancel";
		mixpanel.track(EVENT, null);
	}
	
	// Hitting Next.
	public static void Next(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 2 - My Venue Next";
		mixpanel.track(EVENT, null);
	}
		
	// Exit.
	public static void Exited(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 2 - My Venue Exit";
		mixpanel.track(EVENT, null);
	}

	// Error in VenueName.
	public static void ErrorVenueName(String errorString){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// The step label My Venue is followed directly by the field name, so this event reads "My
		// Venue Venue Name Error".
		String EVENT = "Registration - Step 2 - My Venue Venue Name Error";
		mixpanel.track(EVENT, null);
	}
	
	// Error in Position.
	public static void ErrorPosition(String errorString){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 2 - My Venue Position Error";
		mixpanel.track(EVENT, null);
	}
		
	// Error in InventoryFrequency.
	public static void ErrorInventoryFrequency(String errorString){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 2 - My Venue Inventory Frequency Error";
		mixpanel.track(EVENT, null);
	}
	
	// Error in InventoryTime.
	public static void ErrorInvTime(String errorString){
		// The short method name ErrorInvTime still tracks the full wording "Inventory Time Error".
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Registration - Step 2 - My Venue Inventory Time Error";
		mixpanel.track(EVENT, null);
	}
}
