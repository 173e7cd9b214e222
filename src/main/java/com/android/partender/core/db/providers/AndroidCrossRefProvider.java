/*
 * Stores cross-reference rows in the crossRefTable table of a local database, converting them to
 * and from column values through CrossRefSql. getByUri looks rows up by par_uri, and update writes
 * a row matched on local_id; both run under the inherited write lock. doLogout empties the whole
 * table under that same lock. The base-provider hooks for mod counts, parents, dirtiness and
 * deletion throw when called, and getModifiedItems always returns an empty list. The thread id
 * comes from the injected network executor id, not from a database executor id.
 */
package com.android.partender.core.db.providers;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Pair;

import com.android.partender.core.db.base.AndroidLocalProvider;
import com.android.partender.core.db.sql.CrossRefSql;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.core.network.ParIdCrossRef.ParCrossRef;
import com.welmetro.core.provider.CrossRefProvider;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class AndroidCrossRefProvider extends AndroidLocalProvider<ParIdCrossRef.ParCrossRef, Object>
        implements CrossRefProvider {
    /**
     * Each selection string holds one placeholder, and the value is passed separately as a
     * selection argument, so a uri or id is never spliced into the SQL text.
     */
    public static final String CROSS_REF_WHERE_URI = "par_uri=?";
    public static final String CROSS_REF_WHERE_LOCAL_ID = "local_id=?";

    /**
     * Set by the members injector after construction, so it stays zero until injection has run;
     * getThreadId returns it unchanged.
     */
    @Inject
    @Named("NET_EXECUTOR_ID")
    public long netExecutorId;

    @Inject
    public AndroidCrossRefProvider() {
    }

    @Override
    public void doLogout() {
        mWriteLock.lock();
        try {
            // Removes every row but keeps the table itself.
            mDatabase.execSQL("DELETE FROM" + " " +getTableName());
        }finally {
            mWriteLock.unlock();
        }
    }

    @Override
    public long getThreadId() {
        return netExecutorId;
    }

    @Override
    public String getOrderBy() {
        return null;
    }

    @Override
    public String getTableName() {
        return "crossRefTable";
    }

    @Override
    public Optional<ParCrossRef> getByUri(String uri) {
        Cursor cursor = null;
        mWriteLock.lock();
        try {
            // A null column list selects every column, and the uri is bound as the single
            // selection argument.
            cursor = mDatabase.query(getTableName(), null, CROSS_REF_WHERE_URI, new String[] { uri }, null, null, null);
            Optional<ParCrossRef> result = Optional.absent();
            // A result is returned only when exactly one row matches, so no match and two or more
            // rows with the same uri both give Optional.absent().
            if (cursor.getCount() == 1 && cursor.moveToFirst()) {
                result = Optional.of(hydrate(cursor));
            }
            return result;
        } finally {
            // The cursor is still null if query threw, which is why it is checked before closing.
            if(cursor != null){
                cursor.close();
            }
            mWriteLock.unlock();
        }
    }

    @Override
    public ContentValues dehydrate(ParCrossRef row) {
        return CrossRefSql.dehydrate(row);
    }

    @Override
    public Pair<String, String[]> getWhere(ParCrossRef row) {
        // Rows are matched on local_id using row.localId.toString(), so a null localId throws here
        // before any query runs.
        return new Pair<>(CROSS_REF_WHERE_LOCAL_ID, new String[]{row.localId.toString()});
    }

    @Override
    public Pair<String, String[]> getWhereParent(Object parent) {
        throw new RuntimeException("Should not be called");
    }

    @Override
    public ParCrossRef hydrate(Cursor cursor) {
        return CrossRefSql.hydrate(cursor);
    }

    @Override
    public int incrementModCount(ParCrossRef row) {
        throw new RuntimeException("Should not be called");
    }

    @Override
    public int decrementModCount(ParCrossRef row) {
        throw new RuntimeException("Should not be called");
    }

    @Override
    public boolean isDirty(ParCrossRef row) {
        throw new RuntimeException("Should not be called");
    }

    @Override
    public boolean isEntityDeleted(ParCrossRef row) {
        throw new RuntimeException("Should not be called");
    }

    @Override
    public boolean isMarkedDeleted(ParCrossRef row) {
        throw new RuntimeException("Should not be called");
    }

    @Override
    public boolean isSameId(ParCrossRef row1, ParCrossRef row2) {
        // Objects.equal counts two null ids as the same and one null id as different, but both
        // rows must be non-null.
        return Objects.equal(row1.getId(), row2.getId());
    }

    @Override
    public ParCrossRef markDeleted(ParCrossRef row) {
        throw new RuntimeException("Should not be called");
    }

    @Override
    public List<ParCrossRef> getModifiedItems() {
        return Collections.emptyList();
    }

    @Override
    public ParCrossRef update(final ParCrossRef row) {
        Pair<String, String[]> where = getWhere(row);
        mWriteLock.lock();
        try {
            // update returns the number of changed rows. Because the filter is on local_id, 0
            // means no stored row had that id and 2 or more means duplicates. Either case throws,
            // and the finally block still releases the lock.
            int count = mDatabase.update(getTableName(), dehydrate(row),
                    where.first, where.second);
            if (count != 1) {
                throw new RuntimeException(String.format("Error, updated %s instead of 1", count));
            }
        } finally {
            mWriteLock.unlock();
        }
        return row;
    }

    @Override
    public String toString() {
        return "CrossRefProv";
    }
}
