/*
 * Maps area rows to and from OffArea objects and defines the area table, which holds the shared
 * container columns plus a key naming the owning establishment. Writing starts from
 * ParContSql.dehydrate and then adds the key. Reading first rebuilds the container part from the
 * same cursor row, then attaches the parsed key.
 */
package com.android.partender.core.db.sql;

import android.content.ContentValues;
import android.database.Cursor;

import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.ParContObject;
import com.welmetro.help.UuidUtil;

import java.util.UUID;

public class AreaSql {

  public static final String AREA_TABLE = "bar_table";

  public static final class AreaColumns {
    public static final String estabForeignKey = "establishmentForeignKey";
  }

  //
  // CREATE STATEMENTS
  //
  public static final String BAR_TABLE_SQL =
      ParContSql.PAR_CONTAINER_SQL
          + ", "
          + AreaColumns.estabForeignKey
          + " TEXT, FOREIGN KEY(" + AreaColumns.estabForeignKey + ") REFERENCES "
          + EstabSql.ESTAB_TABLE_NAME + "(local_id) ON DELETE CASCADE";

  /**
   * The FOREIGN KEY clause comes after every column definition because SQLite requires table
   * constraints there. With foreign keys enforced, deleting an establishment row also deletes its
   * areas.
   */
  public static final String CREATE_AREA_TABLE = "CREATE TABLE IF NOT EXISTS " + AREA_TABLE
      + " ( "
      + BAR_TABLE_SQL
      + " );";

  //
  // Hydrate
  //

  public static ContentValues dehydrate(OffArea area) {
    ContentValues contentValues = ParContSql.dehydrate(area);
    // A null key is left out, so an inserted row keeps NULL in this column.
    if (area.establishmentForeignKey != null) {
      contentValues.put(AreaColumns.estabForeignKey, area.establishmentForeignKey.toString());
    }

    return contentValues;
  }

  public static UUID getForeignKey(Cursor cursor) {
    int index = cursor.getColumnIndexOrThrow(AreaColumns.estabForeignKey);
    String string = cursor.getString(index);
    return UuidUtil.parseUuidString(string);
  }


  public static OffArea hydrate(Cursor cursor) {
    ParContObject withOutForeignKey = ParContSql.hydrate(cursor);
    UUID foreignKey = AreaSql.getForeignKey(cursor);
    return new OffArea(withOutForeignKey, foreignKey);
  }
}
