package com.android.partender.utils;

import java.util.Stack;

/**
 * A stack used only on the UI thread.
 */
public class UiThreadStack<T> extends Stack<T> {
}
