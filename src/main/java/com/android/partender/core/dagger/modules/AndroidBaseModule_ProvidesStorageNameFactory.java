/*
 * Returns the storage name held by AndroidBaseModule. It is the String bound under the
 * SIMPLE_STORAGE_NAME qualifier, which keeps it apart from the log tag.
 */
package com.android.partender.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidBaseModule_ProvidesStorageNameFactory implements Factory<String> {
  public final AndroidBaseModule module;

  public AndroidBaseModule_ProvidesStorageNameFactory(AndroidBaseModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null storage name throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.providesStorageName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AndroidBaseModule module) {
    return new AndroidBaseModule_ProvidesStorageNameFactory(module);
  }
}
