/*
 * Stores product types in their own table, which extends the base object columns with fields such
 * as names, capacity, heights and picture URLs. Types are written from one of two sources. An
 * OffType gets its base columns from ParObjSql.dehydrate. A NetTypes.Type from the network has its
 * id, resource URI and update time mapped by hand onto par_id, base_uri and last_updated_server.
 * hydrateOffType reads a row back into an OffType, and ORDER_BY and WHERE_NOT_DELETED are query
 * fragments over the same columns.
 */
package com.android.partender.core.db.sql;

import android.content.ContentValues;
import android.database.Cursor;

import com.android.partender.core.db.sql.ParObjSql.ParObjectColumns;
import com.welmetro.core.models.net.NetTypes;
import com.welmetro.core.models.offline.OffType;

import java.util.Locale;

public class TypeSql {

  public static final String TYPE_TABLE = "type_table";

  /**
   * Each constant is both the Java key and the SQLite column name, so renaming one changes the
   * schema and every query that uses it.
   */
  public static final class TypeColumns {

    public static final String alcohol_subtype = "alcohol_subtype";
    public static final String alcohol_type = "alcohol_type";
    public static final String ascii_name = "ascii_name";
    public static final String bin_number = "bin_number";
    public static final String capacity_mL = "capacity_mL";
    public static final String container_type = "container_type";
    public static final String created_at = "created_at";
    public static final String deleted_at = "deleted_at";
    public static final String establishment = "establishment";
    public static final String image = "image";
    public static final String liquid_color = "liquid_color";
    public static final String max_height = "max_height";
    public static final String measurable = "measurable";
    public static final String medium_picture_url = "medium_picture_url";
    public static final String min_height = "min_height";
    public static final String name = "name";
    public static final String picture_url = "picture_url";
    public static final String product_code = "product_code";
    public static final String product_type = "product_type";
    public static final String small_picture_url = "small_picture_url";
    public static final String thumbnail_url = "thumbnail_url";
    public static final String updated_at = "updated_at";
  }

  /**
   * A projection for listing types that mixes base columns from ParObjectColumns with type
   * columns. Every name must exist in TYPES_TABLE_SQL, or SQLite rejects a query that uses it.
   */
  public static final String[] DISPLAY_COLUMNS = {
          ParObjectColumns._ID,
          ParObjectColumns.uri,
          ParObjectColumns.par_id,
          TypeColumns.establishment,
          TypeColumns.alcohol_type,
          TypeColumns.capacity_mL,
          TypeColumns.container_type,
          TypeColumns.establishment,
          TypeColumns.image,
          TypeColumns.max_height,
          TypeColumns.measurable,
          TypeColumns.medium_picture_url,
          TypeColumns.min_height,
          TypeColumns.name,
          TypeColumns.picture_url,
          TypeColumns.small_picture_url,
          TypeColumns.thumbnail_url,
  };

  /**
   * Unlike the other mappers, this puts every type column even when the field is null. An update
   * with these values therefore overwrites each type column and clears it when the field is null.
   */
  public static ContentValues dehydrate(OffType offType) {
    ContentValues contentValues = ParObjSql.dehydrate(offType);
    contentValues.put(TypeColumns.alcohol_subtype, offType.alcohol_subtype);
    contentValues.put(TypeColumns.alcohol_type, offType.alcohol_type);
    // ascii_name must not be null, since it is lowercased here. Locale.ENGLISH gives the same
    // result on any device locale, so "Gin" is stored as "gin" even where local rules would map
    // letters differently.
    contentValues.put(TypeColumns.ascii_name, offType.ascii_name.toLowerCase(Locale.ENGLISH));
    contentValues.put(TypeColumns.bin_number, offType.bin_number);
    contentValues.put(TypeColumns.capacity_mL, offType.capacity_mL);
    contentValues.put(TypeColumns.container_type, offType.container_type);
    contentValues.put(TypeColumns.created_at, offType.created_at);
    contentValues.put(TypeColumns.deleted_at, offType.deleted_at);
    contentValues.put(TypeColumns.establishment, offType.establishment);
    contentValues.put(TypeColumns.image, offType.image);
    contentValues.put(TypeColumns.liquid_color, offType.liquid_color);
    contentValues.put(TypeColumns.max_height, offType.max_height);
    contentValues.put(TypeColumns.measurable, offType.measurable);
    contentValues.put(TypeColumns.medium_picture_url, offType.medium_picture_url);
    contentValues.put(TypeColumns.min_height, offType.min_height);
    contentValues.put(TypeColumns.name, offType.name);
    contentValues.put(TypeColumns.picture_url, offType.picture_url);
    contentValues.put(TypeColumns.product_code, offType.product_code);
    contentValues.put(TypeColumns.product_type, offType.product_type);
    contentValues.put(TypeColumns.small_picture_url, offType.small_picture_url);
    contentValues.put(TypeColumns.thumbnail_url, offType.thumbnail_url);
    return contentValues;
  }

