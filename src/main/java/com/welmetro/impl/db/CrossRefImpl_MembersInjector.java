/*
 * Holds one provider per injected field of CrossRefImpl and, on injectMembers, asks each for a
 * value and writes it into the matching public field; the factory calls it right after
 * construction.
 */
package com.welmetro.impl.db;

import com.welmetro.core.log.Log;
import com.welmetro.core.provider.CrossRefProvider;

import dagger.MembersInjector;

import java.util.concurrent.locks.Lock;

import javax.inject.Provider;

public final class CrossRefImpl_MembersInjector implements MembersInjector<CrossRefImpl> {
  public final Provider<Log> logProvider;
  public final Provider<Lock> dbLockProvider;
  public final Provider<CrossRefProvider> crossRefProviderProvider;

  public CrossRefImpl_MembersInjector(
      Provider<Log> logProvider,
      Provider<Lock> dbLockProvider,
      Provider<CrossRefProvider> crossRefProviderProvider) {
    this.logProvider = logProvider;
    this.dbLockProvider = dbLockProvider;
    this.crossRefProviderProvider = crossRefProviderProvider;
  }

  @Override
  public void injectMembers(CrossRefImpl instance) {
    // A null target fails at once with NullPointerException instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.log = logProvider.get();
    // This lock is the one taken by CrossRefImpl's lookup-then-create methods and by its lock()
    // and unlock(), so what this provider returns decides which callers are serialised together.
    instance.dbLock = dbLockProvider.get();
    instance.crossRefProvider = crossRefProviderProvider.get();
  }

  public static MembersInjector<CrossRefImpl> create(
      Provider<Log> logProvider,
      Provider<Lock> dbLockProvider,
      Provider<CrossRefProvider> crossRefProviderProvider) {
    return new CrossRefImpl_MembersInjector(
        logProvider, dbLockProvider, crossRefProviderProvider);
  }
}
