/*
 * Returns the read view of the module's ReentrantReadWriteLock, so readers built from the same
 * module instance as the write-lock factory coordinate on one underlying lock.
 */
package com.android.partender.core.dagger.modules;

import dagger.internal.Factory;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AndroidLockModule_ProvideAndroidReadLockFactory implements Factory<ReentrantReadWriteLock.ReadLock> {
  public final AndroidLockModule module;

  public AndroidLockModule_ProvideAndroidReadLockFactory(AndroidLockModule module) {
    this.module = module;
  }

  @Override
  public ReentrantReadWriteLock.ReadLock get() {
    // Several threads may hold this read lock at once, but they block while any thread holds the
    // write lock of the same instance.
    ReentrantReadWriteLock.ReadLock lock = module.readWriteLock.readLock();
    Objects.requireNonNull(lock, "Cannot return null from a non-@Nullable @Provides method");
    return lock;
  }

  public static Factory<ReentrantReadWriteLock.ReadLock> create(AndroidLockModule module) {
    return new AndroidLockModule_ProvideAndroidReadLockFactory(module);
  }
}
