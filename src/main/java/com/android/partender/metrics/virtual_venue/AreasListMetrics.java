package com.android.partender.metrics.virtual_venue;

import com.android.partender.PartenderApplication;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * Events for the Areas list view; none sends properties, so events for different areas cannot be
 * told apart.
 */
public class AreasListMetrics {
	// Pressing the add area button.
	public static void AddAreaPressed()
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Areas List View - Add Area Pressed";
		mixpanel.track(EVENT, null);
	}
		
	// Pressing Edit List.
	public static void EditListPressed(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Areas List View - Edit List Pressed";
		mixpanel.track(EVENT, null);
	}
	
	// The view is refreshed.
	public static void Refresh(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Areas List View - Refresh";
		mixpanel.track(EVENT, null);
	}
		
	// Entering this view.
	public static void Enter(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Areas List View - Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Exiting this view.
	public static void Exit(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Areas List View - Exit";
		mixpanel.track(EVENT, null);
	}
	
	// Entering the more view pane for a specific area.
	public static void AreaMoreEnter(){
		// Which area the pane belongs to is not recorded.
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Areas List View - More View Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Exiting the more view pane for a specific area.
	public static void AreaMoreExit(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Areas List View - More View Exit";
		mixpanel.track(EVENT, null);
	}
	
	// Pressing Rename in the More View pane.
	public static void AreaMoreRename(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Areas List View - More View - Rename Pressed";
		mixpanel.track(EVENT, null);
	}
	
	// Pressing Delete in the More View pane.
	public static void AreaMoreDelete(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Areas List View - More View - Delete Pressed";
		mixpanel.track(EVENT, null);
	}
	
	// Pressing Insert Below in the More View pane.
	public static void AreaMoreInsertBelow(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Areas List View - More View - Insert Below Pressed";
		mixpanel.track(EVENT, null);
	}
	
	// User has reordered the areas list.
	public static void AreaListReordered(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// One event is sent per call, with no record of the old or new position.
		String EVENT = "Areas List View - Edit List - Area Reordered";
		mixpanel.track(EVENT, null);
	}
	
}
