/*
 * Keeps OffProductInst rows in bottle_table, converting them with ProductInstSql and building them
 * from ParObject values. parseReadAllRequest reconciles request and response lists under the write
 * lock. typesInSection reads one row per distinct type_uri in a section and resolves each through
 * the injected type provider. It then deletes the rows whose type cannot be found.
 * getTypeMapOfSection indexes that list by uri. The type provider must be a TypeLocalProvider,
 * because typesInSection casts it.
 */
package com.android.partender.core.db.providers;

import android.content.ContentValues;
import android.database.Cursor;

import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.android.partender.core.db.sql.ProductInstSql;
import com.android.partender.metrics.virtual_venue.ProductListMetrics;
import com.google.common.base.Objects;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.core.provider.LocalProvider;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class ProductInstLocalProvider extends AndroidLocalParObjectProvider<OffProductInst, OffSection> {
    @Inject
    @Named("DB_EXECUTOR_ID")
    public long dbExecutorId;
    /**
     * Returns one row per distinct type_uri among a section's rows, with parent_par_id bound to
     * the section's id. SQLite decides which grouped row is returned, and that row is the one
     * hydrated and deleted when its type is missing.
     */
    public static final String GET_ALL_TYPES = "SELECT * FROM bottle_table WHERE parent_par_id=? GROUP BY type_uri;";
    /**
     * Declared as the LocalProvider interface but cast to TypeLocalProvider in typesInSection, so
     * any other implementation makes that cast throw.
     */
    @Inject public LocalProvider<OffType, OffEstab> typeProvider;


    @Inject
    public ProductInstLocalProvider() {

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
    public boolean isEntityDeleted(OffProductInst row) {
        throw new RuntimeException("Should not be called");

    }

    @Override
    public String getTableName() {
        return "bottle_table";
    }

    @Override
    public long getThreadId() {
        return dbExecutorId;
    }

    @Override
    public ContentValues dehydrate(OffProductInst row) {
        return ProductInstSql.dehydrate(row);
    }

    @Override
    public OffProductInst getFromParObject(ParObject parObject) {
        return new OffProductInst(parObject);
    }

    /**
     * Keys each type by its uri; if two entries share a uri, the last one wins.
     */
    public Map<String, OffType> getTypeMapOfSection(OffSection parent) {
        List<OffType> dbList = typesInSection(parent);
        Map<String, OffType> typesMap = new HashMap<>();
        for (OffType type : dbList) {
            typesMap.put(type.uri, type);
        }
        return typesMap;
    }

    @Override
    public void parseReadAllRequest(List<OffProductInst> requestList, List<OffProductInst> responseList) {
        mWriteLock.lock();
        try {
            for (OffProductInst response : responseList) {
                // Dirtiness is computed once per response entry and reused for both the update
                // check and the delete decision.
                boolean isResponseDirty = isDirty(response);
                boolean foundMatch = false;
                /*Iterate to find the matching 'local'.*/
                for (Iterator<OffProductInst> iterator = requestList.iterator(); iterator.hasNext(); ) {
                    OffProductInst request = iterator.next();
                    if (isSameId(request, response)) {
                        foundMatch = true;
                        // Removing the match leaves only unmatched request entries for the create
                        // loop below.
                        iterator.remove();
                        // Besides being clean and different, a matched entry is written only when
                        // the response entry is not marked deleted.
                        if (!isResponseDirty && !Objects.equal(response, request)
                                && !isMarkedDeleted(response)) {
                            update(request);
                        }
                        break;
                    }
                }
                // A clean response entry with no counterpart is deleted; a dirty one is kept even
                // without a match.
                if (!foundMatch && !isResponseDirty) {
                    delete(response);
                }
            }

            for (OffProductInst insert : requestList) {
                try {
                    // Each create is tried on its own, so one failure does not skip the remaining
                    // inserts.
                    create(insert);
                } catch (Exception i) {
                    /* Failed inserts are ignored. */
                }
            }

        } finally {
            mWriteLock.unlock();
        }
    }

    public List<OffType> typesInSection(OffSection parent) {
        List<OffProductInst> deletedItemsList = new ArrayList<>();
        List<OffType> typesList;
        Cursor typeCursor = null;
        // Only the read lock is held while scanning. Rows to delete are collected and removed
        // later under the write lock, after the cursor has been closed.
        mReadLock.lock();
        try {
            typeCursor = mDatabase.rawQuery(GET_ALL_TYPES,
                    new String[]{parent.id.toString()});
            int size = typeCursor.getCount();
            /*If there are no rows in the cursor, return an empty list.*/
            if (size < 1) {
                typesList = Collections.emptyList();
            } else {
                typesList = new ArrayList<>(size);
                // The cast sits outside the inner try blocks, so a wrong provider type ends the
                // whole call.
                TypeLocalProvider typeProv = (TypeLocalProvider) typeProvider;
                while (typeCursor.moveToNext()) {
                    String uri = ProductInstSql.getTypeUri(typeCursor);
                    OffType type = null;
                    try {
                        type = typeProv.getByUri(uri);
                        // There are three outcomes. A type with the same uri is kept. A type with
                        // a different uri is reported to metrics and Sentry and then thrown, so
                        // the catch below retries by local id. A null type adds nothing and raises
                        // no exception.
                        if (type != null && uri.equals(type.uri)) {
                            typesList.add(type);
                        } else if (type != null && !uri.equals(type.uri)) {
                            ProductListMetrics.corruptTypeFound(uri, type.uri);
                            Sentry.captureException(new Exception("ProductInstLocalProvider: corruptType for " + uri + " got " + type.uri));
                            throw new RuntimeException("typeNotFoundByUriException");
                        }
                    } catch (Exception e) {
                            /*
                             Lookup by uri failed, so try the local id instead.
                             If that fails as well, the placement is corrupt and is deleted afterwards.
                             */
                        try {
                            // The same stored string is looked up as a local id instead, and the
                            // result is added as returned.
                            type = typeProv.getByLocalId(uri);
                            typesList.add(type);
                        } catch (Exception exception) {
                            // Hydrates the current cursor row, the grouped row for this type_uri,
                            // so it can be deleted after the cursor is closed.
                            OffProductInst productInst = hydrate(typeCursor);
                            Sentry.captureException(new Exception("ProductInstLocalProvider: corruptPlacement - typeNotFoundByLocalIdException for " + uri));
                            deletedItemsList.add(productInst);
                            ProductListMetrics.CorruptPlacementFound(productInst);
                        }

                    }
                }
            }
        } finally {
            mReadLock.unlock();
            if (typeCursor != null) {
                typeCursor.close();
            }
        }

        // Deletions run only when something was collected. Example: with three grouped rows where
        // one type fails both lookups, the method returns two types and deletes one row.
        if (!deletedItemsList.isEmpty()) {
            mWriteLock.lock();
            try {
                for (OffProductInst obj : deletedItemsList) {
                    delete(obj);
                }
            } finally {
                mWriteLock.unlock();
            }
        }
        return typesList;
    }

    @Override
    public OffProductInst hydrate(Cursor cursor) {
        return ProductInstSql.hydrate(cursor);
    }

    @Override
    public String toString() {
        return "ProdInst";
    }
}
