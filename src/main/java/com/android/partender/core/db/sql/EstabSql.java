/*
 * Maps establishment rows to and from OffEstab using only the shared container columns, with no
 * fields of its own.
 */
package com.android.partender.core.db.sql;

import android.content.ContentValues;
import android.database.Cursor;

import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.ParContObject;

public class EstabSql {

  /**
   * Areas reference this table's local_id, so deleting an establishment starts a cascade through
   * areas, sections and bottles.
   */
  public static final String ESTAB_TABLE_NAME = "estab_table";

  public static OffEstab hydrate(Cursor cursor) {
    ParContObject parContObject = ParContSql.hydrate(cursor);
    return new OffEstab(parContObject);
  }

  public static ContentValues dehydrate(OffEstab establishment) {
    return ParContSql.dehydrate(establishment);
  }

  //
  // CREATE STATEMENTS
  //
  public static final String ESTAB_TABLE_SQL = ParContSql.PAR_CONTAINER_SQL;

  public static final String CREATE_ESTAB_TABLE = "CREATE TABLE IF NOT EXISTS " + ESTAB_TABLE_NAME
      + " ( "
      + ESTAB_TABLE_SQL
      + " );";
}
