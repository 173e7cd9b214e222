/*
 * Passes through an AndroidReadLock obtained from an injected provider after null checks,
 * returning it under its own type. The module reference must be non-null but is not otherwise
 * used.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.db.AndroidReadLock;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AndroidLockModule_ProvideReadLockFactory implements Factory<AndroidReadLock> {
  public final AndroidLockModule module;

  public final Provider<AndroidReadLock> readLockProvider;

  public AndroidLockModule_ProvideReadLockFactory(AndroidLockModule module,
      Provider<AndroidReadLock> readLockProvider) {
    this.module = module;
    this.readLockProvider = readLockProvider;
  }

  @Override
  public AndroidReadLock get() {
    AndroidLockModule module = this.module;
    // The provider is called before the module is checked, so any work it does still happens when
    // module is null and get() then throws.
    AndroidReadLock readLock = readLockProvider.get();
    Objects.requireNonNull(module);
    Objects.requireNonNull(readLock, "Cannot return null from a non-@Nullable @Provides method");
    return readLock;
  }

  public static Factory<AndroidReadLock> create(AndroidLockModule module,
      Provider<AndroidReadLock> readLockProvider) {
    return new AndroidLockModule_ProvideReadLockFactory(module, readLockProvider);
  }
}
