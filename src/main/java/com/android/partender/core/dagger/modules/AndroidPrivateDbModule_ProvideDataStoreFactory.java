/*
 * Opens the local SQLite database named par-db at version 1 through AndroidDataBase, turns on
 * foreign key enforcement, and makes sure five tables exist before returning the writable handle.
 * Four tables form a chain, estab_table to bar_table to section_table to bottle_table, and each
 * child links to its parent's local_id with cascading delete; type_table stands alone. Every get()
 * opens a fresh handle and reruns the statements.
 */
package com.android.partender.core.dagger.modules;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.partender.core.db.AndroidDataBase;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AndroidPrivateDbModule_ProvideDataStoreFactory implements Factory<SQLiteDatabase> {
  public final AndroidPrivateDbModule module;

  public final Provider<Context> contextProvider;

  public AndroidPrivateDbModule_ProvideDataStoreFactory(AndroidPrivateDbModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SQLiteDatabase get() {
    AndroidPrivateDbModule module = this.module;
    Context context = contextProvider.get();
    Objects.requireNonNull(module);
    SQLiteDatabase db = new AndroidDataBase(context, "par-db", 1).getWritableDatabase();
    db.execSQL("PRAGMA foreign_keys=ON;");
    // IF NOT EXISTS leaves existing tables and rows untouched on repeated calls. local_id is
    // declared UNIQUE because SQLite requires a column referenced by a foreign key to be unique.
    db.execSQL("CREATE TABLE IF NOT EXISTS estab_table ( _id INTEGER PRIMARY KEY, local_id TEXT UNIQUE, base_uri TEXT UNIQUE, par_id TEXT UNIQUE, parent_par_id TEXT, par_order INTEGER, mod_count INTEGER, last_updated_server TEXT, local_delete TEXT , container_name TEXT  );");
    db.execSQL("CREATE TABLE IF NOT EXISTS bar_table ( _id INTEGER PRIMARY KEY, local_id TEXT UNIQUE, base_uri TEXT UNIQUE, par_id TEXT UNIQUE, parent_par_id TEXT, par_order INTEGER, mod_count INTEGER, last_updated_server TEXT, local_delete TEXT , container_name TEXT , establishmentForeignKey TEXT, FOREIGN KEY(establishmentForeignKey) REFERENCES estab_table(local_id) ON DELETE CASCADE );");
    db.execSQL("CREATE TABLE IF NOT EXISTS section_table ( _id INTEGER PRIMARY KEY, local_id TEXT UNIQUE, base_uri TEXT UNIQUE, par_id TEXT UNIQUE, parent_par_id TEXT, par_order INTEGER, mod_count INTEGER, last_updated_server TEXT, local_delete TEXT , container_name TEXT , areaForeignKey TEXT, FOREIGN KEY(areaForeignKey) REFERENCES bar_table(local_id) ON DELETE CASCADE );");
    // Deletes cascade down the chain: removing an estab_table row whose local_id is "e1" removes
    // bar rows with establishmentForeignKey "e1", then the section rows that point at those bars,
    // then the bottle rows that point at those sections.
    db.execSQL("CREATE TABLE IF NOT EXISTS bottle_table ( _id INTEGER PRIMARY KEY, local_id TEXT UNIQUE, base_uri TEXT UNIQUE, par_id TEXT UNIQUE, parent_par_id TEXT, par_order INTEGER, mod_count INTEGER, last_updated_server TEXT, local_delete TEXT , quantity INTEGER, fill REAL, type_uri TEXT, sectionForeignKey TEXT, FOREIGN KEY(sectionForeignKey) REFERENCES section_table(local_id) ON DELETE CASCADE );");
    // type_table has no foreign key, so its rows survive deletes in the chain above.
    db.execSQL("CREATE TABLE IF NOT EXISTS type_table (_id INTEGER PRIMARY KEY, local_id TEXT UNIQUE, base_uri TEXT UNIQUE, par_id TEXT UNIQUE, parent_par_id TEXT, par_order INTEGER, mod_count INTEGER, last_updated_server TEXT, local_delete TEXT , alcohol_subtype TEXT,alcohol_type TEXT,ascii_name TEXT,bin_number TEXT,capacity_mL INTEGER,container_type TEXT,created_at TEXT,deleted_at TEXT,establishment TEXT,image TEXT,liquid_color TEXT,max_height REAL,measurable INTEGER,medium_picture_url TEXT,min_height REAL,name TEXT,picture_url TEXT,product_code TEXT,product_type TEXT,small_picture_url TEXT,thumbnail_url TEXT );");
    return db;
  }

  public static Factory<SQLiteDatabase> create(AndroidPrivateDbModule module,
      Provider<Context> contextProvider) {
    return new AndroidPrivateDbModule_ProvideDataStoreFactory(module, contextProvider);
  }
}
