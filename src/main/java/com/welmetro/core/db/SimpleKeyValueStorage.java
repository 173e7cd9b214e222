/*
 * Contract for a string-keyed store of ints, longs, strings and Serializable objects; serializable
 * lookups return a Guava Optional, so an absent value can be reported without null.
 */
package com.welmetro.core.db;

import com.google.common.base.Optional;

import java.io.Serializable;

public interface SimpleKeyValueStorage {
  public void putInt(String key, int value);

  public int getInt(String key);

  public int getInt(String key, int defaultValue);
  public void putLong(String key, long value);

  public long getLong(String key);
  public boolean remove(String key);

  public <T> Optional<T> getSerializable(String key);

  public void putSerializable(String key, Serializable object);

  public void putString(String key, String value);

  public String getString(String key);
}
