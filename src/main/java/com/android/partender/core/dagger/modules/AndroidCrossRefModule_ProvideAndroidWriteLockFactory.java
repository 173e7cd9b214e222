/*
 * Resolves AndroidWriteLock. It fetches one from its provider and returns it through
 * AndroidCrossRefModule.provideAndroidWriteLock, which hands back the same object.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.db.AndroidWriteLock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link AndroidWriteLock} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidCrossRefModule_ProvideAndroidWriteLockFactory implements Factory<AndroidWriteLock> {
  public final AndroidCrossRefModule module;

  /**
   * Queried on every get(), so whether callers share one write lock depends on this provider's
   * scope.
   */
  public final Provider<AndroidWriteLock> lockProvider;

  public AndroidCrossRefModule_ProvideAndroidWriteLockFactory(
      AndroidCrossRefModule module, Provider<AndroidWriteLock> lockProvider) {
    this.module = module;
    this.lockProvider = lockProvider;
  }

  @Override
  public AndroidWriteLock get() {
    // A null lock is refused with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideAndroidWriteLock(lockProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path taking the module and the write-lock provider.
   */
  public static Factory<AndroidWriteLock> create(
      AndroidCrossRefModule module, Provider<AndroidWriteLock> lockProvider) {
    return new AndroidCrossRefModule_ProvideAndroidWriteLockFactory(module, lockProvider);
  }
}
