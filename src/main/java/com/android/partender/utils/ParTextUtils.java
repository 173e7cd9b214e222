package com.android.partender.utils;

import android.text.TextUtils;

public class ParTextUtils {

    /**
     * Drops trailing white space; blank or null input gives "".
     */
    public static String removeTraillingSpaces(String text) {
        if (text == null) {
            return "";
        }
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(0, end);
    }

    /**
     * Fills ^1, ^2 ... in the template with the arguments, keeping their spans.
     */
    public static CharSequence format(CharSequence template, CharSequence... args) {
        return TextUtils.expandTemplate(template, args);
    }
}
