/*
 * Keeps the local type_table in step with server data and answers name and capacity searches over
 * it. Writes (bulk insert, logout purge, lowercase clean-up, sync merge) hold the inherited write
 * lock, while single-row lookups go through getByWhere under the read lock and insist on exactly
 * one match. updateAll hands a server list to parseReadAllRequest, which updates or deletes rows
 * already stored under the same uri and then creates what is left. searchFor tries progressively
 * looser queries built by buildSearchQuery, whose last resort is a GLOB pattern over the
 * lowercased ascii_name that bulkInsertAll and cleanUpLowerCase maintain.
 */
package com.android.partender.core.db.providers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Pair;

import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.android.partender.core.db.sql.TypeSql;
import com.android.partender.metrics.ProviderMetrics;
import com.android.partender.utils.AndroidUtils;
import com.google.common.base.Objects;
import com.welmetro.core.db.BulkInserter;
import com.welmetro.core.models.offline.Capacity;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.help.TextUtils;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import unnamed.FileNameHelper;

@Singleton
public class TypeLocalProvider extends AndroidLocalParObjectProvider<OffType, OffEstab> implements BulkInserter<OffType> {

    /**
     * Reported by getThreadId; set by the members injector after construction, not by the
     * constructor.
     */
    @Inject @Named("DB_EXECUTOR_ID")
    public long dbExecutorId;

    /**
     * This clause matches the par_id column, and TYPE_WHERE_PAR_ID is the same string; lookups on
     * the local_id column use a literal clause instead.
     */
    public static final String TYPE_WHERE_LOCAL_ID = "par_id=?";
    public static final String TYPE_WHERE_URI = "base_uri=?";
    public static final String TYPE_WHERE_PAR_ID = TYPE_WHERE_LOCAL_ID;

    /**
     * Returns live types only, sorted case-insensitively by name and then by capacity, so one name
     * in several sizes lists smallest first.
     */
    public static final String GET_ALL_TYPES =
            "SELECT * FROM type_table WHERE deleted_at IS NULL ORDER BY ascii_name COLLATE NOCASE, capacity_mL;";


    /**
     * Suffix for the logout delete: only rows tied to an establishment are removed, and rows with
     * a null establishment are kept.
     */
    public static final String DELETE_WITH_ESTAB =
            " WHERE establishment IS NOT NULL;";

    /**
     * Both query prefixes end in "AND ", so the first term or capacity clause can follow directly.
     */
    public static final String SEARCH_FOR_TYPE_WHERE_PRE =
            "SELECT * FROM type_table WHERE deleted_at IS NULL  AND ";
    /**
     * The join limits results to types with at least one bottle row pointing at their base_uri,
     * and DISTINCT keeps a type with several bottles from appearing more than once.
     */
    public static final String SEARCH_FOR_TYPE_IN_VENUE_WHERE_PRE =
            "SELECT DISTINCT t.* FROM type_table t JOIN bottle_table b on b.type_uri = t.base_uri WHERE deleted_at IS NULL  AND ";
    /**
     * The bound term is wrapped in % wildcards inside SQL, so it matches anywhere in ascii_name
     * without being spliced into the statement; e.g. "gin" matches "sloe gin".
     */
    public static final String SEARCH_FOR_TYPE_WHERE =
            "ascii_name LIKE ('%' || ? || '%') COLLATE NOCASE ";
    /**
     * GLOB is case-sensitive, which is why its patterns are lowercased to match the lowercased
     * ascii_name.
     */
    public static final String SEARCH_FOR_TYPE_WHERE_GLOB =
            "ascii_name GLOB ?";
    public static final String ORDER_BY =
            "ORDER BY ascii_name COLLATE NOCASE, capacity_mL";
    public static final String SEARCH_FOR_TYPE_WHERE_AND = "AND ";
    public static final String SEARCH_FOR_TYPE_WHERE_OR = "OR ";
    public static final String SEARCH_FOR_TYPE_WHERE_BLOCK_START = "( ";
    public static final String SEARCH_FOR_TYPE_WHERE_BLOCK_END = ") ";
    /**
     * Two placeholders per capacity, bound to the lower and upper bounds computed in
     * appendCapacityWhere.
     */
    public static final String SEARCH_FOR_CAPACITY_WHERE =
            "capacity_mL >= ? AND capacity_mL <= ?";

    @Inject
    public TypeLocalProvider(){}

