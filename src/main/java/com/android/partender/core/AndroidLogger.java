/*
 * Implements the shared Log interface on top of android.util.Log. Most methods write under the
 * injected logTag, and the rest take a tag from the caller. Both fields are filled by injection
 * after construction, so a logger built by hand has a null tag and a null Gson. The call-stack
 * methods log a newly created Exception so that its stack trace shows how the caller was reached.
 */
package com.android.partender.core;

import com.google.gson.Gson;
import com.welmetro.core.log.Log;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Log implementation that writes to Android's log under the injected tag.
 */
@Singleton
public class AndroidLogger implements Log {
    @Inject public Gson gson;
    @Inject public String logTag;

    @Inject
    public AndroidLogger() {
    }

    @Override
    public void d(String msg) {
        android.util.Log.d(logTag, msg);
    }

    @Override
    public void d(String msg, Throwable t) {
        android.util.Log.d(logTag, msg, t);
    }

    @Override
    public void e(String msg) {
        android.util.Log.e(logTag, msg);
    }

    @Override
    public void e(Throwable t) {
        // An empty message leaves only the throwable's stack trace in the entry.
        android.util.Log.e(logTag, "", t);
    }

    @Override
    public void e(String msg, Throwable t) {
        android.util.Log.e(logTag, msg, t);
    }

    /**
     * Does nothing: this class keeps no log of its own.
     */
    @Override
    public void clearLog() {
    }

    @Override
    public void ePrintObjectAsJson(String tag, Object outObj) {
        // Logs at error level under the caller's tag rather than logTag, and needs the injected
        // Gson to turn the object into JSON.
        android.util.Log.e(tag, gson.toJson(outObj));
    }

    @Override
    public void ePrintCallStack() {
        ePrintCallStack(logTag);
    }

    @Override
    public void ePrintCallStack(String tag) {
        // The Exception is never thrown; it exists only to capture the current stack for the log
        // entry.
        android.util.Log.e(tag, "call stack", new Exception());
    }

    @Override
    public void vPrintJson(String json) {
        android.util.Log.v(logTag, json);
    }

    @Override
    public void v(String msg) {
        android.util.Log.v(logTag, msg);
    }

    @Override
    public void v(String TAG, String msg) {
        android.util.Log.v(TAG, msg);
    }

    @Override
    public void vPrintCallStack() {
        vPrintCallStack(logTag);
    }

    @Override
    public void vPrintCallStack(String TAG) {
        android.util.Log.v(TAG, "call stack", new Exception());
    }
}
