/*
 * Logs rename-dialog activity to Mixpanel, one event per method, named after the kind of object
 * being renamed. Each call looks up the MixpanelAPI through PartenderApplication, puts its first
 * argument into a template with String.format and tracks the event without properties, so the
 * methods share no state.
 */
package com.android.partender.metrics.dialog;

import com.android.partender.PartenderApplication;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class RenameDialogMetrics {
	public static final String Rename_XX_Dialog_Enter = "%ss List View - Rename Dialog Enter";
	public static final String Rename_XX_Dialog_Exit = "%ss List View - Rename Dialog Exit";

	public static final String Rename_XX_Dialog__Error = "%ss List View - Rename Dialog - Error";

	public static final String Rename_XX_Dialog__Cancel_Pressed = "%ss List View - Rename Dialog - Cancel Pressed";
	/**
	 * With OBJECT_NAME "Section", RenamePressed sends "Sections List View - Rename Dialog - Rename
	 * Pressed".
	 */
	public static final String Rename_XX_Dialog__Rename_Pressed = "%ss List View - Rename Dialog - Rename Pressed";

	/**Wrapper strings. Useful because these names are repeated throughout all dialogs*/
	public static final String DIALOG_CONTAINER_SECTION = "Section";
	/**
	 * Both names are singular because every template adds an s right after the substituted name.
	 */
	public static final String DIALOG_CONTAINER_AREA = "Area";
	
	public static void Enter(String OBJECT_NAME)
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = String.format(Rename_XX_Dialog_Enter,OBJECT_NAME);
		mixpanel.track(EVENT, null);
	}
	
	public static void Exit(String OBJECT_NAME)
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = String.format(Rename_XX_Dialog_Exit,OBJECT_NAME);
		mixpanel.track(EVENT, null);
	}
	
	public static void Error(String OBJECT_NAME, String ERROR)
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = String.format(Rename_XX_Dialog__Error,OBJECT_NAME);
		mixpanel.track(EVENT, null);
	}
	
	public static void CancelPressed(String OBJECT_NAME)
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = String.format(Rename_XX_Dialog__Cancel_Pressed,OBJECT_NAME);
		mixpanel.track(EVENT, null);
	}
	
	public static void RenamePressed(String OBJECT_NAME)
	{
		MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
		String EVENT = String.format(Rename_XX_Dialog__Rename_Pressed,OBJECT_NAME);
		mixpanel.track(EVENT, null);
	}
}
