/*
 * Reports product-list view activity to Mixpanel, from view entry and exit through the more-view
 * pane and the delete dialog to two corrupt-data reports. Most methods track a fixed event name
 * with no properties. The two corrupt-data reports instead copy their arguments into a HashMap and
 * send it as a JSONObject of event properties. Each method gets the MixpanelAPI from
 * PartenderApplication when called, and nothing is kept between calls.
 */
package com.android.partender.metrics.virtual_venue;

import com.android.partender.PartenderApplication;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.welmetro.core.models.offline.OffProductInst;

import java.util.HashMap;

import org.json.JSONObject;

public class ProductListMetrics {
	
	public static void AddProductPressed()
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Product List View - Add Item Pressed";
		mixpanel.track(EVENT, null);
	}
	
	public static void EditListPressed()
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Product List View - Edit List Pressed";
		mixpanel.track(EVENT, null);
	}
	
	// The view is refreshed.
	public static void Refresh()
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Product List View - Refresh";
		mixpanel.track(EVENT, null);
	}
	
	// Entering this view and exiting.
	public static void Enter()
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Product List View - Enter";
		mixpanel.track(EVENT, null);
	}
	public static void Exit()
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Product List View - Exit";
		mixpanel.track(EVENT, null);
	}
	
	
	// Entering the more view pane for a specific product.
	public static void ProductMoreEnter(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Product List View - More View Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Exiting the more view pane for a specific product.
	public static void ProductMoreExit(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Product List View - More View Exit";
		mixpanel.track(EVENT, null);
	}
	
	
	
	// Pressing Delete in the More View pane.
	public static void ProductMoreDelete(){
		// This is the Delete press in the More View pane, a separate event from the delete
		// dialog's own Delete Pressed below.
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Product List View - More View - Delete Pressed";
		mixpanel.track(EVENT, null);
	}
	
	// Dialogs for deleting products.
	public static void DeleteDialogEntered(){
		// Entering the delete dialog.
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// The delete dialog's events have fixed names here; DeleteDialogMetrics.Enter("Product")
		// would instead send "Products List View - Delete Dialog Enter", a different event name.
		String EVENT = "Product List View - Delete Dialog Enter";
		mixpanel.track(EVENT, null);
	}
	public static void DeleteDialogCancelPressed(){
		// Pressing Cancel in the delete dialog.
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Product List View - Delete Dialog - Cancel Pressed";
		mixpanel.track(EVENT, null);
	}
	public static void DeleteDialogDeletePressed(){
		// Pressing Delete in the delete dialog.
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Product List View - Delete Dialog - Delete Pressed";
		mixpanel.track(EVENT, null);
	}
	
	public static void DeleteDialogExited(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Product List View - Delete Dialog Exit";
		mixpanel.track(EVENT, null);
	}
	
	// Pressing Insert Below in the More View pane.
	public static void ProductMoreInsertBelow(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Product List View - More View - Insert Below Pressed";
		mixpanel.track(EVENT, null);
	}
	
	// Error handling. The type uri searched for did not match the one found.
	public static void corruptTypeFound(String typeUriSearched, String typeUriFound)
	{
		// The keys typeUriSearched and typeUriFound become property names on the event, so both
		// URIs are recorded with each occurrence.
		HashMap<String, String> props = new HashMap<String, String>();  
		props.put("typeUriSearched", typeUriSearched);
		props.put("typeUriFound", typeUriFound);

	    MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Product List View - Error: Corrupt Type Found";
	    // new JSONObject(props) turns the string map into the properties object that track takes.
	    mixpanel.track(EVENT, new JSONObject(props));
	}
	
	/**
	 * placement must be non-null, because reading parId and typeUri from a null argument throws
	 * NullPointerException before any event is sent.
	 */
	public static void CorruptPlacementFound(OffProductInst placement)
	{
		HashMap<String, String> props = new HashMap<String, String>();
		// Only the placement's parId and typeUri are reported, under the keys placementId and
		// typeUri.
		props.put("placementId", placement.parId);
		props.put("typeUri", placement.typeUri);
	    
	    MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Product List View - Error: Corrupt Placement Found";
	    mixpanel.track(EVENT, new JSONObject(props));
	}
}
