/*
 * Reads, writes and removes string values in one private SharedPreferences file; saving "true"
 * under the forced-logout key also starts LogoutActivity in a fresh task.
 */
package com.android.partender.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.partender.ui.logout.LogoutActivity;

public class ParPrefUtils {

    public static final String WELMETRO_PREFERENCE_NAME = "com.android.partender.sharedpreference";
    public static final String PREF_LAST_LOGIN_USER = "last_login_user";
    public static final String PREF_FORCED_LOGOUT_BOOL = "forced_logout_bool";

    public static String getValueFromPreference(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                WELMETRO_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // An absent key yields null.
        return sharedPref.getString(key, null);
    }

    public static void removeValueFromPreference(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                WELMETRO_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(key);
        editor.apply();
    }

    public static void saveIntoPreference(Context context, String key, String value) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                WELMETRO_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the stored value is on disk before the logout screen
        // starts below.
        editor.commit();

        // Only the exact string "true" triggers the logout; "TRUE" does not.
        if (key.equals(PREF_FORCED_LOGOUT_BOOL) && "true".equals(value)) {
            Intent intent = new Intent(context, LogoutActivity.class);
            // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK, which
            // requires it, removes the activities already in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
