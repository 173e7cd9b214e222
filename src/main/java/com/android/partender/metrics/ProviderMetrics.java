/*
 * Sends events for provider-level failures. Each method puts its two string arguments into a
 * HashMap under fixed property keys, wraps the map in a JSONObject and passes it to track() on the
 * client from PartenderApplication.getMixPanel(), under a MetricNames event name.
 */
package com.android.partender.metrics;

import com.android.partender.PartenderApplication;

import java.util.HashMap;

import org.json.JSONObject;

public class ProviderMetrics {

  public static void androidErrorHandler(String statusCode, String message) {
    HashMap<String, String> properties = new HashMap<String, String>();

    properties.put("errorCode", statusCode);
    properties.put("errorMessage", message);

    JSONObject data = new JSONObject(properties);

    PartenderApplication.getMixPanel().track(MetricNames.Android_Error_Handler, data);
  }

  public static void corruptTypeFound(String searchedUri, String foundUri) {
    HashMap<String, String> properties = new HashMap<String, String>();

    properties.put("typeUriSearched", searchedUri);
    properties.put("typeUriFound", foundUri);

    JSONObject data = new JSONObject(properties);

    PartenderApplication.getMixPanel().track(MetricNames.Type_Provider__Error__Corrupt_Type_Found, data);
  }

}