  /**
   * Starts with ORDER BY and no leading space, so it must follow a space. Rows sort by name
   * ignoring case, then by capacity: a 1000 mL and a 750 mL "gin" come out with 750 first.
   */
  public static final String ORDER_BY = "ORDER BY ascii_name COLLATE NOCASE, capacity_mL";
  /**
   * Padded with spaces on both sides so it can sit between a table name and a following clause
   * such as ORDER_BY. Rows with any non-null deleted_at are excluded.
   */
  public static final String WHERE_NOT_DELETED = " WHERE deleted_at IS NULL ";

  /**
   * Reads the base uri, par_id and last_updated_server columns but not local_id, parent, order,
   * mod count or the delete flag. The arguments are positional, so their order must match the
   * OffType constructor. measurable reads as true only when the stored integer is 1.
   */
  public static OffType hydrateOffType(Cursor cursor) {
    return new OffType(
        cursor.getString(cursor.getColumnIndex(ParObjectColumns.uri)),
        cursor.getString(cursor.getColumnIndex(ParObjectColumns.par_id)),
        cursor.getString(cursor.getColumnIndex(ParObjectColumns.last_updated_server)),
        cursor.getString(cursor.getColumnIndex(TypeColumns.establishment)),
        cursor.getString(cursor.getColumnIndex(TypeColumns.alcohol_subtype)),
        cursor.getString(cursor.getColumnIndex(TypeColumns.alcohol_type)),
        cursor.getString(cursor.getColumnIndex(TypeColumns.ascii_name)),
        cursor.getString(cursor.getColumnIndex(TypeColumns.bin_number)),
        cursor.getInt(cursor.getColumnIndex(TypeColumns.capacity_mL)),
        cursor.getString(cursor.getColumnIndex(TypeColumns.container_type)),
        cursor.getString(cursor.getColumnIndex(TypeColumns.created_at)),
        cursor.getString(cursor.getColumnIndex(TypeColumns.deleted_at)),
        cursor.getString(cursor.getColumnIndex(TypeColumns.image)),
        cursor.getString(cursor.getColumnIndex(TypeColumns.liquid_color)),
        cursor.getFloat(cursor.getColumnIndex(TypeColumns.max_height)),
        cursor.getInt(cursor.getColumnIndex(TypeColumns.measurable)) == 1,
        cursor.getString(cursor.getColumnIndex(TypeColumns.medium_picture_url)),
        cursor.getFloat(cursor.getColumnIndex(TypeColumns.min_height)),
        cursor.getString(cursor.getColumnIndex(TypeColumns.name)),
        cursor.getString(cursor.getColumnIndex(TypeColumns.picture_url)),
        cursor.getString(cursor.getColumnIndex(TypeColumns.product_code)),
        cursor.getString(cursor.getColumnIndex(TypeColumns.product_type)),
        cursor.getString(cursor.getColumnIndex(TypeColumns.small_picture_url)),
        cursor.getString(cursor.getColumnIndex(TypeColumns.thumbnail_url)));
  }

