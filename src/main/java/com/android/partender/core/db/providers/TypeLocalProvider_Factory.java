/*
 * Builds TypeLocalProvider instances for Dagger: get calls the empty constructor and then runs the
 * members injector on the new object. Injected fields such as dbExecutorId are therefore unset
 * until get returns, and each call to get creates an instance.
 */
package com.android.partender.core.db.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TypeLocalProvider_Factory implements Factory<TypeLocalProvider> {
  public final MembersInjector<TypeLocalProvider> membersInjector;

  public TypeLocalProvider_Factory(MembersInjector<TypeLocalProvider> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public TypeLocalProvider get() {
    TypeLocalProvider instance = new TypeLocalProvider();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TypeLocalProvider> create(
      MembersInjector<TypeLocalProvider> membersInjector) {
    return new TypeLocalProvider_Factory(membersInjector);
  }
}
