/*
 * Hands out the AndroidWriteLock produced by an injected provider, unchanged and under its own
 * type. The Lock-typed factory in this package returns an object from a provider of this same
 * type.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.db.AndroidWriteLock;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AndroidLockModule_ProvideWriteLockFactory implements Factory<AndroidWriteLock> {
  public final AndroidLockModule module;

  public final Provider<AndroidWriteLock> writeLockProvider;

  public AndroidLockModule_ProvideWriteLockFactory(AndroidLockModule module,
      Provider<AndroidWriteLock> writeLockProvider) {
    this.module = module;
    this.writeLockProvider = writeLockProvider;
  }

  @Override
  public AndroidWriteLock get() {
    AndroidLockModule module = this.module;
    AndroidWriteLock writeLock = writeLockProvider.get();
    Objects.requireNonNull(module);
    // If the provider returns null, this check throws NullPointerException with the given message,
    // so get() never returns null.
    Objects.requireNonNull(writeLock, "Cannot return null from a non-@Nullable @Provides method");
    return writeLock;
  }

  public static Factory<AndroidWriteLock> create(AndroidLockModule module,
      Provider<AndroidWriteLock> writeLockProvider) {
    return new AndroidLockModule_ProvideWriteLockFactory(module, writeLockProvider);
  }
}
