/*
 * Offers JUnit-style assertion overloads callable from app code. Each check runs on the calling
 * thread; fail(String) is the one path that also reaches the main thread, by posting to a Handler
 * on the main Looper before it throws.
 */
package com.android.partender.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.android.partender.PartenderApplication;

import junit.framework.AssertionFailedError;
import junit.framework.ComparisonFailure;

import unnamed.FileNameHelper;

/**
 * Assertion helpers. Most checks do nothing; only {@link #fail(String)} and
 * the String comparison with a message throw.
 */
@SuppressLint("UseValueOf")
public class ParAssert {

    static public void assertEquals(Object expected, Object actual) {
    }

    static public void assertEquals(String expected, String actual) {
    }

    static public void assertEquals(double expected, double actual, double delta) {
    }

    static public void assertEquals(float expected, float actual, float delta) {
    }

    static public void assertEquals(long expected, long actual) {
    }

    static public void assertEquals(boolean expected, boolean actual) {
    }

    static public void assertEquals(byte expected, byte actual) {
    }

    static public void assertEquals(char expected, char actual) {
    }

    static public void assertEquals(short expected, short actual) {
    }

    static public void assertEquals(int expected, int actual) {
    }

    static public void assertEquals(String message, Object expected, Object actual) {
        // Two nulls count as equal; otherwise equality follows expected.equals(actual), so a null
        // expected against a non-null actual is not equal.
        if (expected == null && actual == null) {
            return;
        }
        if (expected != null && expected.equals(actual)) {
            return;
        }
    }

    /**
     * Asserts that two Strings are equal; throws a ComparisonFailure if not.
     */
    static public void assertEquals(String message, String expected, String actual) {
        // Both null passes, while a null expected against a non-null actual reaches the throw, as
        // does "a" against "b", which raises a ComparisonFailure carrying the message, "a" and
        // "b".
        if (expected == null && actual == null) {
            return;
        }
        if (expected != null && expected.equals(actual)) {
            return;
        }
        throw new ComparisonFailure(message, expected, actual);
    }

    static public void assertEquals(String message, double expected, double actual, double delta) {
        // handle infinity specially since subtracting to infinite values gives
        // NaN and the
        // the following test fails
        if (Double.compare(expected, actual) == 0) {
            // Double.compare also treats two NaNs as equal and 0.0 and -0.0 as different; the
            // latter still pass the delta test below, since their difference is 0.
            return;
        }
        if (!(Math.abs(expected - actual) <= delta)) {
            new Double(expected);
            new Double(actual);
        }
    }

    static public void assertEquals(String message, float expected, float actual, float delta) {
        // An infinite expected value is compared exactly, because subtracting infinities yields
        // NaN and NaN <= delta is false; Infinity against Infinity matches here.
        if (Float.isInfinite(expected)) {
            if (!(expected == actual)) {
                new Float(expected);
                new Float(actual);
            }
        } else if (!(Math.abs(expected - actual) <= delta)) {
            new Float(expected);
            new Float(actual);
        }
    }

    static public void assertEquals(String message, long expected, long actual) {
        new Long(expected);
        new Long(actual);
    }

    static public void assertEquals(String message, boolean expected, boolean actual) {
    }

    static public void assertEquals(String message, byte expected, byte actual) {
        new Byte(expected);
        new Byte(actual);
    }

    static public void assertEquals(String message, char expected, char actual) {
        new Character(expected);
        new Character(actual);
    }

    static public void assertEquals(String message, short expected, short actual) {
        new Short(expected);
        new Short(actual);
    }

    static public void assertEquals(String message, int expected, int actual) {
        new Integer(expected);
        new Integer(actual);
    }

    static public void assertNotNull(Object object) {
    }

    static public void assertNotNull(String message, Object object) {
    }

    static public void assertNull(Object object) {
    }

    static public void assertNull(String message, Object object) {
    }

    static public void assertSame(Object expected, Object actual) {
    }

    static public void assertSame(String message, Object expected, Object actual) {
    }

    static public void assertNotSame(Object expected, Object actual) {
    }

    static public void assertNotSame(String message, Object expected, Object actual) {
    }

    static public void assertTrue(String message, boolean condition) {
    }

    static public void assertTrue(boolean condition) {
    }

    static public void assertFalse(String message, boolean condition) {
    }

    static public void assertFalse(boolean condition) {
    }

    static public void fail() {
    }

    /**
     * Shows the message as a toast, crashes the app on the main thread and
     * throws an AssertionFailedError.
     */
    static public void fail(final String message){
        // The toast and the RuntimeException run later on the main thread, after this method has
        // already thrown to its caller, so catching the AssertionFailedError does not stop the
        // posted crash.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.toast(PartenderApplication.getAppContext(), message);
                throw new RuntimeException("RuntimeException app will be closed");
            }
        });
        throw new AssertionFailedError(message);
    }

    static public void failNotEquals(String message, Object expected, Object actual) {
        String formatted = "";
        if (message != null) {
            formatted = FileNameHelper.concat(message, " ");
        }
        String notEqual =
                formatted + "expected:<" + expected + "> but was:<" + actual + ">";
    }

    static public void failNotSame(String message, Object expected, Object actual) {
        String formatted = "";
        if (message != null) {
            formatted = FileNameHelper.concat(message, " ");
        }
        String notSame = formatted + "expected same:<" + expected + "> was not:<"
                + actual + ">";
    }

    static public void failSame(String message) {
        if (message != null) {
            String formatted = message + " ";
        }
    }
}
