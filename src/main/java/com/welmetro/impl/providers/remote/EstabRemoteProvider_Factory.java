/*
 * Creates EstabRemoteProvider instances for Dagger. get() constructs the provider with its
 * no-argument constructor and then runs the members injector, so the session authorizer and URLs
 * are set before the instance is returned.
 */
package com.welmetro.impl.providers.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class EstabRemoteProvider_Factory implements Factory<EstabRemoteProvider> {
  public final MembersInjector<EstabRemoteProvider> estabRemoteProviderMembersInjector;

  public EstabRemoteProvider_Factory(
      MembersInjector<EstabRemoteProvider> estabRemoteProviderMembersInjector) {
    this.estabRemoteProviderMembersInjector = estabRemoteProviderMembersInjector;
  }

  @Override
  public EstabRemoteProvider get() {
    EstabRemoteProvider provider = new EstabRemoteProvider();
    estabRemoteProviderMembersInjector.injectMembers(provider);
    return provider;
  }

  public static Factory<EstabRemoteProvider> create(
      MembersInjector<EstabRemoteProvider> estabRemoteProviderMembersInjector) {
    // Wraps the given injector. Each call returns a new factory.
    return new EstabRemoteProvider_Factory(estabRemoteProviderMembersInjector);
  }
}
