package com.android.partender.metrics.virtual_venue;

import com.android.partender.PartenderApplication;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * Events for the Sections list view; none sends properties, so events for different sections
 * cannot be told apart.
 */
public class SectionListMetrics {
	
	public static void AddSectionPressed()
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Sections List View - Add Section Pressed";
		mixpanel.track(EVENT, null);
	}
	
	public static void EditListPressed()
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Sections List View - Edit List Pressed";
		mixpanel.track(EVENT, null);
	}
	
	// The view is refreshed.
	public static void Refresh()
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Sections List View - Refresh";
		mixpanel.track(EVENT, null);
	}
	
	// Entering this view and exiting.
	public static void Enter()
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Sections List View - Enter";
		mixpanel.track(EVENT, null);
	}
	public static void Exit()
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Sections List View - Exit";
		mixpanel.track(EVENT, null);
	}
	
	// Entering the more view pane for a specific section.
	public static void SectionMoreEnter(){
		// Which section the pane belongs to is not recorded.
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Sections List View - More View Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Exiting the more view pane for a specific section.
	public static void SectionMoreExit(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Sections List View - More View Exit";
		mixpanel.track(EVENT, null);
	}
	
	// Pressing Rename in the More View pane.
	public static void SectionMoreRename(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Sections List View - More View - Rename Pressed";
		mixpanel.track(EVENT, null);
	}
	
	// Pressing Delete in the More View pane.
	public static void SectionMoreDelete(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Sections List View - More View - Delete Pressed";
		mixpanel.track(EVENT, null);
	}
	
	// Pressing Insert Below in the More View pane.
	public static void SectionMoreInsertBelow(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Sections List View - More View - Insert Below Pressed";
		mixpanel.track(EVENT, null);
	}
	
	// The user has reordered the section list.
	public static void SectionListReordered(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// One event is sent per call, with no record of the old or new position.
		String EVENT = "Sections List View - Edit List - Section Reordered";
		mixpanel.track(EVENT, null);
	}
}
