/*
 * Builds SectionLocalProvider instances for Dagger: get calls the empty constructor and then runs
 * the members injector on the new object. Injected fields such as dbExecutorId are therefore unset
 * until get returns, and each call yields a new instance.
 */
package com.android.partender.core.db.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SectionLocalProvider_Factory implements Factory<SectionLocalProvider> {
  public final MembersInjector<SectionLocalProvider> membersInjector;

  public SectionLocalProvider_Factory(MembersInjector<SectionLocalProvider> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SectionLocalProvider get() {
    SectionLocalProvider instance = new SectionLocalProvider();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SectionLocalProvider> create(
      MembersInjector<SectionLocalProvider> membersInjector) {
    return new SectionLocalProvider_Factory(membersInjector);
  }
}
