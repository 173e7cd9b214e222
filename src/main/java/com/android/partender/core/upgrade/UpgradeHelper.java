/*
 * Removes storage from an older data layout: five named databases are deleted through the context,
 * and every entry in one shared preferences file is cleared.
 */
package com.android.partender.core.upgrade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class UpgradeHelper {

  /**
   * Deletes the old databases and JSON storage.
   *
   * @param context android app context
   */
  @SuppressLint("CommitPrefEdits")
  public static void cleanupV0(Context context) {
    context.deleteDatabase("types.db");
    context.deleteDatabase("establishment.db");
    context.deleteDatabase("bar.db");
    context.deleteDatabase("section.db");
    context.deleteDatabase("bottles.db");

    // nix JSON storage
    SharedPreferences prefs = context
        .getSharedPreferences("com.android.partender.db.SimpleJsonStorage.JSON_STORE",
                              Context.MODE_PRIVATE);
    // Clearing and committing removes all keys synchronously; the preferences file itself is not
    // deleted.
    prefs.edit().clear().commit();
  }
}
