/*
 * Creates EstabLocalProvider objects. get calls the empty constructor and then the members
 * injector, so the caller gets an instance whose dbExecutorId and inherited fields are already
 * set. create builds the factory around a given injector.
 */
package com.android.partender.core.db.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class EstabLocalProvider_Factory implements Factory<EstabLocalProvider> {
  public final MembersInjector<EstabLocalProvider> estabLocalProviderMembersInjector;

  public EstabLocalProvider_Factory(
      MembersInjector<EstabLocalProvider> estabLocalProviderMembersInjector) {
    this.estabLocalProviderMembersInjector = estabLocalProviderMembersInjector;
  }

  @Override
  public EstabLocalProvider get() {
    EstabLocalProvider provider = new EstabLocalProvider();
    estabLocalProviderMembersInjector.injectMembers(provider);
    return provider;
  }

  public static Factory<EstabLocalProvider> create(
      MembersInjector<EstabLocalProvider> estabLocalProviderMembersInjector) {
    return new EstabLocalProvider_Factory(estabLocalProviderMembersInjector);
  }
}
