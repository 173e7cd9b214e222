/*
 * Returns the log tag String stored in AndroidBaseModule. Unlike the storage name it has no
 * qualifier, so it serves plain String injection points.
 */
package com.android.partender.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidBaseModule_ProvidesLogTagFactory implements Factory<String> {
  public final AndroidBaseModule module;

  public AndroidBaseModule_ProvidesLogTagFactory(AndroidBaseModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null tag fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.providesLogTag(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AndroidBaseModule module) {
    return new AndroidBaseModule_ProvidesLogTagFactory(module);
  }
}
