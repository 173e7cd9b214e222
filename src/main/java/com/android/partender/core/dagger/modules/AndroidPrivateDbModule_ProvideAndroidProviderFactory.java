/*
 * Exposes a ProductInstLocalProvider from an injected provider as an AndroidLocalParObjectProvider
 * typed by OffProductInst and OffSection, so consumers of the generic type receive that concrete
 * provider object. Each get() asks the injected provider again, and the module is checked for null
 * but never read.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.android.partender.core.db.providers.ProductInstLocalProvider;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AndroidPrivateDbModule_ProvideAndroidProviderFactory implements Factory<AndroidLocalParObjectProvider<OffProductInst, OffSection>> {
  public final AndroidPrivateDbModule module;

  public final Provider<ProductInstLocalProvider> productInstLocalProvider;

  public AndroidPrivateDbModule_ProvideAndroidProviderFactory(AndroidPrivateDbModule module,
      Provider<ProductInstLocalProvider> productInstLocalProvider) {
    this.module = module;
    this.productInstLocalProvider = productInstLocalProvider;
  }

  @Override
  public AndroidLocalParObjectProvider<OffProductInst, OffSection> get() {
    AndroidPrivateDbModule module = this.module;
    // The injected provider is queried before the module null check, so a null module still costs
    // one provider call before get() fails.
    ProductInstLocalProvider provider = productInstLocalProvider.get();
    Objects.requireNonNull(module);
    // A null provider result is rejected here with a NullPointerException carrying this message.
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static Factory<AndroidLocalParObjectProvider<OffProductInst, OffSection>> create(
      AndroidPrivateDbModule module,
      Provider<ProductInstLocalProvider> productInstLocalProvider) {
    return new AndroidPrivateDbModule_ProvideAndroidProviderFactory(module, productInstLocalProvider);
  }
}
