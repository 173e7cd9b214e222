/*
 * Fills the fields of an already constructed AndroidReadLock from its providers. injectMembers
 * must run before the lock is used, because the readLock field starts out null.
 */
package com.android.partender.core.db;

import android.database.sqlite.SQLiteDatabase;

import dagger.MembersInjector;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.inject.Provider;

public final class AndroidReadLock_MembersInjector implements MembersInjector<AndroidReadLock> {
  public final Provider<SQLiteDatabase> databaseProvider;

  public final Provider<ReentrantReadWriteLock.ReadLock> readLockProvider;

  public final Provider<Long> writeThreadProvider;

  public AndroidReadLock_MembersInjector(Provider<SQLiteDatabase> databaseProvider,
      Provider<ReentrantReadWriteLock.ReadLock> readLockProvider,
      Provider<Long> writeThreadProvider) {
    this.databaseProvider = databaseProvider;
    this.readLockProvider = readLockProvider;
    this.writeThreadProvider = writeThreadProvider;
  }

  public static MembersInjector<AndroidReadLock> create(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<ReentrantReadWriteLock.ReadLock> readLockProvider,
      Provider<Long> writeThreadProvider) {
    return new AndroidReadLock_MembersInjector(
        databaseProvider, readLockProvider, writeThreadProvider);
  }

  @Override
  public void injectMembers(AndroidReadLock instance) {
    // Rejects a null target before any provider is touched, so the failure names its cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    SQLiteDatabase database = databaseProvider.get();
    instance.readLock = readLockProvider.get();
    // Auto-unboxes the Long into the long field. A null from the write-thread provider throws
    // NullPointerException here.
    instance.writeThread = writeThreadProvider.get();
  }
}
