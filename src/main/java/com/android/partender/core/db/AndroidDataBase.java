/*
 * Creates the local SQLite schema the first time the database is opened. The schema has a
 * cross-reference table relating local ids to par ids and par URIs. It also has a chain of entity
 * tables linked by foreign keys, from establishments to bars to sections to bottles, plus a
 * standalone product type table. Every entity table shares the columns local_id, base_uri, par_id,
 * parent_par_id, par_order, mod_count, last_updated_server and local_delete.
 */
package com.android.partender.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AndroidDataBase extends SQLiteOpenHelper {

    /**
     * Passes a null cursor factory, so SQLiteOpenHelper uses its default cursors. The name selects
     * the database file, and the version decides whether onCreate or onUpgrade runs.
     */
    public AndroidDataBase(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Enables foreign key enforcement on this connection, which SQLite leaves off by default,
        // so the ON DELETE CASCADE clauses below are enforced while it runs.
        db.execSQL("PRAGMA foreign_keys=ON;");
        // local_id, par_id and par_uri are each UNIQUE, so any one value maps to at most one row.
        // IF NOT EXISTS makes every CREATE here harmless when the table already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS crossRefTable ( _id INTEGER PRIMARY KEY, local_id TEXT UNIQUE, par_id TEXT UNIQUE, par_uri TEXT UNIQUE, is_set INTEGER  );");
        db.execSQL("CREATE TABLE IF NOT EXISTS estab_table ( _id INTEGER PRIMARY KEY, local_id TEXT UNIQUE, base_uri TEXT UNIQUE, par_id TEXT UNIQUE, parent_par_id TEXT, par_order INTEGER, mod_count INTEGER, last_updated_server TEXT, local_delete TEXT , container_name TEXT  );");
        // A bar references its establishment by local_id, not _id. Sections reference bars and
        // bottles reference sections the same way, so deleting one establishment cascades through
        // its bars, sections and bottles.
        db.execSQL("CREATE TABLE IF NOT EXISTS bar_table ( _id INTEGER PRIMARY KEY, local_id TEXT UNIQUE, base_uri TEXT UNIQUE, par_id TEXT UNIQUE, parent_par_id TEXT, par_order INTEGER, mod_count INTEGER, last_updated_server TEXT, local_delete TEXT , container_name TEXT , establishmentForeignKey TEXT, FOREIGN KEY(establishmentForeignKey) REFERENCES estab_table(local_id) ON DELETE CASCADE );");
        db.execSQL("CREATE TABLE IF NOT EXISTS section_table ( _id INTEGER PRIMARY KEY, local_id TEXT UNIQUE, base_uri TEXT UNIQUE, par_id TEXT UNIQUE, parent_par_id TEXT, par_order INTEGER, mod_count INTEGER, last_updated_server TEXT, local_delete TEXT , container_name TEXT , areaForeignKey TEXT, FOREIGN KEY(areaForeignKey) REFERENCES bar_table(local_id) ON DELETE CASCADE );");
        db.execSQL("CREATE TABLE IF NOT EXISTS bottle_table ( _id INTEGER PRIMARY KEY, local_id TEXT UNIQUE, base_uri TEXT UNIQUE, par_id TEXT UNIQUE, parent_par_id TEXT, par_order INTEGER, mod_count INTEGER, last_updated_server TEXT, local_delete TEXT , quantity INTEGER, fill REAL, type_uri TEXT, sectionForeignKey TEXT, FOREIGN KEY(sectionForeignKey) REFERENCES section_table(local_id) ON DELETE CASCADE );");
        // Carries no foreign key, so type rows outlive any establishment. Bottles point at types
        // only through the plain type_uri text column.
        db.execSQL("CREATE TABLE IF NOT EXISTS type_table ( _id INTEGER PRIMARY KEY, local_id TEXT UNIQUE, base_uri TEXT UNIQUE, par_id TEXT UNIQUE, parent_par_id TEXT, par_order INTEGER, mod_count INTEGER, last_updated_server TEXT, local_delete TEXT , alcohol_subtype TEXT,alcohol_type TEXT,ascii_name TEXT,bin_number TEXT,capacity_mL INTEGER,container_type TEXT,created_at TEXT,deleted_at TEXT,establishment TEXT,image TEXT,liquid_color TEXT,max_height REAL,measurable INTEGER,medium_picture_url TEXT,min_height REAL,name TEXT,picture_url TEXT,product_code TEXT,product_type TEXT,small_picture_url TEXT,thumbnail_url TEXT );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // no schema migrations
    }
}
