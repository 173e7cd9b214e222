/*
 * Supplies the ProductMan instance wherever a SimpleProvider of ProductType.ProductTypes is
 * requested, so the product manager serves as that provider. Dagger calls create once to store the
 * module and the ProductMan provider, then calls get on each request.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.managers.ProductMan;
import com.welmetro.core.models.net.ProductType;
import com.welmetro.core.provider.SimpleProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AndroidPrivateDbModule_ProvideProductTypeFactory implements Factory<SimpleProvider<ProductType.ProductTypes>> {
  public final AndroidPrivateDbModule module;

  public final Provider<ProductMan> productManProvider;

  public AndroidPrivateDbModule_ProvideProductTypeFactory(AndroidPrivateDbModule module,
      Provider<ProductMan> productManProvider) {
    this.module = module;
    this.productManProvider = productManProvider;
  }

  @Override
  public SimpleProvider<ProductType.ProductTypes> get() {
    ProductMan productMan = productManProvider.get();
    Objects.requireNonNull(module);
    Objects.requireNonNull(productMan, "Cannot return null from a non-@Nullable @Provides method");
    return productMan;
  }

  public static Factory<SimpleProvider<ProductType.ProductTypes>> create(AndroidPrivateDbModule module,
      Provider<ProductMan> productManProvider) {
    return new AndroidPrivateDbModule_ProvideProductTypeFactory(module, productManProvider);
  }
}
