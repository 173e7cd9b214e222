/*
 * Maps section records to and from section_table through SectionLocalProvider's SectionSql
 * helpers, as a local provider driven by the shared base class. Its only own state is the executor
 * id that getThreadId reports, which field injection sets after construction. A section counts as
 * deleted once deleted_at is set, and logging out empties the whole table.
 */
package com.android.partender.core.db.providers;

import android.content.ContentValues;
import android.database.Cursor;

import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.android.partender.core.db.sql.SectionSql;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.ParObject;

import javax.inject.Inject;
import javax.inject.Named;

public class SectionLocalProvider extends AndroidLocalParObjectProvider<OffSection, OffArea> {

    /**
     * Set by the members injector after the empty constructor has run, so it holds zero until
     * injection completes.
     */
    @Inject @Named("DB_EXECUTOR_ID")
    public long dbExecutorId;

    @Inject
    public SectionLocalProvider() {

    }

    @Override
    public void doLogout() {
        mWriteLock.lock();
        try {
            // Removes every section row under the write lock; unlike the type table, no rows
            // survive logout.
            mDatabase.execSQL("DELETE FROM " + getTableName());
        } finally {
            mWriteLock.unlock();
        }
    }

    @Override
    public long getThreadId() {
        return dbExecutorId;
    }

    @Override
    public ContentValues dehydrate(OffSection offSection) {
        return SectionSql.dehydrate(offSection);
    }

    @Override
    public OffSection getFromParObject(ParObject parObject) {
        return new OffSection(parObject);
    }

    @Override
    public OffSection hydrate(Cursor cursor) {
        return SectionSql.hydrate(cursor);
    }

    @Override
    public boolean isEntityDeleted(OffSection offSection) {
        // A null section is reported as not deleted instead of throwing.
        if (offSection == null) {
            return false;
        }
        return offSection.deleted_at != null;
    }

    @Override
    public String getTableName() {
        return "section_table";
    }

    @Override
    public String toString() {
        return "Section";
    }
}