    @Override
    public void doLogout() {
        mWriteLock.lock();
        try {
            mDatabase.execSQL("DELETE FROM " + getTableName() + DELETE_WITH_ESTAB);
        } finally {
            mWriteLock.unlock();
        }
    }

    /**
     * Writes all values through one InsertHelper while holding the write lock; with clearFirst
     * every row is deleted first, including rows without an establishment that doLogout keeps.
     */
    @Override public void bulkInsertAll(List<OffType> values, boolean clearFirst) {
        mWriteLock.lock();
        try{
            if (clearFirst) {
                mDatabase.execSQL("DELETE FROM " + getTableName());
            }
            DatabaseUtils.InsertHelper helper =
                    new DatabaseUtils.InsertHelper(mDatabase, getTableName());

            // Column indexes are resolved once before the loop and reused for every row.
            final int idxUri = helper.getColumnIndex("base_uri");
            final int idxParId = helper.getColumnIndex("par_id");
            final int idxLastUpdateServer = helper.getColumnIndex("last_updated_server");
            final int idxAlcoholSubType = helper.getColumnIndex("alcohol_subtype");
            final int idxAlcoholType = helper.getColumnIndex("alcohol_type");
            final int idxAsciiName = helper.getColumnIndex("ascii_name");
            final int idxBinNumber = helper.getColumnIndex("bin_number");
            final int idxCapacity = helper.getColumnIndex("capacity_mL");
            final int idxContainerType = helper.getColumnIndex("container_type");
            final int idxCreatedAt = helper.getColumnIndex("created_at");
            final int idxDeletedAt = helper.getColumnIndex("deleted_at");
            final int idxEstab = helper.getColumnIndex("establishment");
            final int idxImage = helper.getColumnIndex("image");
            final int idxLiquidColor = helper.getColumnIndex("liquid_color");
            final int idxMaxHeight = helper.getColumnIndex("max_height");
            final int idxMeasurable = helper.getColumnIndex("measurable");
            final int idxMediumPicture = helper.getColumnIndex("medium_picture_url");
            final int idxMinHeight= helper.getColumnIndex("min_height");
            final int idxName = helper.getColumnIndex("name");
            final int idxPicture = helper.getColumnIndex("picture_url");
            final int idxProductCode = helper.getColumnIndex("product_code");
            final int idxProductType = helper.getColumnIndex("product_type");
            final int idxSmallImage = helper.getColumnIndex("small_picture_url");
            final int idxThumbnail = helper.getColumnIndex("thumbnail_url");

            try{
                for (int i =0; i <values.size(); i++) {
                    OffType offType = values.get(i);

                    // Starts a fresh row so bindings from the previous entity do not carry over.
                    helper.prepareForInsert();
                    helper.bind(idxUri, offType.uri);
                    helper.bind(idxParId, offType.parId);
                    helper.bind(idxLastUpdateServer, offType.lastUpdated);
                    helper.bind(idxAlcoholSubType, offType.alcohol_subtype);
                    helper.bind(idxAlcoholType, offType.alcohol_type);
                    // Stored lowercased in the English locale so the GLOB fallback, which
                    // lowercases its patterns, can match.
                    helper.bind(idxAsciiName, offType.ascii_name.toLowerCase(Locale.ENGLISH));
                    helper.bind(idxBinNumber, offType.bin_number);
                    helper.bind(idxCapacity, offType.capacity_mL);
                    helper.bind(idxContainerType, offType.container_type);
                    helper.bind(idxCreatedAt, offType.created_at);
                    helper.bind(idxDeletedAt, offType.deleted_at);
                    helper.bind(idxEstab, offType.establishment);
                    helper.bind(idxImage, offType.image);
                    helper.bind(idxLiquidColor, offType.liquid_color);
                    helper.bind(idxMaxHeight, offType.max_height);
                    helper.bind(idxMeasurable, offType.measurable);
                    helper.bind(idxMediumPicture, offType.medium_picture_url);
                    helper.bind(idxMinHeight, offType.min_height);
                    helper.bind(idxName, offType.name);
                    helper.bind(idxPicture, offType.picture_url);
                    helper.bind(idxProductCode, offType.product_code);
                    helper.bind(idxProductType, offType.product_type);
                    helper.bind(idxSmallImage, offType.small_picture_url);
                    helper.bind(idxThumbnail, offType.thumbnail_url);

                    helper.execute();
                }
            } finally {
                // The helper is closed even when an insert throws; the write lock is then released
                // by the outer finally.
                helper.close();
            }
        } finally {
            mWriteLock.unlock();
        }
    }

