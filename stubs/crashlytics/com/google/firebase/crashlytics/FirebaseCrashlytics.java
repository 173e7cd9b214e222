/*
 * Stand-in for firebase-crashlytics, which no package registry here serves. It is not a crash
 * reporting service: it keeps what the app hands it in memory, with only the members the app calls.
 */
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final List<Throwable> exceptions = new ArrayList<>();
    public final List<String> logs = new ArrayList<>();
    public final Map<String, String> customKeys = new LinkedHashMap<>();
    public String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }

    public synchronized void log(String message) {
        logs.add(message);
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }
}
