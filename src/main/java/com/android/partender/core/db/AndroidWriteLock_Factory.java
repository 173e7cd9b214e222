package com.android.partender.core.db;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds an AndroidWriteLock with its empty constructor, then injects its database, write lock,
 * executor and write-thread fields before returning it. Each call to get makes a new instance.
 */
public final class AndroidWriteLock_Factory implements Factory<AndroidWriteLock> {
  public final MembersInjector<AndroidWriteLock> membersInjector;

  public AndroidWriteLock_Factory(MembersInjector<AndroidWriteLock> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AndroidWriteLock get() {
    AndroidWriteLock lock = new AndroidWriteLock();
    membersInjector.injectMembers(lock);
    return lock;
  }

  public static Factory<AndroidWriteLock> create(
      MembersInjector<AndroidWriteLock> membersInjector) {
    return new AndroidWriteLock_Factory(membersInjector);
  }
}
