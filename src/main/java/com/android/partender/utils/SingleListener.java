/*
 * Callback interface handing a single value of type T to its listener.
 */
package com.android.partender.utils;

public interface SingleListener<T> {
    void updated(T value);
}
