/*
 * Builds an AndroidReadLock with its empty constructor, then fills its injected fields through the
 * members injector before returning it. Each call to get makes a new instance.
 */
package com.android.partender.core.db;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AndroidReadLock_Factory implements Factory<AndroidReadLock> {
  public final MembersInjector<AndroidReadLock> membersInjector;

  public AndroidReadLock_Factory(MembersInjector<AndroidReadLock> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AndroidReadLock get() {
    AndroidReadLock lock = new AndroidReadLock();
    membersInjector.injectMembers(lock);
    return lock;
  }

  public static Factory<AndroidReadLock> create(MembersInjector<AndroidReadLock> membersInjector) {
    return new AndroidReadLock_Factory(membersInjector);
  }
}
