/*
 * Answers requests for the general Lock type with an AndroidWriteLock. get() fetches one from its
 * provider and returns it through AndroidCrossRefModule.provideLock.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.db.AndroidWriteLock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.locks.Lock;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link Lock} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidCrossRefModule_ProvideLockFactory implements Factory<Lock> {
  public final AndroidCrossRefModule module;

  /**
   * Source of the write lock; the Lock handed out is the object this provider returns.
   */
  public final Provider<AndroidWriteLock> lockProvider;

  public AndroidCrossRefModule_ProvideLockFactory(
      AndroidCrossRefModule module, Provider<AndroidWriteLock> lockProvider) {
    this.module = module;
    this.lockProvider = lockProvider;
  }

  @Override
  public Lock get() {
    // A null lock throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLock(lockProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path taking the module and the write-lock provider.
   */
  public static Factory<Lock> create(
      AndroidCrossRefModule module, Provider<AndroidWriteLock> lockProvider) {
    return new AndroidCrossRefModule_ProvideLockFactory(module, lockProvider);
  }
}
