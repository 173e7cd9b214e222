/*
 * Returns the write view of the module's ReentrantReadWriteLock; when built from the same module
 * instance as the read-lock factory, both views guard the same state.
 */
package com.android.partender.core.dagger.modules;

import dagger.internal.Factory;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AndroidLockModule_ProvideAndroidWriteLockFactory implements Factory<ReentrantReadWriteLock.WriteLock> {
  public final AndroidLockModule module;

  public AndroidLockModule_ProvideAndroidWriteLockFactory(AndroidLockModule module) {
    this.module = module;
  }

  @Override
  public ReentrantReadWriteLock.WriteLock get() {
    // Acquiring this lock waits until every reader and any other writer have released it, and the
    // thread that holds it may acquire it again.
    ReentrantReadWriteLock.WriteLock lock = module.readWriteLock.writeLock();
    Objects.requireNonNull(lock, "Cannot return null from a non-@Nullable @Provides method");
    return lock;
  }

  public static Factory<ReentrantReadWriteLock.WriteLock> create(AndroidLockModule module) {
    return new AndroidLockModule_ProvideAndroidWriteLockFactory(module);
  }
}