    @Override
    public ContentValues dehydrate(OffType offType) {
        return TypeSql.dehydrate(offType);
    }

    @Override
    public OffType getFromParObject(ParObject parObject) {
        // Always throws, so types cannot be produced through the generic ParObject conversion.
        throw new RuntimeException("Should not be called");
    }

    @Override
    public OffType hydrate(Cursor cursor) {
        return TypeSql.hydrateOffType(cursor);
    }

    @Override
    public boolean isEntityDeleted(OffType offType) {
        if (offType == null) {
            return false;
        }
        return offType.deleted_at != null;
    }

    @Override
    public String getTableName() {
        return "type_table";
    }

    @Override public OffType startLocalCreate(OffType incoming) {
        return super.startLocalCreate(incoming);
    }

    /**
     * Matches on local_id when the entity has one, otherwise on par_id; the clause and its single
     * argument are meant to be used together.
     */
    @Override
    public Pair<String, String[]> getWhere(OffType offType) {
        if (offType.id != null) {
            return new Pair<>("local_id=?", new String[]{offType.id.toString()});
        } else {
            return new Pair<>(TYPE_WHERE_PAR_ID, new String[]{offType.parId});
        }
    }

    @Override
    public boolean isSameId(OffType original, OffType incoming) {
        // Identity is decided by par_id alone; all other fields may differ.
        return Objects.equal(original.parId, incoming.parId);
    }

    @Override
    public String toString() {
        return "TypeLocalProvider";
    }

    @Override
    public long getThreadId() {
        return dbExecutorId;
    }

    /**
     * Throws a RuntimeException unless exactly one row has this uri, as enforced by getByWhere.
     */
    public OffType getByUri(String uri) {
        return getByWhere(TYPE_WHERE_URI, uri);
    }

    /**
     * Lowercases ascii_name on rows already stored so they match the GLOB search just like rows
     * written by bulkInsertAll.
     */
    public void cleanUpLowerCase() {
        mWriteLock.lock();
        try {
            String command = "UPDATE " + getTableName() + " "
                    + "SET ascii_name=LOWER(ascii_name);";
            // rawQuery defers running the statement until the cursor is read, so moveToFirst is
            // what actually executes the UPDATE before the cursor is closed.
            Cursor statement = mDatabase.rawQuery(command, null);
            statement.moveToFirst();
            statement.close();
        } finally {
            mWriteLock.unlock();
        }
    }

    /**
     * Returns the single row matching the clause with one bound value; zero or several matches
     * throw a RuntimeException carrying the row count, so callers that expect a miss must catch.
     * The cursor is closed and the read lock released on every path.
     */
    public final OffType getByWhere(String where, String value) {
        OffType result = null;
        Cursor c = null;
        mReadLock.lock();
        try {
            c = mDatabase.query(getTableName(), null, where, new String[]{value}, null, null, null);
            if (c.getCount() == 1 && c.moveToFirst()) {
                result = hydrate(c);
            } else {
                throw new RuntimeException(String.format("wrong number of columns for read %s", c.getCount()));
            }
        } finally {
            if (c != null) { c.close(); }
            mReadLock.unlock();
        }
        return result;
    }

    public OffType getByParId(String type) {
        return getByWhere(TYPE_WHERE_PAR_ID, type);
    }

    public OffType getByLocalId(String uuid) {
        return getByWhere("local_id=?", uuid);
    }

    /**
     * Any difference in lastUpdated counts, not only a newer value; a null entity on either side
     * gives false.
     */
    public boolean isEntityUpdated(OffType original, OffType incoming) {
        return original != null && incoming != null &&
                !Objects.equal(original.lastUpdated, incoming.lastUpdated);
    }

