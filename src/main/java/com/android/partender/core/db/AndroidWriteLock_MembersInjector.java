/*
 * Fills the four injected fields of an already constructed AndroidWriteLock from separate
 * providers. Until injectMembers runs, lock, unlock and notifyListeners would dereference null
 * fields. AndroidWriteLock_Factory calls it immediately after construction for that reason.
 */
package com.android.partender.core.db;

import android.database.sqlite.SQLiteDatabase;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.inject.Provider;

public final class AndroidWriteLock_MembersInjector implements MembersInjector<AndroidWriteLock> {
  public final Provider<SQLiteDatabase> databaseProvider;

  public final Provider<ReentrantReadWriteLock.WriteLock> writeLockProvider;

  public final Provider<ExecutorService> executorProvider;

  public final Provider<Long> writeThreadProvider;

  public AndroidWriteLock_MembersInjector(Provider<SQLiteDatabase> databaseProvider,
      Provider<ReentrantReadWriteLock.WriteLock> writeLockProvider,
      Provider<ExecutorService> executorProvider,
      Provider<Long> writeThreadProvider) {
    this.databaseProvider = databaseProvider;
    this.writeLockProvider = writeLockProvider;
    this.executorProvider = executorProvider;
    this.writeThreadProvider = writeThreadProvider;
  }

  public static MembersInjector<AndroidWriteLock> create(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<ReentrantReadWriteLock.WriteLock> writeLockProvider,
      Provider<ExecutorService> executorProvider,
      Provider<Long> writeThreadProvider) {
    return new AndroidWriteLock_MembersInjector(
        databaseProvider, writeLockProvider, executorProvider, writeThreadProvider);
  }

  @Override
  public void injectMembers(AndroidWriteLock instance) {
    // Throws with a message before any provider is touched, so a null target never leads to a
    // partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.database = databaseProvider.get();
    instance.writeLock = writeLockProvider.get();
    instance.executor = executorProvider.get();
    // Unboxes the provided Long into the primitive field. A null value throws NullPointerException
    // after the other three fields have already been set.
    instance.writeThread = writeThreadProvider.get();
  }
}
