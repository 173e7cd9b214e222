/*
 * Declares one method through which callers hand a Runnable to an implementer.
 */
package com.android.partender.utils;

public interface MainThreadHandler {
    public void submitToMainThread(Runnable onMainThread);
}
