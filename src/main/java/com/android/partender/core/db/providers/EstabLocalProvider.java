/*
 * Keeps OffEstab rows in estab_table, converting them with EstabSql and matching stored rows on
 * local_id. parseReadAllRequest reconciles two lists. Each responseList entry is matched by id
 * against requestList, and a match is removed from requestList and may be written with update. An
 * unmatched response entry is deleted unless it is dirty, and whatever stays in requestList is
 * then created. The hooks for mod counts, parents, entity deletion and markDeleted throw, and
 * getModifiedItems always returns an empty list.
 */
package com.android.partender.core.db.providers;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Pair;

import com.android.partender.core.db.base.AndroidLocalProvider;
import com.android.partender.core.db.sql.EstabSql;
import com.google.common.base.Objects;
import com.welmetro.core.models.offline.NoParent;
import com.welmetro.core.models.offline.OffEstab;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class EstabLocalProvider extends AndroidLocalProvider<OffEstab, NoParent> {
    @Inject
    @Named("DB_EXECUTOR_ID")
    public long dbExecutorId;

    @Inject
    public EstabLocalProvider(){

    }

    @Override
    public void doLogout() {
        mWriteLock.lock();
        try {
            mDatabase.execSQL("DELETE FROM" + " " + getTableName());
        } finally {
            mWriteLock.unlock();
        }
    }

    @Override
    public String getOrderBy() {
        return null;
    }

    @Override
    public int decrementModCount(OffEstab team) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public ContentValues dehydrate(OffEstab row) {
        return EstabSql.dehydrate(row);
    }
    
    @Override
    public String getTableName() {
        return  "estab_table";
    }

    @Override
    public Pair<String, String[]> getWhere(OffEstab row) {
        // Matches on local_id using row.id, so a null id throws here.
        return new Pair<String, String[]>("local_id=?",
                new String[]{row.id.toString()});
    }

    @Override
    public Pair<String, String[]> getWhereParent(NoParent parent) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public OffEstab hydrate(Cursor cursor) {
       return EstabSql.hydrate(cursor);
    }

    @Override
    public int incrementModCount(OffEstab team) {
        throw new RuntimeException("not implemented");
    }


    @Override
    public boolean isDirty(OffEstab row) {
        return row.isDirty();
    }

    @Override
    public boolean isEntityDeleted(OffEstab row) {
        throw new RuntimeException("Should not be called");
    }

    @Override
    public boolean isMarkedDeleted(OffEstab row) {
        return row.isMarkedDeleted();
    }

    @Override
    public boolean isSameId(OffEstab team1, OffEstab team2) {
        // If either row is null, the ids are treated as different rather than throwing.
        if(team1 == null || team2 == null){
            return false;
        }
        // One side reads the id field directly and the other calls getId; Objects.equal counts two
        // null ids as equal.
        return Objects.equal(team1.id, team2.getId());
    }


    @Override
    public OffEstab markDeleted(OffEstab row) {
        throw new RuntimeException("shouldn't be called");
    }

    @Override
    public long getThreadId() {
        return dbExecutorId;
    }

    @Override
    public List<OffEstab> getModifiedItems() {
        return Collections.emptyList();
    }

    @Override
    public void parseReadAllRequest(List<OffEstab> requestList, List<OffEstab> responseList) {
        // The whole reconciliation holds the write lock, so its updates, deletes and creates run
        // as one locked pass.
        mWriteLock.lock();
        try {
            for (OffEstab response : responseList) {
                boolean foundMatch = false;
                /*Iterate to find the matching 'local' entry.*/
                for (Iterator<OffEstab> iterator = requestList.iterator(); iterator.hasNext(); ) {
                    OffEstab request = iterator.next();
                    if (isSameId(request, response)) {
                        foundMatch = true;
                        // Removing the match leaves only unmatched entries for the create loop
                        // below; this changes the caller's list.
                        iterator.remove();
                        // A dirty response entry is left alone. Otherwise the request entry is
                        // written only when the two objects differ by equals.
                        if (!isDirty(response) && !Objects.equal(response, request)) {
                            update(request);
                        }
                        // The search stops at the first id match, so a second request entry with
                        // the same id stays in the list and reaches create.
                        break;
                    }
                }
                // Example: response ids {1,2} and request ids {2,3}. Id 2 is matched and possibly
                // updated, id 1 is deleted if it is clean, and id 3 is created.
                if (!foundMatch && !isDirty(response)) {
                    delete(response);
                }
            }

            for (OffEstab insert : requestList) {
                try {
                    // Each insert is tried on its own, so one failure neither stops the rest nor
                    // skips the lock release.
                    create(insert);
                } catch (Exception i) {
                    /* Failed inserts are ignored. */
                }
            }
        } finally {
          mWriteLock.unlock();
        }
    }

    @Override
    public String toString() {
        return "Estab";
    }
}
