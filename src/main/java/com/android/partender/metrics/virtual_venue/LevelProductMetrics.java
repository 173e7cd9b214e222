package com.android.partender.metrics.virtual_venue;

import com.android.partender.PartenderApplication;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Events for the leveling view; the edit events carry the product uri so they can be grouped by
 * product.
 */
public class LevelProductMetrics {
	
	// Swiping right in the leveling view.
	public static void SwipedRight()
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Leveling View - Swiped Right";
		mixpanel.track(EVENT, null);
	}
	
	// Swiping left in the leveling view.
	public static void SwipedLeft()
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Leveling View - Swiped Left";
		mixpanel.track(EVENT, null);
	}
	
	// Pressing Done in the leveling view.
	public static void DonePressed()
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Leveling View - Done Pressed";
		mixpanel.track(EVENT, null);
	}
	
	// Editing a product's filled volume measurement manually with minus.
	public static void MinusPressed(String productUri)
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Leveling View - Minus Pressed";
	    // If the properties cannot be built, props is null and the event is tracked with no
	    // properties.
	    JSONObject props = buildProductUriJson(productUri);
	    
		mixpanel.track(EVENT, props);
	}
	
	// Editing a product's filled volume measurement manually with plus.
	public static void PlusPressed(String productUri)
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Leveling View - Plus Pressed";
	    JSONObject props = buildProductUriJson(productUri);
	    
		mixpanel.track(EVENT, props);
	}
	
	// Editing a product's whole bottle count.
	public static void WholeCountPressed(String productUri)
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Leveling View - Whole Bottle Count Pressed";
        // Sent with the same par-product-uri property as the minus and plus events.
        JSONObject props = buildProductUriJson(productUri);
	    
		mixpanel.track(EVENT, props);
	}
	
	// A product's level was changed.
	public static void LevelChanged(String productUri){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Leveling View - Level Changed";
        // Sent with the same par-product-uri property as the minus and plus events.
        JSONObject props = buildProductUriJson(productUri);
	    
		mixpanel.track(EVENT, props);
	}
	
	// Entering the Leveling view for a specific product.
	public static void Enter()
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Leveling View - Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Exiting the Leveling view.
	public static void Exit()
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Leveling View - Exit";
		mixpanel.track(EVENT, null);
	}
	
	// Event properties holding the product uri; null if it cannot be built.
	public static JSONObject buildProductUriJson(String productUri)
	{
		// Built inside try so a JSONException yields null rather than passing the exception to the
		// caller.
		JSONObject props;
		try
		{
			props = new JSONObject();
			// The key par-product-uri is shared by every leveling event that carries a product.
			props.put("par-product-uri", productUri);
		}
		catch (JSONException e)
		{
			props = null;
		}
		return props;
	}
	
}
