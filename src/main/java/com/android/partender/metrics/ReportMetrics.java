/*
 * Records report runs: runReport sends Run_Report_Pressed with null properties, while
 * runReportError sends the same event name with an "error" property that holds the given text.
 */
package com.android.partender.metrics;

import com.android.partender.PartenderApplication;

import java.util.HashMap;

import org.json.JSONObject;

public class ReportMetrics {

  public static void runReport() {
    PartenderApplication.getMixPanel().track(MetricNames.Run_Report_Pressed, null);
  }

  public static void runReportError(String error) {
    HashMap<String, String> properties = new HashMap<String, String>();
    properties.put("error", error);

    JSONObject data = new JSONObject(properties);
    PartenderApplication.getMixPanel().track(MetricNames.Run_Report_Pressed, data);
  }

}
