/*
 * Returns the read half of the module's fair ReentrantReadWriteLock. No provider is needed because
 * the lock lives in the module itself.
 */
package com.android.partender.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A {@link Factory} for creating instances of {@link ReentrantReadWriteLock.ReadLock} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidCrossRefModule_ProvideReanReadLockFactory implements Factory<ReentrantReadWriteLock.ReadLock> {
  public final AndroidCrossRefModule module;

  public AndroidCrossRefModule_ProvideReanReadLockFactory(AndroidCrossRefModule module) {
    this.module = module;
  }

  @Override
  public ReentrantReadWriteLock.ReadLock get() {
    // Every get() draws on the same underlying lock, so these read locks block while the write
    // half of the same module's lock is held.
    return Preconditions.checkNotNull(
        module.provideReanReadLock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReentrantReadWriteLock.ReadLock> create(AndroidCrossRefModule module) {
    return new AndroidCrossRefModule_ProvideReanReadLockFactory(module);
  }
}
