/*
 * Dagger members injector that fills the four public injected fields of an AndroidLocalProvider,
 * one value from each of the four providers it holds.
 */
package com.android.partender.core.db.base;

import android.database.sqlite.SQLiteDatabase;

import com.android.partender.core.db.AndroidReadLock;
import com.android.partender.core.db.AndroidWriteLock;
import com.welmetro.core.log.Log;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AndroidLocalProvider_MembersInjector<T, P>
    implements MembersInjector<AndroidLocalProvider<T, P>> {
  /**
   * Providers are kept rather than values, so nothing is obtained until injectMembers runs.
   */
  public final Provider<Log> logProvider;

  public final Provider<SQLiteDatabase> databaseProvider;

  public final Provider<AndroidReadLock> readLockProvider;

  public final Provider<AndroidWriteLock> writeLockProvider;

  public AndroidLocalProvider_MembersInjector(
      Provider<Log> logProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<AndroidReadLock> readLockProvider,
      Provider<AndroidWriteLock> writeLockProvider) {
    this.logProvider = logProvider;
    this.databaseProvider = databaseProvider;
    this.readLockProvider = readLockProvider;
    this.writeLockProvider = writeLockProvider;
  }

  /**
   * Static factory that only forwards the four providers to the constructor.
   */
  public static <T, P> MembersInjector<AndroidLocalProvider<T, P>> create(
      Provider<Log> logProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<AndroidReadLock> readLockProvider,
      Provider<AndroidWriteLock> writeLockProvider) {
    return new AndroidLocalProvider_MembersInjector<T, P>(
        logProvider, databaseProvider, readLockProvider, writeLockProvider);
  }

  @Override
  public void injectMembers(AndroidLocalProvider<T, P> instance) {
    // A null instance fails with NullPointerException before any field is set.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // get is called on every provider at each injection, so whether providers share one database
    // or lock depends on how those providers are bound.
    instance.mLog = logProvider.get();
    instance.mDatabase = databaseProvider.get();
    instance.mReadLock = readLockProvider.get();
    instance.mWriteLock = writeLockProvider.get();
  }
}
