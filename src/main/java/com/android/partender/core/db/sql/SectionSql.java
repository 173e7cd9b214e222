/*
 * Maps section rows to and from OffSection: the shared container columns plus a key naming the
 * owning area. hydrate parses that key after rebuilding the container part, and dehydrate adds it
 * after ParContSql.dehydrate.
 */
package com.android.partender.core.db.sql;

import android.content.ContentValues;
import android.database.Cursor;

import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.ParContObject;
import com.welmetro.help.UuidUtil;

import java.util.UUID;

public class SectionSql {

  public static final String SECTION_TABLE = "section_table";

  public static final class SectionColumns {

    /**
     * Holds the owning area's local_id as text.
     */
    public static final String areaForeignKey = "areaForeignKey";
  }

  public static UUID getForeignKey(Cursor cursor) {
    int index = cursor.getColumnIndexOrThrow(SectionColumns.areaForeignKey);
    String string = cursor.getString(index);
    return UuidUtil.parseUuidString(string);
  }


  public static OffSection hydrate(Cursor cursor) {
    ParContObject withOutForeignKey = ParContSql.hydrate(cursor);
    UUID foreignKey = getForeignKey(cursor);
    return new OffSection(withOutForeignKey, foreignKey);
  }

  public static ContentValues dehydrate(OffSection section) {
    ContentValues contentValues = ParContSql.dehydrate(section);
    // A null area key is left out, so an insert leaves the column NULL.
    if (section.areaForeignKey != null) {
      contentValues.put(SectionColumns.areaForeignKey, section.areaForeignKey.toString());
    }
    return contentValues;
  }

  //
  //  SQL INSTR
  //


  public static final String SECTION_TABLE_SQL =
      ParContSql.PAR_CONTAINER_SQL
          + ", "
          + SectionColumns.areaForeignKey
          + " TEXT, FOREIGN KEY(" + SectionColumns.areaForeignKey + ") REFERENCES "
          + AreaSql.AREA_TABLE + "(local_id) " +
          "ON DELETE CASCADE";

  /**
   * With SQLite foreign keys enforced, deleting an area row deletes its sections, and that in turn
   * deletes their bottles.
   */
  public static final String CREATE_SECTION_TABLE = "CREATE TABLE IF NOT EXISTS " + SECTION_TABLE
      + " ( "
      + SECTION_TABLE_SQL
      + " );";

}
