/*
 * Returns the write half of the module's fair ReentrantReadWriteLock, taken straight from the lock
 * the module owns.
 */
package com.android.partender.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A {@link Factory} for creating instances of {@link ReentrantReadWriteLock.WriteLock} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidCrossRefModule_ProvideReanWriteLockFactory implements Factory<ReentrantReadWriteLock.WriteLock> {
  public final AndroidCrossRefModule module;

  public AndroidCrossRefModule_ProvideReanWriteLockFactory(AndroidCrossRefModule module) {
    this.module = module;
  }

  @Override
  public ReentrantReadWriteLock.WriteLock get() {
    // Every get() draws on the same underlying lock, so holding this write lock shuts out readers
    // and writers that use the same module's lock.
    return Preconditions.checkNotNull(
        module.provideReanWriteLock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReentrantReadWriteLock.WriteLock> create(AndroidCrossRefModule module) {
    return new AndroidCrossRefModule_ProvideReanWriteLockFactory(module);
  }
}
