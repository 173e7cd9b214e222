/*
 * Contract for inserting a whole list of objects in one call, with a doClear flag.
 */
package com.welmetro.core.db;

import java.util.List;

public interface BulkInserter<T> {
  public void bulkInsertAll(List<T> objects, boolean doClear);
}