  /**
   * Appends the type columns after the base columns, with a comma between each. No foreign key is
   * declared, so deleting an establishment does not remove types, even though types carry an
   * establishment column.
   */
  public static final String TYPES_TABLE_SQL =
      ParObjSql.PAR_OBJECT_TABLE_CREATE_SQL
          + ", "
          + TypeColumns.alcohol_subtype + " TEXT,"
          + TypeColumns.alcohol_type + " TEXT,"
          + TypeColumns.ascii_name + " TEXT,"
          + TypeColumns.bin_number + " TEXT,"
          + TypeColumns.capacity_mL + " INTEGER,"
          + TypeColumns.container_type + " TEXT,"
          + TypeColumns.created_at + " TEXT,"
          + TypeColumns.deleted_at + " TEXT,"
          + TypeColumns.establishment + " TEXT,"
          + TypeColumns.image + " TEXT,"
          + TypeColumns.liquid_color + " TEXT,"
          + TypeColumns.max_height + " REAL,"
          + TypeColumns.measurable + " INTEGER,"
          + TypeColumns.medium_picture_url + " TEXT,"
          + TypeColumns.min_height + " REAL,"
          + TypeColumns.name + " TEXT,"
          + TypeColumns.picture_url + " TEXT,"
          + TypeColumns.product_code + " TEXT,"
          + TypeColumns.product_type + " TEXT,"
          + TypeColumns.small_picture_url + " TEXT,"
          + TypeColumns.thumbnail_url + " TEXT";

  /**
   * CREATE TABLE IF NOT EXISTS lets this run on each open without error, but a table that already
   * exists keeps its old columns.
   */
  public static final String CREATE_TYPES_TABLE = "CREATE TABLE IF NOT EXISTS " + TYPE_TABLE
      + " ("
      + TYPES_TABLE_SQL
      + " );";

  /**
   * Builds values from a network type without the ParObjSql base. The server id goes to par_id,
   * resource_uri to base_uri and updated_at to last_updated_server, while local_id, parent, order,
   * mod count and the delete flag are not put at all. As in the OffType version, null fields are
   * put as NULL, and ascii_name must not be null.
   */
  public static ContentValues dehydrate(NetTypes.Type type) {
    ContentValues contentValues = new ContentValues();

    contentValues.put(TypeColumns.alcohol_subtype, type.alcohol_subtype);
    contentValues.put(TypeColumns.alcohol_type, type.alcohol_type);
    contentValues.put(TypeColumns.ascii_name, type.ascii_name.toLowerCase(Locale.ENGLISH));
    contentValues.put(TypeColumns.bin_number, type.bin_number);
    contentValues.put(TypeColumns.capacity_mL, type.capacity_mL);
    contentValues.put(TypeColumns.container_type, type.container_type);
    contentValues.put(TypeColumns.created_at, type.created_at);
    contentValues.put(TypeColumns.deleted_at, type.deleted_at);
    contentValues.put(TypeColumns.establishment, type.establishment);
    contentValues.put(ParObjectColumns.par_id, type.id);
    contentValues.put(TypeColumns.image, type.image);
    contentValues.put(TypeColumns.liquid_color, type.liquid_color);
    contentValues.put(TypeColumns.max_height, type.max_height);
    contentValues.put(TypeColumns.measurable, type.measurable);
    contentValues.put(TypeColumns.medium_picture_url, type.medium_picture_url);
    contentValues.put(TypeColumns.min_height, type.min_height);
    contentValues.put(TypeColumns.name, type.name);
    contentValues.put(TypeColumns.picture_url, type.picture_url);
    contentValues.put(TypeColumns.product_code, type.product_code);
    contentValues.put(TypeColumns.product_type, type.product_type);
    contentValues.put(ParObjectColumns.uri, type.resource_uri);
    contentValues.put(TypeColumns.small_picture_url, type.small_picture_url);
    contentValues.put(TypeColumns.thumbnail_url, type.thumbnail_url);
    contentValues.put(ParObjectColumns.last_updated_server, type.updated_at);

    return contentValues;
  }
}
