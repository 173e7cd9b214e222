/*
 * Stores ParObject-based rows in SQLite for the generic provider below: rows are matched by their
 * local id or their parent's id, sorted by a stored order column, and carry a mod_count of pending
 * local changes. Soft deletion and counter changes are not written from the full entity. Each
 * builds a small ParObject holding only the changed values, converts it with ParObjSql.dehydrate,
 * and updates the one row chosen by getWhere. cleanupOrder reads a parent's live children under
 * the write lock and returns renumbered copies built through the subclass's getFromParObject.
 */
package com.android.partender.core.db.base;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.partender.core.db.sql.ParObjSql;
import com.google.common.base.Objects;
import com.welmetro.core.models.offline.ParObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public abstract class AndroidLocalParObjectProvider<T extends ParObject, P extends ParObject> extends
    AndroidLocalProvider<T, P> {

  /**
   * Returned by getOrderBy, so read, readAll and readAllWithParent return rows sorted by their
   * stored order.
   */
  public static final String PAR_OBJECT_ORDER_BY = "par_order";
  public static final String PAR_OBJECT_WHERE_LOCAL_ID = "local_id=?";
  public static final String PAR_OBJECT_WHERE_PARENT = "parent_par_id=?";
  public static final String PAR_OBJECT_WHERE_LOCAL_DELETED = "local_delete IS NULL";
  /**
   * Selection used by getModifiedItems, which leaves out rows whose counter is zero or negative.
   */
  public static final String PAR_OBJECT_WHERE_MOD_IS_SET_COUNT = "mod_count > 0" ;

  @Override
  public String getOrderBy() {
    return PAR_OBJECT_ORDER_BY;
  }

  /**
   * Goes through addToModCount, so the new value is based on the stored count, not on
   * obj.modCount.
   */
  @Override
  public int decrementModCount(T obj) {
    return addToModCount(obj, -1);
  }

  @Override
  public boolean isDirty(T entity) {
    return entity.isDirty();
  }

  @Override
  public boolean isMarkedDeleted(T entity) {
    return entity.isMarkedDeleted();
  }

  @Override
  public int incrementModCount(T obj) {
    return addToModCount(obj, 1);
  }

  /**
   * Turns the partial ParObject that cleanupOrder builds (id and new order only) into the
   * subclass's own type so it can be returned.
   */
  public abstract T getFromParObject(ParObject object);

  /**
   * Cleanup all of the order numbers for the list of items
   *
   *
   * @param parent       the parent object
   * @param itemToLookFor the item to look for in the list to get the current order of it.
   * @param itemToMod    not read here
   * @return the order found for itemToLookFor (or the next free order when it is null) and the
   *     items whose order changed
   */
  public Pair<Integer, List<T>> cleanupOrder(@NonNull P parent, @NonNull T itemToMod, @Nullable T itemToLookFor) {
    List<T> itemsToHydrate = new ArrayList<>();
    int itemToLookForOrder = 0;
    int itemsProcessed = 0;
    mWriteLock.lock();
    try {
      // readAllWithParent already drops rows with local_delete set and sorts by par_order, so the
      // loop walks live children in their stored order.
      List<T> allGroceryListItems = readAllWithParent(parent);
      for (T groceryListItem : allGroceryListItems) {
        if (!groceryListItem.isMarkedDeleted) {
          UUID groceryListItemId = groceryListItem.id;
          // Only children whose stored order differs from their new position are returned, e.g.
          // stored orders 0, 2, 5 become 0, 1, 2 and the last two come back.
          if (groceryListItem.order != itemsProcessed) {
            itemsToHydrate.add(getFromParObject(
                new ParObject(groceryListItemId, itemsProcessed, false)));
          }
          itemsProcessed ++;
          // keeps a free order slot right after the looked-for item
          if (itemToLookFor != null
              && groceryListItem.id.equals(itemToLookFor.id)) {
            // Example: children A(0), B(1), C(2) with B looked for gives B's slot as 2 and returns
            // C renumbered to 3, so the pair is (2, [C at 3]).
            itemToLookForOrder = itemsProcessed;
            itemsProcessed ++;
          }
        }
      }
    } finally {
      mWriteLock.unlock();
    }

    // With nothing to look for, the result is the first free slot past the end, e.g. three live
    // children give 3 and no children give 0.
    if (itemToLookFor == null) {
      itemToLookForOrder = itemsProcessed;
    }

    return new Pair<>(itemToLookForOrder, itemsToHydrate);
  }

  @Override
  public Pair<String, String[]> getWhere(T parItem) {
    return new Pair<>(PAR_OBJECT_WHERE_LOCAL_ID, new String[]{parItem.id.toString()});
  }

  @Override
  public Pair<String, String[]> getWhereParent(P groceryList) {
    return new Pair<>(PAR_OBJECT_WHERE_PARENT, new String[]{groceryList.id.toString()});
  }

  @Override
  public T markDeleted(T obj) {
    // The update writes what ParObjSql.dehydrate produces for an object built from just the id and
    // the deleted flag, not the whole entity.
    ParObject markAsDeleted = new ParObject(obj.id, true);
    ContentValues cv = ParObjSql.dehydrate(markAsDeleted);
    Pair<String, String[]> wherePair = getWhere(obj);
    String.format("setDeleted dehydrate:%s where%s whereArgs:%s", cv.toString(),
        wherePair.first, Arrays.toString(wherePair.second));
    mWriteLock.lock();
    try {
      int numUpdated = mDatabase.update(getTableName(), cv, wherePair.first,
          wherePair.second);
      // If no row matched, the read inside incrementModCount throws before the count check below
      // is reached.
      incrementModCount(obj);
      if (numUpdated != 1) {
        throw new RuntimeException(String.format("Update did not equal 1 update:%s", numUpdated));
      }
    } finally {
      mWriteLock.unlock();
    }
    return obj;
  }

  @Override
  public boolean isSameId(T obj1, T obj2) {
    return Objects.equal(obj1.id, obj2.id);
  }

  @Override
  public List<T> getModifiedItems() {
    List<T> list = new ArrayList<>();
    mReadLock.lock();
    try {
      // No local_delete filter and no sort order here, so rows that are soft-deleted but still
      // pending are included, in whatever order SQLite returns.
      Cursor cursor = mDatabase.query(getTableName(), null, PAR_OBJECT_WHERE_MOD_IS_SET_COUNT, null,
          null, null, null);
      try {
        while (cursor.moveToNext()) {
          list.add(hydrate(cursor));
        }
      } finally {
        cursor.close();
      }
    } finally {
      mReadLock.unlock();
    }
    return list;
  }

  /**
   * Reads the stored row under the write lock, treats a negative count as zero, adds addAmount and
   * writes the sum back, returning that sum; read throws unless exactly one row matches.
   */
  public final int addToModCount(T parItem, int addAmount) {
    Pair<String, String[]> wherePair = getWhere(parItem);
    int num;
    mWriteLock.lock();
    try {
      T inDbObj = read(parItem);
      int inDbModCount = inDbObj.modCount;
      // Example: a stored -1 plus 1 gives 1, not 0, while a stored 0 minus 1 is written as -1 and
      // only clamped on the next call.
      if (inDbModCount < 0) {
        inDbModCount = 0;
      }
      num = inDbModCount + addAmount;
      ParObject toUpdate = new ParObject(parItem.id, num);
      int updated = mDatabase.update(getTableName(), ParObjSql.dehydrate(toUpdate), wherePair.first,
          wherePair.second);
      if (updated != 1) {
        throw new RuntimeException("Wrong num updated " + updated);
      }
    } finally {
      mWriteLock.unlock();
    }
    return num;
  }
}
