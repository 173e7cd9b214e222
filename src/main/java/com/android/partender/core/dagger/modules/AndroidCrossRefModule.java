/*
 * Wires the cross-reference storage. It keeps one fair read-write lock and hands out its read and
 * write halves separately. It also binds lock types backed by AndroidReadLock and
 * AndroidWriteLock, binds the CrossRefProvider implementation, and opens the SQLite database that
 * holds the cross-reference table.
 */
package com.android.partender.core.dagger.modules;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.partender.core.db.AndroidDataBase;
import com.android.partender.core.db.AndroidReadLock;
import com.android.partender.core.db.AndroidWriteLock;
import com.android.partender.core.db.providers.AndroidCrossRefProvider;
import com.welmetro.core.provider.CrossRefProvider;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

@Module
public class AndroidCrossRefModule {

    /**
     * Fair mode (true) grants the lock roughly in arrival order. Both halves come from this one
     * instance, so readers and writers that got their locks from the same module exclude each
     * other.
     */
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock(true);

    @Provides
    Lock provideLock(AndroidWriteLock lock) {
        return lock;
    }

    @Provides
    AndroidReadLock provideAndroidReadLock(AndroidReadLock lock) {
        return lock;
    }

    @Provides
    AndroidWriteLock provideAndroidWriteLock(AndroidWriteLock lock) {
        return lock;
    }

    @Provides
    ReentrantReadWriteLock.ReadLock provideReanReadLock() {
        return readWriteLock.readLock();
    }

    @Provides
    ReentrantReadWriteLock.WriteLock provideReanWriteLock() {
        return readWriteLock.writeLock();
    }

    @Provides
    CrossRefProvider provideCrossRefProvider(AndroidCrossRefProvider provider) {
        return provider;
    }

    @Provides
    SQLiteDatabase provideDataStore(Context context) {
        SQLiteDatabase database = new AndroidDataBase(context, "cross-ref-db", 1)
                .getWritableDatabase();
        // SQLite turns foreign-key enforcement on or off per connection, and it is off by default,
        // so it is switched on right after opening.
        database.execSQL("PRAGMA foreign_keys=ON;");
        // Because of IF NOT EXISTS, repeated calls keep the existing table and its rows. The
        // UNIQUE columns reject a second row with the same local_id, par_id or par_uri, and _id,
        // as INTEGER PRIMARY KEY, is an alias for the row id.
        String sql = "CREATE TABLE IF NOT EXISTS crossRefTable ( " +
                "_id INTEGER PRIMARY KEY, " +
                "local_id TEXT UNIQUE, " +
                "par_id TEXT UNIQUE, " +
                "par_uri TEXT UNIQUE, " +
                "is_set INTEGER  );";
        database.execSQL(sql);
        return database;
    }
}
