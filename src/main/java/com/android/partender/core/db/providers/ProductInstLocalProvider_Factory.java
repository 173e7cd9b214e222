/*
 * Supplies ProductInstLocalProvider objects. get calls the empty constructor and runs the members
 * injector before returning, so typeProvider, dbExecutorId and the inherited fields are already
 * set. create wraps a given injector in a new factory.
 */
package com.android.partender.core.db.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ProductInstLocalProvider_Factory
    implements Factory<ProductInstLocalProvider> {
  public final MembersInjector<ProductInstLocalProvider> productInstLocalProviderMembersInjector;

  public ProductInstLocalProvider_Factory(
      MembersInjector<ProductInstLocalProvider> productInstLocalProviderMembersInjector) {
    this.productInstLocalProviderMembersInjector = productInstLocalProviderMembersInjector;
  }

  @Override
  public ProductInstLocalProvider get() {
    ProductInstLocalProvider provider = new ProductInstLocalProvider();
    // Until this call runs, typeProvider is null and typesInSection could not resolve any type.
    productInstLocalProviderMembersInjector.injectMembers(provider);
    return provider;
  }

  public static Factory<ProductInstLocalProvider> create(
      MembersInjector<ProductInstLocalProvider> productInstLocalProviderMembersInjector) {
    return new ProductInstLocalProvider_Factory(productInstLocalProviderMembersInjector);
  }
}
