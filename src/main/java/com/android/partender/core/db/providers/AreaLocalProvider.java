/*
 * Maps OffArea rows to the bar_table table through AreaSql and builds them from ParObject values
 * when asked. Behaviour tied to the parent type is inherited from AndroidLocalParObjectProvider.
 * doLogout clears the table under the write lock, and getThreadId returns the id injected as
 * DB_EXECUTOR_ID.
 */
package com.android.partender.core.db.providers;

import android.content.ContentValues;
import android.database.Cursor;

import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.android.partender.core.db.sql.AreaSql;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.ParObject;

import javax.inject.Inject;
import javax.inject.Named;

public class AreaLocalProvider extends AndroidLocalParObjectProvider<OffArea, OffEstab> {
    @Inject
    @Named("DB_EXECUTOR_ID")
    public long dbExecutorId;

    @Inject
    public AreaLocalProvider(){
    }

    @Override
    public void doLogout() {
        mWriteLock.lock();
        try {
            // Deletes every row but keeps the table, holding the write lock for the whole
            // statement.
            mDatabase.execSQL("DELETE FROM" + " " + getTableName());
        }finally {
            mWriteLock.unlock();
        }
    }

    @Override
    public boolean isEntityDeleted(OffArea row) {
        // A null row counts as not deleted; otherwise a row is deleted exactly when deleted_at is
        // non-null, whatever its value.
        return row == null ? false : row.deleted_at != null;
    }

    @Override
    public String getTableName() {
        return "bar_table";
    }

    @Override
    public long getThreadId() {
        return dbExecutorId;
    }

    @Override
    public ContentValues dehydrate(OffArea row) {
        return AreaSql.dehydrate(row);
    }

    @Override
    public OffArea getFromParObject(ParObject parObject) {
        return new OffArea(parObject);
    }

    @Override
    public OffArea hydrate(Cursor cursor) {
        return AreaSql.hydrate(cursor);
    }

    @Override
    public String toString() {
        return "Area";
    }
}
