/*
 * Injects a ProductMan in two steps: the SimpleManager fields come from a superclass injector,
 * then the product-types url comes from a string provider.
 */
package com.android.partender.managers;

import com.welmetro.core.models.net.ProductType;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductMan_MembersInjector implements MembersInjector<ProductMan> {
  public final MembersInjector<SimpleManager<ProductType.ProductTypes>> superInjector;

  public final Provider<String> urlProvider;

  public ProductMan_MembersInjector(
      MembersInjector<SimpleManager<ProductType.ProductTypes>> superInjector,
      Provider<String> urlProvider) {
    this.superInjector = superInjector;
    this.urlProvider = urlProvider;
  }

  public static MembersInjector<ProductMan> create(
      MembersInjector<SimpleManager<ProductType.ProductTypes>> superInjector,
      Provider<String> urlProvider) {
    return new ProductMan_MembersInjector(superInjector, urlProvider);
  }

  @Override
  public void injectMembers(ProductMan instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, then the subclass url; each provider is read again on
    // every call.
    superInjector.injectMembers(instance);
    instance.productTypesUrl = urlProvider.get();
  }
}
