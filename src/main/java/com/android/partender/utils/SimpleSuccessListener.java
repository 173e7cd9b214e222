/*
 * Callback pair reporting whether an operation succeeded or failed.
 */
package com.android.partender.utils;

public interface SimpleSuccessListener {
    void operationSuccessful();

    void operationFailed();
}
