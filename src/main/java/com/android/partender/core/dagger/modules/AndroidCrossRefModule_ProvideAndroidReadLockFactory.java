/*
 * Resolves AndroidReadLock. It takes one from its provider and returns it through
 * AndroidCrossRefModule.provideAndroidReadLock, which passes the same object back.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.db.AndroidReadLock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link AndroidReadLock} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidCrossRefModule_ProvideAndroidReadLockFactory implements Factory<AndroidReadLock> {
  public final AndroidCrossRefModule module;

  /**
   * Queried on every get(), so any reuse of one lock object depends on how this provider is
   * scoped.
   */
  public final Provider<AndroidReadLock> lockProvider;

  public AndroidCrossRefModule_ProvideAndroidReadLockFactory(
      AndroidCrossRefModule module, Provider<AndroidReadLock> lockProvider) {
    this.module = module;
    this.lockProvider = lockProvider;
  }

  @Override
  public AndroidReadLock get() {
    // A null lock throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideAndroidReadLock(lockProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path taking the module and the read-lock provider.
   */
  public static Factory<AndroidReadLock> create(
      AndroidCrossRefModule module, Provider<AndroidReadLock> lockProvider) {
    return new AndroidCrossRefModule_ProvideAndroidReadLockFactory(module, lockProvider);
  }
}
