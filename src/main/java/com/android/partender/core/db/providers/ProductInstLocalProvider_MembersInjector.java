/*
 * Sets the injected fields of an existing ProductInstLocalProvider. injectMembers rejects null,
 * lets the AndroidLocalParObjectProvider supertype injector fill the inherited fields, and then
 * assigns typeProvider and dbExecutorId from their providers. create only wraps the constructor.
 */
package com.android.partender.core.db.providers;

import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.provider.LocalProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductInstLocalProvider_MembersInjector
    implements MembersInjector<ProductInstLocalProvider> {
  public final MembersInjector<AndroidLocalParObjectProvider<OffProductInst, OffSection>>
      supertypeInjector;
  /**
   * Supplies the type provider that typesInSection later casts to TypeLocalProvider, so it has to
   * hand out that class.
   */
  public final Provider<LocalProvider<OffType, OffEstab>> typeProviderProvider;
  public final Provider<Long> dbExecutorIdProvider;

  public ProductInstLocalProvider_MembersInjector(
      MembersInjector<AndroidLocalParObjectProvider<OffProductInst, OffSection>> supertypeInjector,
      Provider<LocalProvider<OffType, OffEstab>> typeProviderProvider,
      Provider<Long> dbExecutorIdProvider) {
    this.supertypeInjector = supertypeInjector;
    this.typeProviderProvider = typeProviderProvider;
    this.dbExecutorIdProvider = dbExecutorIdProvider;
  }

  @Override
  public void injectMembers(ProductInstLocalProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields come first, so base-class state is in place before the subclass fields are
    // assigned.
    supertypeInjector.injectMembers(instance);
    // A fresh value is taken from the provider on each injection and stored directly in the public
    // field.
    instance.typeProvider = typeProviderProvider.get();
    // The boxed Long is unboxed into the primitive field, so a null value would throw a
    // NullPointerException.
    instance.dbExecutorId = dbExecutorIdProvider.get();
  }

  public static MembersInjector<ProductInstLocalProvider> create(
      MembersInjector<AndroidLocalParObjectProvider<OffProductInst, OffSection>> supertypeInjector,
      Provider<LocalProvider<OffType, OffEstab>> typeProviderProvider,
      Provider<Long> dbExecutorIdProvider) {
    return new ProductInstLocalProvider_MembersInjector(
        supertypeInjector, typeProviderProvider, dbExecutorIdProvider);
  }
}
