/*
 * Sends analytics events for a create-name dialog to Mixpanel, with the dialog's object kind
 * spliced into each event name. Every method fetches the MixpanelAPI from PartenderApplication on
 * each call, fills one of the format constants with String.format and tracks the result with no
 * properties, so the class keeps no state and calls can come in any order.
 */
package com.android.partender.metrics.dialog;

import com.android.partender.PartenderApplication;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class CreateNameDialogMetrics {
	/**
	 * Each template's %s takes the object name and a literal s follows it, so passing "Area" gives
	 * "Areas List View - Create Dialog Enter".
	 */
	public static final String Add_XX_Dialog_Enter = "%ss List View - Create Dialog Enter";
	public static final String Add_XX_Dialog_Exit = "%ss List View - Create Dialog Exit";

	public static final String Add_XX_Dialog__Error = "%ss List View - Create Dialog - Error";

	public static final String Add_XX_Dialog__Cancel_Pressed = "%ss List View - Create Dialog - Cancel Pressed";
	public static final String Add_XX_Dialog__Delete_Pressed = "%ss List View - Create Dialog - Create Pressed";

	/**Wrapper strings. Useful because these names are repeated throughout all dialogs*/
	public static final String DIALOG_CONTAINER_SECTION = "Section";
	public static final String DIALOG_CONTAINER_AREA = "Area";
	
	public static void Enter(String OBJECT_NAME)
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// A null OBJECT_NAME is formatted as the text null, which gives "nulls List View - Create
		// Dialog Enter" rather than an exception.
		String EVENT = String.format(Add_XX_Dialog_Enter,OBJECT_NAME);
		mixpanel.track(EVENT, null);
	}
	
	public static void Exit(String OBJECT_NAME)
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = String.format(Add_XX_Dialog_Exit,OBJECT_NAME);
		mixpanel.track(EVENT, null);
	}
	
	public static void Error(String OBJECT_NAME, String ERROR)
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = String.format(Add_XX_Dialog__Error,OBJECT_NAME);
		mixpanel.track(EVENT, null);
	}
	
	public static void CancelPressed(String OBJECT_NAME)
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = String.format(Add_XX_Dialog__Cancel_Pressed,OBJECT_NAME);
		mixpanel.track(EVENT, null);
	}
	
	public static void CreatePressed(String OBJECT_NAME)
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		// CreatePressed formats Add_XX_Dialog__Delete_Pressed, whose text ends in "Create
		// Pressed".
		String EVENT = String.format(Add_XX_Dialog__Delete_Pressed,OBJECT_NAME);
		mixpanel.track(EVENT, null);
	}
}
