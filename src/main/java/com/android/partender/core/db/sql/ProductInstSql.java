/*
 * Maps bottle rows to and from OffProductInst, adding a quantity, a fill level, a type URI and the
 * owning section's key to the base object columns. hydrate reads the base columns through
 * ParObjSql, then reads each extra column with a getter that throws if the column is missing.
 * dehydrate starts from ParObjSql.dehydrate and adds only the extra fields that are set.
 */
package com.android.partender.core.db.sql;

import android.content.ContentValues;
import android.database.Cursor;

import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.help.UuidUtil;

import java.util.UUID;

public class ProductInstSql {

  public static final String BOTTLE_TABLE = "bottle_table";

  public static final class BottleColumns {

    public static final String quantity = "quantity";
    public static final String fill = "fill";
    public static final String type_uri = "type_uri";
    /**
     * Holds the owning section's local_id as text.
     */
    public static final String sectionForeignKey = "sectionForeignKey";
  }

  /**
   * Returns the quantity as stored; dehydrate leaves this column out when the quantity is -1.
   */
  public static int getQuantity(Cursor cursor) {
    int index = cursor.getColumnIndexOrThrow(BottleColumns.quantity);
    return cursor.getInt(index);
  }

  public static float getFill(Cursor cursor) {
    int index = cursor.getColumnIndexOrThrow(BottleColumns.fill);
    return cursor.getFloat(index);
  }

  public static String getTypeUri(Cursor cursor) {
    int index = cursor.getColumnIndexOrThrow(BottleColumns.type_uri);
    return cursor.getString(index);
  }

  public static UUID getSectionForeignKey(Cursor cursor) {
    int index = cursor.getColumnIndexOrThrow(BottleColumns.sectionForeignKey);
    String stringUuid = cursor.getString(index);
    return UuidUtil.parseUuidString(stringUuid);
  }

  public static OffProductInst hydrate(Cursor cursor) {
    ParObject parObject = ParObjSql.hydrate(cursor);
    return new OffProductInst(parObject, getSectionForeignKey(cursor),
            getQuantity(cursor), getFill(cursor), getTypeUri(cursor));
  }

  public static ContentValues dehydrate(OffProductInst productInstance) {
    ContentValues contentValues = ParObjSql.dehydrate(productInstance);
    // -1 marks an unset quantity
    if (productInstance.quantity != -1) {
      contentValues.put(BottleColumns.quantity, productInstance.quantity);
    }
    // Only non-negative fill levels are written, so 0.5 is stored while -1 or any other negative
    // value leaves the column out.
    if (productInstance.fillLevel >= 0) {
      contentValues.put(BottleColumns.fill, productInstance.fillLevel);
    }
    if (productInstance.typeUri != null) {
      contentValues.put(BottleColumns.type_uri , productInstance.typeUri);
    }
    // A null section key is left out, so an insert leaves the column NULL.
    if (productInstance.sectionForeignKey != null) {
      contentValues.put(BottleColumns.sectionForeignKey, productInstance.sectionForeignKey.toString());
    }
    return contentValues;
  }

  //
  // Create statements
  //

  public static final String BOTTLE_TABLE_SQL =
      ParObjSql.PAR_OBJECT_TABLE_CREATE_SQL
          + ", "
          + BottleColumns.quantity
          + " INTEGER, "
          + BottleColumns.fill
          + " REAL, "
          + BottleColumns.type_uri
          + " TEXT, "
          + BottleColumns.sectionForeignKey
          + " TEXT, FOREIGN KEY(" + BottleColumns.sectionForeignKey + ") REFERENCES "
          + SectionSql.SECTION_TABLE + "(local_id) ON DELETE CASCADE";

  /**
   * The FOREIGN KEY clause comes after all columns, as SQLite requires. With foreign keys
   * enforced, deleting a section row deletes its bottles.
   */
  public static final String CREATE_PRODUCTS_TABLE = "CREATE TABLE IF NOT EXISTS " + BOTTLE_TABLE
      + " ( "
      + BOTTLE_TABLE_SQL
      + " );";

}
