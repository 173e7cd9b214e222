/*
 * Adds a container name column to the base ParObjSql columns. The establishment, area and section
 * mappers build on it, both for their conversions and for their column lists.
 */
package com.android.partender.core.db.sql;

import android.content.ContentValues;
import android.database.Cursor;

import com.welmetro.core.models.offline.ParContObject;
import com.welmetro.core.models.offline.ParObject;

public class ParContSql {

  public static final class ParContColumns {

    public static final String container_name = "container_name";
  }

  private static String getContainerName(Cursor cursor) {
    int index = cursor.getColumnIndexOrThrow(ParContColumns.container_name);
    return cursor.getString(index);
  }


  public static ContentValues dehydrate(ParContObject contObject) {
    ContentValues contentValues = ParObjSql.dehydrate(contObject);
    // A null name is left out, so an insert leaves container_name NULL.
    if (contObject.name != null) {
      contentValues.put(ParContColumns.container_name, contObject.name);
    }
    return contentValues;
  }

  public static ParContObject hydrate(Cursor cursor) {
    ParObject parentOffObj = ParObjSql.hydrate(cursor);
    return new ParContObject(parentOffObj, getContainerName(cursor));
  }

  /**
   * Ends without a trailing comma, so callers append ", " before further columns, as AreaSql and
   * SectionSql do.
   */
  public static final String PAR_CONTAINER_SQL =
      ParObjSql.PAR_OBJECT_TABLE_CREATE_SQL
          + ", "
          + ParContColumns.container_name + " TEXT ";
}
