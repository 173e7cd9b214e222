/*
 * Creates ProductInstRemoteProvider instances for Dagger. get() runs the no-argument constructor
 * and then the members injector, so the base fields and all five endpoint URLs are set before the
 * instance is returned.
 */
package com.welmetro.impl.providers.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ProductInstRemoteProvider_Factory implements Factory<ProductInstRemoteProvider> {
  public final MembersInjector<ProductInstRemoteProvider> productInstRemoteProviderMembersInjector;

  public ProductInstRemoteProvider_Factory(
      MembersInjector<ProductInstRemoteProvider> productInstRemoteProviderMembersInjector) {
    this.productInstRemoteProviderMembersInjector = productInstRemoteProviderMembersInjector;
  }

  @Override
  public ProductInstRemoteProvider get() {
    ProductInstRemoteProvider provider = new ProductInstRemoteProvider();
    productInstRemoteProviderMembersInjector.injectMembers(provider);
    return provider;
  }

  /**
   * Wraps the given injector. Each call returns a new factory, with no caching of the factory or
   * the providers it builds.
   */
  public static Factory<ProductInstRemoteProvider> create(
      MembersInjector<ProductInstRemoteProvider> productInstRemoteProviderMembersInjector) {
    return new ProductInstRemoteProvider_Factory(productInstRemoteProviderMembersInjector);
  }
}
