/*
 * Dagger factory held as a single enum constant. Each `get()` returns a brand-new `DummyLogger`.
 */
package com.android.partender.core.logger;

import dagger.internal.Factory;

public enum DummyLogger_Factory implements Factory<DummyLogger> {
  INSTANCE;

  public static Factory<DummyLogger> create() {
    return INSTANCE;
  }

  @Override
  public DummyLogger get() {
    return new DummyLogger();
  }
}
