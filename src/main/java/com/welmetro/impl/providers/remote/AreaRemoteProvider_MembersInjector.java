/*
 * Fills the injected fields of an AreaRemoteProvider after construction. injectMembers first
 * delegates to the base-class injector, so fields declared on RemoteProviderImpl are set before
 * the subclass fields. It then assigns each named endpoint URL from its own Provider.
 */
package com.welmetro.impl.providers.remote;

import com.welmetro.core.models.net.NetBars;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.impl.providers.remote.base.RemoteProviderImpl;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AreaRemoteProvider_MembersInjector implements MembersInjector<AreaRemoteProvider> {
  /**
   * Injector for the generic base type. It runs first in injectMembers.
   */
  public final MembersInjector<RemoteProviderImpl<OffArea, NetBars, NetBars.Bar, OffEstab>>
      parentInjector;
  public final Provider<String> readUrlProvider;
  public final Provider<String> readAllUrlProvider;
  public final Provider<String> readParentUrlProvider;
  public final Provider<String> updateParentUrlProvider;
  public final Provider<String> deleteUrlProvider;

  public AreaRemoteProvider_MembersInjector(
      MembersInjector<RemoteProviderImpl<OffArea, NetBars, NetBars.Bar, OffEstab>> parentInjector,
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
  public void injectMembers(AreaRemoteProvider instance) {
    // A null instance fails at once with NullPointerException and this message, before any
    // provider is consulted.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    parentInjector.injectMembers(instance);
    // Each provider's get() is called once per injected instance.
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
  public static MembersInjector<AreaRemoteProvider> create(
      MembersInjector<RemoteProviderImpl<OffArea, NetBars, NetBars.Bar, OffEstab>> parentInjector,
      Provider<String> readUrlProvider,
      Provider<String> readAllUrlProvider,
      Provider<String> readParentUrlProvider,
      Provider<String> updateParentUrlProvider,
      Provider<String> deleteUrlProvider) {
    return new AreaRemoteProvider_MembersInjector(
        parentInjector,
        readUrlProvider,
        readAllUrlProvider,
        readParentUrlProvider,
        updateParentUrlProvider,
        deleteUrlProvider);
  }
}
