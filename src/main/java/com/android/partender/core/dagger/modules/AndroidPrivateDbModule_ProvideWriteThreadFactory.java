/*
 * Re-exposes the long held by the write-thread provider as a Long binding routed through the
 * module. get unboxes and then reboxes the value, so the result equals what the inner provider
 * returned.
 */
package com.android.partender.core.dagger.modules;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AndroidPrivateDbModule_ProvideWriteThreadFactory implements Factory<Long> {
  public final AndroidPrivateDbModule module;

  public final Provider<Long> writeThreadProvider;

  public AndroidPrivateDbModule_ProvideWriteThreadFactory(AndroidPrivateDbModule module,
      Provider<Long> writeThreadProvider) {
    this.module = module;
    this.writeThreadProvider = writeThreadProvider;
  }

  @Override
  public Long get() {
    long writeThread = writeThreadProvider.get().longValue();
    Objects.requireNonNull(module);
    Long result = writeThread;
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<Long> create(AndroidPrivateDbModule module,
      Provider<Long> writeThreadProvider) {
    return new AndroidPrivateDbModule_ProvideWriteThreadFactory(module, writeThreadProvider);
  }
}
