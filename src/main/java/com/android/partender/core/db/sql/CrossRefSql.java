/*
 * Converts cross-reference rows to and from ParIdCrossRef.ParCrossRef; each row pairs a local UUID
 * with a server id, a server URI and a synced flag. Each getter finds its column by name and
 * throws if the cursor lacks it. hydrate combines the four getters for the cursor's current row.
 */
package com.android.partender.core.db.sql;

import android.content.ContentValues;
import android.database.Cursor;

import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.help.UuidUtil;

import java.util.UUID;

public class CrossRefSql {

  public static final String CROSS_REF_TABLE = "crossRefTable";

  public static String getParId(Cursor cursor) {
    int index = cursor.getColumnIndexOrThrow(CrossRefColumns.par_id);
    return cursor.getString(index);
  }

  public static UUID getLocalId(Cursor cursor) {
    int index = cursor.getColumnIndexOrThrow(CrossRefColumns.local_id);
    String stringUuId = cursor.getString(index);
    return UuidUtil.parseUuidString(stringUuId);
  }

  public static String getParUri(Cursor cursor) {
    int index = cursor.getColumnIndexOrThrow(CrossRefColumns.par_uri);
    return cursor.getString(index);
  }

  public static boolean getIsSet(Cursor cursor) {
    int index = cursor.getColumnIndexOrThrow(CrossRefColumns.set);
    // The flag is stored as an integer, so only a stored 1 reads as true; 0 or any other number
    // reads as false.
    return cursor.getInt(index) == 1;
  }

  public static ContentValues dehydrate(ParIdCrossRef.ParCrossRef crossRef) {
    ContentValues contentValues = new ContentValues();
    // Null fields are left out rather than written as NULL, so an update keeps those columns as
    // they were and an insert leaves them NULL.
    if (crossRef.localId != null) {
      contentValues.put(CrossRefColumns.local_id, crossRef.localId.toString());
    }
    if (crossRef.parId != null) {
      contentValues.put(CrossRefColumns.par_id, crossRef.parId);
    }
    if (crossRef.parUri != null) {
      contentValues.put(CrossRefColumns.par_uri, crossRef.parUri);
    }
    // Synched becomes 1 and not synched becomes 0, the form getIsSet reads back.
    int set = 0;
    if (crossRef.synched) {
      set = 1;
    }
    contentValues.put(CrossRefColumns.set, set);
    return contentValues;
  }


  public static ParIdCrossRef.ParCrossRef hydrate(Cursor cursor) {
    return new ParIdCrossRef.ParCrossRef(getParId(cursor), getParUri(cursor), getLocalId(cursor),
        getIsSet(cursor));
  }

  //
  // CROSS REF CONSTANTS
  //
  public static final class CrossRefColumns {
    public static final String _ID = "_id";
    public static final String local_id = "local_id";
    public static final String par_id = "par_id";
    public static final String par_uri = "par_uri";
    public static final String set = "is_set";
  }

  /**
   * Holds only the column list. SQLite lets a UNIQUE column hold several NULLs, so rows that lack
   * an id or URI do not collide with each other.
   */
  public static final String CROSS_REF_TABLE_SQL =
      CrossRefColumns._ID
          + " INTEGER PRIMARY KEY, "
          + CrossRefColumns.local_id
          + " TEXT UNIQUE, "
          + CrossRefColumns.par_id
          + " TEXT UNIQUE, "
          + CrossRefColumns.par_uri
          + " TEXT UNIQUE, "
          + CrossRefColumns.set
          + " INTEGER ";
}
