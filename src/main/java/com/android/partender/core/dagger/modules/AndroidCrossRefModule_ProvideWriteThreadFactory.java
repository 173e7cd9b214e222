/*
 * Supplies a Long on each get() by reading it from an injected Provider<Long> and returning it
 * boxed again, after null checks on the module and the result. The static create() builds the
 * factory from a module instance and that provider.
 */
package com.android.partender.core.dagger.modules;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AndroidCrossRefModule_ProvideWriteThreadFactory implements Factory<Long> {
  public final AndroidCrossRefModule module;

  public final Provider<Long> writeThreadProvider;

  public AndroidCrossRefModule_ProvideWriteThreadFactory(AndroidCrossRefModule module,
      Provider<Long> writeThreadProvider) {
    this.module = module;
    this.writeThreadProvider = writeThreadProvider;
  }

  @Override
  public Long get() {
    AndroidCrossRefModule module = this.module;
    // Unboxing through longValue() throws NullPointerException if the provider yields null, and
    // this happens before the module check runs.
    long writeThread = writeThreadProvider.get().longValue();
    Objects.requireNonNull(module);
    Long result = writeThread;
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<Long> create(
      AndroidCrossRefModule module, Provider<Long> writeThreadProvider) {
    return new AndroidCrossRefModule_ProvideWriteThreadFactory(module, writeThreadProvider);
  }
}
