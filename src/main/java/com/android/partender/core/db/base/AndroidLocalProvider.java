/*
 * Runs the SQLite work for a LocalProvider under injected read and write locks, while subclasses
 * supply the table, where clauses, sort order, row conversion and the modification counter. Local
 * edits go through startLocalCreate or startLocalUpdate, which write the row and raise its
 * counter. completedTransform and updateFailed lower the counter again, and completedTransform
 * rewrites the row once it reaches zero. updateAll and updateAllWithParent merge a list of server
 * entities into the stored rows through parseReadAllRequest and then return a fresh read. Several
 * methods take the write lock and then call others that take it again.
 */
package com.android.partender.core.db.base;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.android.partender.core.db.AndroidReadLock;
import com.android.partender.core.db.AndroidWriteLock;
import com.google.common.base.Objects;
import com.welmetro.core.log.Log;
import com.welmetro.core.provider.LocalProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public abstract class AndroidLocalProvider<T, P> implements LocalProvider<T, P> {

  public abstract long getThreadId();

  /**
   * Fields are public so AndroidLocalProvider_MembersInjector can assign them; the read lock wraps
   * queries and the write lock wraps changes.
   */
  @Inject public Log mLog;
  @Inject public SQLiteDatabase mDatabase;
  @Inject @Named("ANDROID_READ_LOCK") public AndroidReadLock mReadLock;
  @Inject @Named("ANDROID_WRITE_LOCK") public AndroidWriteLock mWriteLock;

  @Override
  public T create(T obj) {
    String.format("%s create %s", toString(), obj.toString());
    ContentValues values = dehydrate(obj);
    mWriteLock.lock();
    try {
      // insertOrThrow raises SQLException when the insert fails; the new row id is discarded and
      // the passed object is returned.
      mDatabase.insertOrThrow(getTableName(), null, values);
    } finally {
      mWriteLock.unlock();
    }
    return obj;
  }

  @Override
  public T delete(T obj) {
    String.format("%s delete %s", toString(), obj.toString());
    Pair<String, String[]> wherePair = getWhere(obj);
    mWriteLock.lock();
    try {
      // Removes the row chosen by getWhere; a count other than one does not throw.
      int numDeleted = mDatabase.delete(getTableName(), wherePair.first, wherePair.second);
      if (numDeleted != 1) {
        String.format("Error, deleted %s instead of 1", numDeleted);
      }
    } finally {
      mWriteLock.unlock();
    }
    return obj;
  }

  @Override public T read(T parItem) {
    Pair<String,String[]> wherePair = getWhere(parItem);
    String orderBy = getOrderBy();
    mReadLock.lock();
    Cursor cursor = null;
    try {
      String where = wherePair.first;
      String[] whereArgs = wherePair.second;
      cursor = mDatabase.query(getTableName(), null, where, whereArgs, null,
          null, orderBy);
      // Exactly one matching row is required; zero or several throw with the count in the message,
      // and the finally block still closes the cursor and releases the lock.
      if (cursor.getCount() == 1 && cursor.moveToFirst()) {
        return hydrate(cursor);
      }
      throw new RuntimeException(
          String.format("wrong number of columns for read %s", cursor.getCount()));
    } finally {
      if (cursor != null) {
        cursor.close();
      }
      mReadLock.unlock();
    }
  }

  @Override
  public T startLocalCreate(T object) {
    String.format("%s startLocalCreate %s", toString(), object.toString());
    // The write lock is held across the insert and the counter bump, and create and
    // incrementModCount each take it again inside.
    mWriteLock.lock();
    try {
      T createdObject = create(object);
      incrementModCount(createdObject);
      return createdObject;
    } finally {
      mWriteLock.unlock();
    }
  }

  @Override
  public T startLocalUpdate(T object) {
    String.format("%s startLocalUpdate %s", toString(), object.toString());
    mWriteLock.lock();
    try {
      T updated = update(object);
      incrementModCount(updated);
      return updated;
    } finally {
      mWriteLock.unlock();
    }
  }

  @Override
  public T update(T obj) {
    String.format("%s update %s", toString(), obj.toString());
    Pair<String, String[]> wherePair = getWhere(obj);
    ContentValues values = dehydrate(obj);
    mWriteLock.lock();
    try {
      int numUpdated = mDatabase.update(getTableName(), values, wherePair.first,
          wherePair.second);
      // A row count other than one is not raised as an error; the object is returned as passed.
      if (numUpdated != 1) {
        getTableName();
        String whereId = wherePair.second[0];
      }
    } finally {
      mWriteLock.unlock();
    }
    return obj;
  }

  @Override
  public void updateFailed(T object) {
    mWriteLock.lock();
    try {
      // Takes back one increment made by startLocalUpdate or startLocalCreate when the change did
      // not go through.
      decrementModCount(object);
    } finally {
      mWriteLock.unlock();
    }
  }

  @Override public void updateFailed(List<T> objects) {
    mWriteLock.lock();
    try {
      for (T obj : objects) {
        decrementModCount(obj);
      }
    } finally {
      mWriteLock.unlock();
    }
  }

  public abstract Pair<String, String[]> getWhere(T obj);

  @Override
  public T completedTransform(T obj) {
    String.format("%s completedTransform %s", toString(), obj.toString());
    mWriteLock.lock();
      try {
        // Example: two startLocalUpdate calls raise the counter to 2; the first completion lowers
        // it to 1 and leaves the row alone, and the second lowers it to 0 and writes obj.
        int modCount = decrementModCount(obj);
        if (modCount == 0) {
          update(obj);
        }
        // Returns the stored row rather than obj, so the caller sees what the database now holds.
        return read(obj);
      } finally {
        mWriteLock.unlock();
      }
  }

  /**
   * Each object is completed in list order; the input list is returned, not the re-read rows.
   */
  @Override public List<T> completedTransform(List<T> objects) {
    mWriteLock.lock();
    try {
      for (T object : objects) {
        completedTransform(object);
      }
    } finally {
      mWriteLock.unlock();
    }
    return objects;
  }

  public void parseReadAllRequest(List<T> invalidatedEntities, List<T> inDb) {
    // Stored rows with no incoming match are never removed here, and an empty incoming list skips
    // the merge entirely.
    if (invalidatedEntities.size() > 0) {
      mWriteLock.lock();
      try {
        for (T entity : inDb) {
          // Matched entities are removed from the caller's list, so after this loop it holds only
          // entities with no stored row.
          Iterator<T> iterator = invalidatedEntities.iterator();
          while (iterator.hasNext()) {
            T serverEntityForIdMatch = iterator.next();
            if (isSameId(serverEntityForIdMatch, entity)) {
              iterator.remove();
              boolean dbIsDirty = isDirty(entity);
              boolean isDeleted = isEntityDeleted(serverEntityForIdMatch);
              // A clean stored row that differs from a live server copy is overwritten unless it
              // is marked deleted locally; a server deletion removes the stored row even if it is
              // dirty; otherwise local values stay.
              if (!dbIsDirty && !isDeleted && !Objects.equal(entity, serverEntityForIdMatch)) {
                if (!isMarkedDeleted(entity)) {
                  update(serverEntityForIdMatch);
                }
              } else {
                if (isDeleted) {
                  delete(entity);
                }
              }
              // Each stored row consumes at most one incoming entity, so a second incoming entity
              // with the same id stays in the list and reaches the create loop.
              break;
            }
          }
        }
        // Leftover entities that are not deleted on the server are inserted, and an exception from
        // one insert is caught so the rest are still tried.
        for (T check : invalidatedEntities) {
          try {
            if (!isEntityDeleted(check)) {
              create(check);
            }
          } catch (Exception e) {
          }
        }
      } finally {
        mWriteLock.unlock();
      }
    }
  }
  abstract public ContentValues dehydrate(T obj);
  abstract public T hydrate(Cursor cursor);

  @Override
  public List<T> readAll(boolean ignoreDeleted) {
    String orderBy = getOrderBy();
    mReadLock.lock();
    Cursor cursor = null;
    try {
      // Every row of the table is returned in getOrderBy order; an empty table gives an immutable
      // empty list.
      cursor = mDatabase.query(getTableName(), null, null, null, null,
          null, orderBy);
      int count = cursor.getCount();
      if (count < 1) {
        return Collections.emptyList();
      } else {
        List<T> list = new ArrayList<>(count);
        while (cursor.moveToNext()) {
          T obj = hydrate(cursor);
          list.add(obj);
        }
        return list;
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
      mReadLock.unlock();
    }
  }

  @Override
  public List<T> readAllWithParent(P parent) {
    Pair<String,String[]> wherePair = getWhereParent(parent);
    String orderBy = getOrderBy();
    // The subclass clause is appended without parentheses, so it must be a single condition for
    // the AND to cover all of it.
    String parSelectionPlusDeleted = "local_delete IS NULL AND " + wherePair.first;
    mReadLock.lock();
    Cursor cursor = null;
    try {
      cursor = mDatabase.query(getTableName(), null, parSelectionPlusDeleted,
          wherePair.second, null, null, orderBy);
      int count = cursor.getCount();
      if (count < 1) {
        return Collections.emptyList();
      } else {
        List<T> list = new ArrayList<>(count);
        while (cursor.moveToNext()) {
          T obj = hydrate(cursor);
          list.add(obj);
        }
        return list;
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
      mReadLock.unlock();
    }
  }

  @Override
  public List<T> updateAll(List<T> invalidatedEntities) {
    String.format("%s updateAll", toString());
    mWriteLock.lock();
    try {
      // Matches against the whole table, whereas updateAllWithParent only looks at the parent's
      // live rows, so there an entity stored under another parent or soft-deleted falls through to
      // create.
      List<T> inDb = readAll(false);
      parseReadAllRequest(invalidatedEntities, inDb);
      // read again to return the merged state
      inDb = readAll(false);
      return inDb;

    } finally {
      mWriteLock.unlock();
    }
  }

  @Override
  public List<T> update(P parent, List<T> updates) {
    mWriteLock.lock();
    try {
      for (T item : updates) {
        // Each item is written through its own where clause, and an item matching no row is passed
        // over without an error.
        update(item);
      }
      return updates;
    } finally {
      mWriteLock.unlock();
    }
  }

  @Override
  public List<T> startLocalUpdate(List<T> objects, P parent) {
    String.format("%s startLocalUpdateGroup ListSize%s", toString(), objects.size());
    mWriteLock.lock();
    try {
      for (T object : objects) {
        startLocalUpdate(object);
      }
      return objects;
    } finally {
      mWriteLock.unlock();
    }
  }

  @Override
  public List<T> updateAllWithParent(List<T> invalidatedEntities, P parent) {
    String.format("%s updateAllWithParent parent %s", toString(), parent.toString());
    mWriteLock.lock();
    try {
      List<T> inDb = readAllWithParent(parent);
      parseReadAllRequest(invalidatedEntities, inDb);
      // read again to return the merged state
      return readAllWithParent(parent);
    } finally {
      mWriteLock.unlock();
    }

  }

  abstract public Pair<String,String[]> getWhereParent(P parent);

  /**
   * Judges incoming server entities in parseReadAllRequest, while isMarkedDeleted and isDirty
   * judge the stored row.
   */
  public abstract boolean isEntityDeleted(T obj);
  abstract public boolean isDirty(T entity);
  abstract public boolean isMarkedDeleted(T entity);
  /**
   * Both return the new counter value; completedTransform compares the decremented value with
   * zero.
   */
  abstract public int decrementModCount(T obj);
  abstract public int incrementModCount(T obj);
  abstract public String getOrderBy();
  abstract public boolean isSameId(T obj1, T obj2);
  abstract public String getTableName();


}
