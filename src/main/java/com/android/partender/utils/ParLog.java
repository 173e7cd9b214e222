/*
 * Gives logging calls one entry point: most methods derive a tag from the call stack through
 * getCallerTag, and the JSON helpers serialize with the app's Gson and reformat through org.json
 * with a two-space indent.
 */
package com.android.partender.utils;

import com.android.partender.PartenderApplication;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logging helpers. Nothing is written out; the methods only compute the
 * caller's tag (the calling class name from the stack trace) and their
 * arguments.
 */
public class ParLog {

    public static final String LOG_TAG = "par";

    public static void ePrintObjectAsJson(String LOG_TAG, Object obj){
        // If object is null, just ignore.
        if(obj == null){
            return;
        }
        // Gson output for a list or a primitive is not a JSON object, so the JSONObject parse
        // below throws and the catch drops it.
        String json = PartenderApplication.getGson().toJson(obj).toString();

        try {
            getCallerTag();
            new JSONObject(json).toString(2);
        } catch (JSONException e) {

        }
    }

    public static void vPrintJson(String json){
        try {
            getCallerTag();
            new JSONObject(json).toString(2);
        } catch (JSONException e) {

        }
    }

    public static String getCallerTag() {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        Exception t = new Exception();
        t.printStackTrace(pw);
        String stackTrace = sw.toString();

        // callers[0] is the exception header, [1] getCallerTag, [2] the ParLog method and [3] its
        // caller, so this must be called directly from a ParLog method; a frame
        // "com.x.Foo.bar(Foo.java:42)" yields "Foo.java:42)", then "Foo.java", then "Foo".
        String[] callers = stackTrace.split("\tat ");
        String front = callers[3].split("\\(")[1];
        // The name comes from the source file, so a nested class reports its outer file's name.
        String className = front.split(":")[0].split("\\.")[0];

        // The name is left-aligned and padded to 20 characters inside the brackets.
        String tag = String.format("[%-20s]:", className);
        return tag;
    }

    public static void v(String message) {
        getCallerTag();
    }

    public static void d(String message) {
        getCallerTag();
    }

    public static void d(String message, Throwable t) {
        getCallerTag();
    }

    public static void v(String LOG_TAG, String message) {
        String.format("[%-20s]:", LOG_TAG);
    }

    public static void e(String message) {
        getCallerTag();
    }

    public static void ePrintCallStack(String message) {
        getCallerTag();
        new Throwable("Print Stack Trace");
    }

    public static void vPrintCallStack(String message) {
        getCallerTag();
        new Throwable("Print Stack Trace");
    }

    public static void ePrintCallStack() {
    }

    public static void vPrintCallStack() {
    }

    public static void e(String message, Throwable t) {
        getCallerTag();
    }

    public static void e(Throwable t) {
    }

    public static void clearLog() {
    }
}
