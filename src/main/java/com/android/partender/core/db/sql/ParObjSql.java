/*
 * Defines the base columns shared by every stored object and converts them between a cursor row or
 * ContentValues and a ParObject. The other mappers call hydrate and dehydrate first, then add
 * their own columns. Their table definitions also start from PAR_OBJECT_TABLE_CREATE_SQL. Only
 * fields that are set get written, so the ContentValues may hold just some of the columns.
 */
package com.android.partender.core.db.sql;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.common.base.Objects;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.help.UuidUtil;

import java.util.UUID;

public final class ParObjSql {

  public static final class ParObjectColumns {

    public static final String _ID = "_id";
    public static final String local_id = "local_id";
    public static final String uri = "base_uri";
    public static final String par_id = "par_id";
    public static final String parent_id = "parent_par_id";
    public static final String order = "par_order";
    public static final String mod_count = "mod_count";
    public static final String last_updated_server = "last_updated_server";
    public static final String flag_local_delete = "local_delete";
  }

  /**
   * _id is SQLite's integer row key. local_id, base_uri and par_id are each UNIQUE text, so a
   * non-null local UUID, server URI or server id matches at most one row in a table. The string
   * has no trailing comma, so other tables can append their columns.
   */
  public static final String PAR_OBJECT_TABLE_CREATE_SQL =
      ParObjectColumns._ID
          + " INTEGER PRIMARY KEY, "
          + ParObjectColumns.local_id
          + " TEXT UNIQUE, "
          + ParObjectColumns.uri
          + " TEXT UNIQUE, "
          + ParObjectColumns.par_id
          + " TEXT UNIQUE, "
          + ParObjectColumns.parent_id
          + " TEXT, "
          + ParObjectColumns.order
          + " INTEGER, "
          + ParObjectColumns.mod_count
          + " INTEGER, "
          + ParObjectColumns.last_updated_server
          + " TEXT, "
          + ParObjectColumns.flag_local_delete
          + " TEXT ";

  public static ParObject hydrate(Cursor cursor) {

    // A null cursor gives back a default ParObject instead of throwing.
    if (cursor == null) {
      return new ParObject();
    }

    UUID id = UuidUtil.parseUuidString(cursor.getString(cursor.getColumnIndex(ParObjectColumns.local_id)));
    String uri = cursor.getString(cursor.getColumnIndex(ParObjectColumns.uri));
    String parId = cursor.getString(cursor.getColumnIndex(ParObjectColumns.par_id));
    UUID parentId = UuidUtil.parseUuidString(cursor.getString(cursor.getColumnIndex(ParObjectColumns.parent_id)));
    int order = cursor.getInt(cursor.getColumnIndex(ParObjectColumns.order));
    // Only the exact text "d" counts as deleted; NULL or any other text reads as false.
    // Objects.equal compares a NULL column value without throwing.
    boolean isLocalDelete = Objects.equal(cursor.getString(cursor.getColumnIndex(ParObjectColumns.flag_local_delete)), "d");
    int modCount = cursor.getInt(cursor.getColumnIndex(ParObjectColumns.mod_count));
    String lastUpdated = cursor.getString(cursor.getColumnIndex(ParObjectColumns.last_updated_server));

    return new ParObject(id, uri, parId, parentId, order, isLocalDelete, modCount, lastUpdated);
  }

  public static ContentValues dehydrate(ParObject parObject) {
    ContentValues contentValues = new ContentValues();
    // Each field is put only when set, so an insert leaves absent columns NULL and an update
    // leaves them unchanged.
    if (parObject.id != null) {
      contentValues.put(ParObjectColumns.local_id, parObject.id.toString());
    }
    if (parObject.uri != null) {
      contentValues.put(ParObjectColumns.uri, parObject.uri);
    }
    if (parObject.parId != null) {
      contentValues.put(ParObjectColumns.par_id, parObject.parId);
    }
    if (parObject.parentId != null) {
      contentValues.put(ParObjectColumns.parent_id, parObject.parentId.toString());
    }
    // -1 marks an unset order
    if (parObject.order != -1) {
      contentValues.put(ParObjectColumns.order, parObject.order);
    }
    // -1 marks an unset mod count
    if (parObject.modCount != -1) {
      contentValues.put(ParObjectColumns.mod_count, parObject.modCount);
    }
    if (parObject.lastUpdated != null) {
      contentValues.put(ParObjectColumns.last_updated_server, parObject.lastUpdated);
    }
    // Writes the same "d" marker that hydrate looks for; an unmarked object puts nothing in this
    // column.
    if (parObject.isMarkedDeleted) {
      contentValues.put(ParObjectColumns.flag_local_delete, "d");
    }
    return contentValues;
  }
}
