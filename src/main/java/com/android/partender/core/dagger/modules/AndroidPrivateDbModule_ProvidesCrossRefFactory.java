/*
 * Exposes the ParIdCrossRef stored in the module's crossRef field as an injectable binding with no
 * further dependencies.
 */
package com.android.partender.core.dagger.modules;

import com.welmetro.core.network.ParIdCrossRef;

import dagger.internal.Factory;

import java.util.Objects;

public final class AndroidPrivateDbModule_ProvidesCrossRefFactory implements Factory<ParIdCrossRef> {
  public final AndroidPrivateDbModule module;

  public AndroidPrivateDbModule_ProvidesCrossRefFactory(AndroidPrivateDbModule module) {
    this.module = module;
  }

  @Override
  public ParIdCrossRef get() {
    ParIdCrossRef crossRef = module.crossRef;
    Objects.requireNonNull(crossRef, "Cannot return null from a non-@Nullable @Provides method");
    return crossRef;
  }

  public static Factory<ParIdCrossRef> create(AndroidPrivateDbModule module) {
    return new AndroidPrivateDbModule_ProvidesCrossRefFactory(module);
  }
}
