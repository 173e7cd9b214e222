/*
 * Fills the injected fields of a ProductInstRemoteProvider after construction. injectMembers
 * delegates to the base-class injector first, so inherited fields are in place, and then assigns
 * each named endpoint URL from its own Provider. Each provider's get() is called once per injected
 * instance.
 */
package com.welmetro.impl.providers.remote;

import com.welmetro.core.models.net.NetBottle;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.impl.providers.remote.base.RemoteProviderImpl;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ProductInstRemoteProvider_MembersInjector implements MembersInjector<ProductInstRemoteProvider> {
  /**
   * Injector for the generic base type with OffSection as the parent type. It runs before the
   * subclass fields are set.
   */
  public final MembersInjector<RemoteProviderImpl<OffProductInst, NetBottle, NetBottle.Bottle, OffSection>>
      parentInjector;
  public final Provider<String> readUrlProvider;
  public final Provider<String> readAllUrlProvider;
  public final Provider<String> readParentUrlProvider;
  public final Provider<String> updateParentUrlProvider;
  public final Provider<String> deleteUrlProvider;

  public ProductInstRemoteProvider_MembersInjector(
      MembersInjector<RemoteProviderImpl<OffProductInst, NetBottle, NetBottle.Bottle, OffSection>>
          parentInjector,
      Provider<String> readUrlProvider,
      Provider<String> readAllUrlProvider,
      Provider<String> readParentUrlProvider,
      Provider<String> updateParentUrlProvider,
      Provider<String> deleteUrlProvider) {
    this.parentInjector = parentInjector;
    this.readUrlProvider = readUrlProvider;
    this.readAllUrlProvider = readAllUrlProvider;
    this.readParentUrlProvider = readParentUrlProvider;
    this.updateParentUrlProvider = updateParentUrlProvider;
    this.deleteUrlProvider = deleteUrlProvider;
  }

  @Override
  public void injectMembers(ProductInstRemoteProvider instance) {
    // A null instance fails at once with NullPointerException and this message, before any
    // provider is consulted.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    parentInjector.injectMembers(instance);
    instance.readUrl = readUrlProvider.get();
    instance.readAllUrl = readAllUrlProvider.get();
    instance.readParentUrl = readParentUrlProvider.get();
    instance.updateParentUrl = updateParentUrlProvider.get();
    instance.deleteUrl = deleteUrlProvider.get();
  }

  /**
   * Argument order must match the constructor. The five URL providers share the type
   * Provider<String>, so the compiler would not catch two of them swapped.
   */
  public static MembersInjector<ProductInstRemoteProvider> create(
      MembersInjector<RemoteProviderImpl<OffProductInst, NetBottle, NetBottle.Bottle, OffSection>>
          parentInjector,
      Provider<String> readUrlProvider,
      Provider<String> readAllUrlProvider,
      Provider<String> readParentUrlProvider,
      Provider<String> updateParentUrlProvider,
      Provider<String> deleteUrlProvider) {
    return new ProductInstRemoteProvider_MembersInjector(
        parentInjector,
        readUrlProvider,
        readAllUrlProvider,
        readParentUrlProvider,
        updateParentUrlProvider,
        deleteUrlProvider);
  }
}
