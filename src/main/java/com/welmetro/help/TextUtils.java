/*
 * Treats a null or zero-length character sequence as empty; whitespace counts as content.
 */
package com.welmetro.help;

public class TextUtils {
    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0) {
            return true;
        } else {
            return false;
        }
    }
}
