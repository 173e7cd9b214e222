/*
 * Creates an AndroidSimpleStorage through its empty constructor and then runs the members injector
 * on it. The object is ready for use only after injectMembers returns. Each get yields a new
 * instance.
 */
package com.android.partender.core.db;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AndroidSimpleStorage_Factory implements Factory<AndroidSimpleStorage> {
  public final MembersInjector<AndroidSimpleStorage> membersInjector;

  public AndroidSimpleStorage_Factory(MembersInjector<AndroidSimpleStorage> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AndroidSimpleStorage get() {
    AndroidSimpleStorage storage = new AndroidSimpleStorage();
    membersInjector.injectMembers(storage);
    return storage;
  }

  public static Factory<AndroidSimpleStorage> create(
      MembersInjector<AndroidSimpleStorage> membersInjector) {
    return new AndroidSimpleStorage_Factory(membersInjector);
  }
}