    /**
     * Merges a server list under the write lock and consumes it: entries stored under the same uri
     * and par_id are removed from the list and updated or deleted, and whatever remains is then
     * created. An empty list returns at once without locking.
     */
    public void parseReadAllRequest(List<OffType> incoming) {
        if(incoming.size() <=0) {
            return;
        }
        mWriteLock.lock();
        try {
            Iterator<OffType> it = incoming.iterator();
            while(it.hasNext()) {
                OffType offType = it.next();
                OffType existing = null;

                try {
                    // getByUri throws when no row, or more than one, has this uri; the catch
                    // leaves existing null so the entry is handled as new.
                    existing = getByUri(offType.uri);
                } catch (Exception exception) {
                    String errorKey = offType.uri;
                }

                // Example: a stored type with the same uri and par_id but a different lastUpdated
                // is updated; if the incoming copy has deleted_at set it is deleted instead; an
                // unchanged copy is simply dropped.
                if (existing != null && isSameId(existing, offType)) {
                    // Removing through the iterator avoids a ConcurrentModificationException and
                    // keeps matched entries out of the creation pass below.
                    it.remove();
                    boolean isDeleted = isEntityDeleted(offType);
                    if (!isDeleted && isEntityUpdated(existing, offType)) {
                        update(offType);
                    } else if(isDeleted) {
                        delete(offType);
                    }
                } else if( existing != null && !isSameId(existing, offType)) {

                    String errorKey = offType.uri;
                    Sentry.captureException( new Exception("Type local provider: corruptType for " + offType.uri + " got " + existing.uri));
                    ProviderMetrics.corruptTypeFound(offType.uri, existing.uri);

                }
            }

            // Each creation is guarded separately, so one failing entry is reported and the rest
            // are still created; entries already marked deleted are skipped.
            for (OffType entity : incoming) {
                try {
                    if (!isEntityDeleted(entity)) {
                        create(entity);
                    }
                } catch (Exception e) {
                    Sentry.captureException(e);
                }
            }

        } finally {
            mWriteLock.unlock();
        }
    }

    /**
     * Delegates to parseReadAllRequest, which mutates incoming, and returns null.
     */
    @Override
    public List<OffType> updateAll(List<OffType> incoming) {
        String tag = String.format("%s updateAll", this.toString());
        parseReadAllRequest(incoming);
        return null;
    }

    /**
     * The caller owns the returned cursor and must close it; the lock covers only the query call.
     */
    public Cursor getAll() {
        AndroidUtils.isOnMainThread();
        mWriteLock.lock();
        try {
            return mDatabase.rawQuery(GET_ALL_TYPES, null);
        } finally {
            mWriteLock.unlock();
        }
    }

    /**
     * Builds a GLOB pattern from letters and digits only, starting from "*" and passing each kept
     * character with a further "*" through FileNameHelper.concat; input that TextUtils.isEmpty
     * accepts yields the bare "*".
     */
    public String stripNonAlphaChars(String in) {
        String result = "*";
        if (!TextUtils.isEmpty(in)) {
            char[] chars = in.toCharArray();
            for (char c : chars) {
                if (Character.isLetterOrDigit(c)) {
                    result = FileNameHelper.concat(result + c, "*");
                }
            }
        }
        return result;
    }


    /**
     * Searches in stages and stops at the first that returns rows: a single word goes straight to
     * buildSearchQuery with the GLOB retry on, while several words are tried as one phrase, then
     * as words that must all match, then as words any of which may match with the GLOB retry.
     * Example: "red   wine" becomes "red wine", searched as "%red wine%", then "%red%" AND
     * "%wine%", then "%red%" OR "%wine%". The caller must close the returned cursor.
     */
    public Cursor searchFor(String query, boolean onlyInVenue, List<Capacity> capacities) {
        // Collapsing runs of spaces before splitting keeps doubled spaces from producing empty
        // terms.
        String trimmed = query.trim().replaceAll(" +", " ");
        List<String> terms = Arrays.asList(trimmed.split(" "));
        Cursor cursor;

        if(terms.size() == 0) {
            return getAll();
        } else {
            if (terms.size() == 1) {
                cursor = buildSearchQuery(terms, onlyInVenue, capacities, SEARCH_FOR_TYPE_WHERE_AND, true);
            } else {
                List<String> fullLengthTerm = Arrays.asList(trimmed);
                cursor = buildSearchQuery(fullLengthTerm, onlyInVenue, capacities, SEARCH_FOR_TYPE_WHERE_AND, false);
                if (cursor.getCount() == 0) {
                    // Each discarded cursor is closed before it is replaced; close errors are
                    // ignored.
                    try {cursor.close();} catch (Exception ignored) {}
                    cursor = buildSearchQuery(terms, onlyInVenue, capacities, SEARCH_FOR_TYPE_WHERE_AND, false);
                    if (cursor.getCount() == 0) {
                        try{cursor.close();} catch(Exception ignored) {}
                        cursor = buildSearchQuery(terms, onlyInVenue, capacities, SEARCH_FOR_TYPE_WHERE_OR, true);
                    }
                }
            }

            return cursor;
        }
    }

