package com.android.partender.metrics.virtual_venue;

import com.android.partender.PartenderApplication;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * Events for the ten-page Create New Product workflow, sent with no properties.
 */
public class CreateProductMetrics {

	// Starting the Create New Product workflow.
	public static void Started()
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// Started and Completed bracket the workflow, and each page sends its own Enter and Exit
		// events between them.
		String EVENT = "Create New Product - Started";
		mixpanel.track(EVENT, null);
	}
	
	// Entering page 1 of the workflow Enter Brand Name.
	public static void EnterPage1(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// Each event name holds the page number and title, so a renumbered or renamed page changes
		// its event name.
		String EVENT = "Create New Product - Page 1 Enter Brand Name - Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Exit page 1 of the workflow.
	public static void ExitPage1(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Create New Product - Page 1 Enter Brand Name - Exit";
		mixpanel.track(EVENT, null);
	}
	
	// Entering page 2 of the workflow Product Type.
	public static void EnterPage2(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// Page 2 events use the Product Type title from the workflow.
		String EVENT = "Create New Product - Page 2 Product Type - Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Exit page 2 of the workflow.
	public static void ExitPage2(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Create New Product - Page 2 Product Type - Exit";
		mixpanel.track(EVENT, null);
	}
	
	// Entering page 3 of the workflow Container Type.
	public static void EnterPage3(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// Page 3 events use the Container Type title.
		String EVENT = "Create New Product - Page 3 Container Type - Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Exit page 3 of the workflow.
	public static void ExitPage3(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Create New Product - Page 3 Container Type - Exit";
		mixpanel.track(EVENT, null);
	}
	
	// Entering page 4 of the workflow Container Units.
	public static void EnterPage4(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// Page 4 events use the Container Units title.
		String EVENT = "Create New Product - Page 4 Container Units - Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Exit page 4 of the workflow.
	public static void ExitPage4(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Create New Product - Page 4 Container Units - Exit";
		mixpanel.track(EVENT, null);
	}
	
	// Entering page 5 of the workflow Select Capacity.
	public static void EnterPage5(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// Page 5 events use the Select Capacity title.
		String EVENT = "Create New Product - Page 5 Select Capacity - Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Exit page 5 of the workflow.
	public static void ExitPage5(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Create New Product - Page 5 Select Capacity - Exit";
		mixpanel.track(EVENT, null);
	}
	
	// Entering page 6 of the workflow Measurable or Whole.
	public static void EnterPage6(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// Page 6 events use the Measurable Or Whole title.
		String EVENT = "Create New Product - Page 6 Measurable Or Whole - Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Exit page 6 of the workflow.
	public static void ExitPage6(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Create New Product - Page 6 Measurable Or Whole - Exit";
		mixpanel.track(EVENT, null);
	}
	
	// Entering page 7 of the workflow Select Image.
	public static void EnterPage7(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// Page 7 events use the Select Image title.
		String EVENT = "Create New Product - Page 7 Select Image - Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Exit page 7 of the workflow.
	public static void ExitPage7(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Create New Product - Page 7 Select Image - Exit";
		mixpanel.track(EVENT, null);
	}
	
	// Entering page 8 of the workflow Crop Photo.
	public static void EnterPage8(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// Page 8 events use the Crop Photo title.
		String EVENT = "Create New Product - Page 8 Crop Photo - Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Exit page 8 of the workflow.
	public static void ExitPage8(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Create New Product - Page 8 Crop Photo - Exit";
		mixpanel.track(EVENT, null);
	}
	
	// Entering page 9 of the workflow Set Full Empty Levels.
	public static void EnterPage9(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// Page 9 events use the Set Full Empty Levels title.
		String EVENT = "Create New Product - Page 9 Set Full Empty Levels - Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Exit page 9 of the workflow.
	public static void ExitPage9(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Create New Product - Page 9 Set Full Empty Levels - Exit";
		mixpanel.track(EVENT, null);
	}
	
	// Entering page 10 of the workflow Summary Screen.
	public static void EnterPage10(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// Page 10 events use the Summary Screen title.
		String EVENT = "Create New Product - Page 10 Summary Screen - Enter";
		mixpanel.track(EVENT, null);
	}
	
	// Exit page 10 of the workflow.
	public static void ExitPage10(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = "Create New Product - Page 10 Summary Screen - Exit";
		mixpanel.track(EVENT, null);
	}
		
	// Finishing the new product workflow.
	public static void Completed(){
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// Pair with Started to count how many workflows were finished.
		String EVENT = "Create New Product - Completed";
		mixpanel.track(EVENT, null);
	}
}
