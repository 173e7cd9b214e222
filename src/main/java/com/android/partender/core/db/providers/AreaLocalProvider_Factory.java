/*
 * Supplies AreaLocalProvider objects. get constructs one with the empty constructor and runs the
 * members injector on it before returning, so dbExecutorId and the inherited fields are set.
 * create wraps a given injector in a new factory.
 */
package com.android.partender.core.db.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AreaLocalProvider_Factory implements Factory<AreaLocalProvider> {
  public final MembersInjector<AreaLocalProvider> areaLocalProviderMembersInjector;

  public AreaLocalProvider_Factory(
      MembersInjector<AreaLocalProvider> areaLocalProviderMembersInjector) {
    this.areaLocalProviderMembersInjector = areaLocalProviderMembersInjector;
  }

  @Override
  public AreaLocalProvider get() {
    AreaLocalProvider provider = new AreaLocalProvider();
    areaLocalProviderMembersInjector.injectMembers(provider);
    return provider;
  }

  public static Factory<AreaLocalProvider> create(
      MembersInjector<AreaLocalProvider> areaLocalProviderMembersInjector) {
    return new AreaLocalProvider_Factory(areaLocalProviderMembersInjector);
  }
}
