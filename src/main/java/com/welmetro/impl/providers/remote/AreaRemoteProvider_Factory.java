/*
 * Creates AreaRemoteProvider instances for Dagger. get() runs the no-argument constructor and then
 * the members injector, so it never returns a provider whose injected fields are unset.
 */
package com.welmetro.impl.providers.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AreaRemoteProvider_Factory implements Factory<AreaRemoteProvider> {
  public final MembersInjector<AreaRemoteProvider> areaRemoteProviderMembersInjector;

  public AreaRemoteProvider_Factory(
      MembersInjector<AreaRemoteProvider> areaRemoteProviderMembersInjector) {
    this.areaRemoteProviderMembersInjector = areaRemoteProviderMembersInjector;
  }

  @Override
  public AreaRemoteProvider get() {
    AreaRemoteProvider provider = new AreaRemoteProvider();
    areaRemoteProviderMembersInjector.injectMembers(provider);
    return provider;
  }

  /**
   * Wraps the given injector. Each call returns a new factory.
   */
  public static Factory<AreaRemoteProvider> create(
      MembersInjector<AreaRemoteProvider> areaRemoteProviderMembersInjector) {
    return new AreaRemoteProvider_Factory(areaRemoteProviderMembersInjector);
  }
}