    /**
     * Appends a parenthesised OR of capacity ranges so the alternatives do not bind to the term
     * conditions; each range is plus or minus 1%, e.g. 750 mL binds 742.5 and 757.5. The extra AND
     * is needed only after term conditions, since the prefix already ends in AND, and an empty
     * capacity list appends nothing.
     */
    public final void appendCapacityWhere(List<String> terms, List<Capacity> capacities, StringBuilder sb, List<String> selectArguments) {
        if(capacities.isEmpty()) {
            return;
        }

        if(!terms.isEmpty()) {
            sb.append(SEARCH_FOR_TYPE_WHERE_AND);
        }
        sb.append(SEARCH_FOR_TYPE_WHERE_BLOCK_START);
        Iterator<Capacity> capacityIterator = capacities.iterator();
        while (capacityIterator.hasNext()) {
            Capacity capacity = capacityIterator.next();
            sb.append(SEARCH_FOR_CAPACITY_WHERE);
            // Bounds are added in the order of the two placeholders, after any term arguments
            // already in the list.
            selectArguments.add(String.valueOf(capacity.getCapacityInMilliliters() * .99));
            selectArguments.add(String.valueOf(capacity.getCapacityInMilliliters() * 1.01));
            if(capacityIterator.hasNext()) {
                sb.append(SEARCH_FOR_TYPE_WHERE_OR);
            }
        }
        sb.append(SEARCH_FOR_TYPE_WHERE_BLOCK_END);
    }

    /**
     * Runs one LIKE search joining the terms with termJoiner and, when allowRetry is set and
     * nothing matched, a second search turning each term into a lowercased GLOB pattern; the retry
     * always joins its patterns with AND, whatever termJoiner was.
     */
    public final Cursor buildSearchQuery(List<String> terms,
                                    boolean onlyInVenue,
                                    List<Capacity> capacities,
                                    String termJoiner,
                                    boolean allowRetry) {
        StringBuilder sb = new StringBuilder();
        sb.append(onlyInVenue ? SEARCH_FOR_TYPE_IN_VENUE_WHERE_PRE : SEARCH_FOR_TYPE_WHERE_PRE);
        List<String> selectArguments = new ArrayList<>();

        Iterator<String> itr = terms.iterator();
        while (itr.hasNext()) {
            String term = itr.next();
            sb.append(SEARCH_FOR_TYPE_WHERE);
            // Arguments are collected in placeholder order: one per term here, then two per
            // capacity.
            selectArguments.add(term);
            if (itr.hasNext()) {
                sb.append(termJoiner);
            }
        }

        appendCapacityWhere(terms, capacities, sb, selectArguments);
        sb.append(ORDER_BY).append(";");

        Cursor cursor;

        mWriteLock.lock();
        try {
            cursor = mDatabase.rawQuery(sb.toString(), selectArguments.toArray(new String[selectArguments.size()]));
        } finally {
            mWriteLock.unlock();
        }

        if (allowRetry && cursor.getCount() == 0) {
            try{cursor.close();} catch(Exception ignored){}
            // The retry rebuilds both the SQL and the argument list from scratch, because the GLOB
            // clauses take different arguments.
            sb = new StringBuilder();
            sb.append(onlyInVenue ? SEARCH_FOR_TYPE_IN_VENUE_WHERE_PRE : SEARCH_FOR_TYPE_WHERE_PRE);
            selectArguments = new ArrayList<>(terms.size());
            itr = terms.iterator();

            while (itr.hasNext()) {
                String s = itr.next();
                selectArguments.add(stripNonAlphaChars(s).toLowerCase(Locale.ENGLISH));
                sb.append(SEARCH_FOR_TYPE_WHERE_GLOB);
                if (itr.hasNext()) {
                    sb.append(SEARCH_FOR_TYPE_WHERE_AND);
                }
            }
            appendCapacityWhere(terms, capacities, sb, selectArguments);
            sb.append(ORDER_BY).append(";");
            mWriteLock.lock();
            try {
                cursor = mDatabase.rawQuery(sb.toString(), selectArguments.toArray(new String[terms.size()]));
            } finally {
                mWriteLock.unlock();
            }
        }
        return cursor;
    }
}
