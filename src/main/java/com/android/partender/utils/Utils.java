package com.android.partender.utils;

import java.util.UUID;

public class Utils {

    public static boolean isStringUuid(String value) {
        if (value == null) {
            return false;
        }
        try {
            return UUID.fromString(value).toString().equalsIgnoreCase(value);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Sleeps, swallowing an interrupt.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // callers only wait a little; an interrupt ends the wait early
        }
    }
}
