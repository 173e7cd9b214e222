/*
 * Binds an AndroidWriteLock from an injected provider to the plain Lock type, so code that depends
 * on java.util.concurrent.locks.Lock receives that same object. The module is only checked for
 * null and plays no part in the result.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.db.AndroidWriteLock;

import dagger.internal.Factory;

import java.util.Objects;
import java.util.concurrent.locks.Lock;

import javax.inject.Provider;

public final class AndroidLockModule_ProvideLockFactory implements Factory<Lock> {
  public final AndroidLockModule module;

  public final Provider<AndroidWriteLock> writeLockProvider;

  public AndroidLockModule_ProvideLockFactory(AndroidLockModule module,
      Provider<AndroidWriteLock> writeLockProvider) {
    this.module = module;
    this.writeLockProvider = writeLockProvider;
  }

  @Override
  public Lock get() {
    AndroidLockModule module = this.module;
    AndroidWriteLock writeLock = writeLockProvider.get();
    Objects.requireNonNull(module);
    // A null from the provider raises NullPointerException with this message; the module check
    // above runs first, after the provider has already been called.
    Objects.requireNonNull(writeLock, "Cannot return null from a non-@Nullable @Provides method");
    return writeLock;
  }

  public static Factory<Lock> create(AndroidLockModule module,
      Provider<AndroidWriteLock> writeLockProvider) {
    return new AndroidLockModule_ProvideLockFactory(module, writeLockProvider);
  }
}
