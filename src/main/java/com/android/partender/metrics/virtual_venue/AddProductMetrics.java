/*
 * Tracks entering and exiting the add-product view and presses on its list as Mixpanel events
 * without properties, fetching the client from PartenderApplication on each call.
 */
package com.android.partender.metrics.virtual_venue;

import com.android.partender.PartenderApplication;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class AddProductMetrics {

	// Entering this view.
	public static void Enter(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Add Product View - Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Exiting this view.
	public static void Exit(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Add Product View - Exit";
		mixpanel.track(EVENT, null);
	}
	
	// Pressing a product type in the list.
	public static void ProductTypeAdded(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// ProductTypeAdded reports the press under the event name "List Item Pressed".
		String EVENT = "Add Product View - List Item Pressed";
		mixpanel.track(EVENT, null);
	}
}
