/*
 * Injects a ContainerMan in two steps: the SimpleManager fields come from a superclass injector,
 * then the container-types url comes from a string provider.
 */
package com.android.partender.managers;

import com.welmetro.core.models.net.ContainerTypes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContainerMan_MembersInjector implements MembersInjector<ContainerMan> {
  public final MembersInjector<SimpleManager<ContainerTypes>> superInjector;

  public final Provider<String> urlProvider;

  public ContainerMan_MembersInjector(
      MembersInjector<SimpleManager<ContainerTypes>> superInjector,
      Provider<String> urlProvider) {
    this.superInjector = superInjector;
    this.urlProvider = urlProvider;
  }

  public static MembersInjector<ContainerMan> create(
      MembersInjector<SimpleManager<ContainerTypes>> superInjector,
      Provider<String> urlProvider) {
    return new ContainerMan_MembersInjector(superInjector, urlProvider);
  }

  @Override
  public void injectMembers(ContainerMan instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, then the subclass url; each provider is read again on
    // every call.
    superInjector.injectMembers(instance);
    instance.containerTypesUrl = urlProvider.get();
  }
}
