/*
 * Fills the injected fields of a SectionRemoteProvider. It sets the base-class dependencies
 * through the supertype injector, then the five named URL templates. Each value is taken from its
 * own provider on every injectMembers call.
 */
package com.welmetro.impl.providers.remote;

import com.welmetro.core.models.net.NetSections;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.impl.providers.remote.base.RemoteProviderImpl;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SectionRemoteProvider_MembersInjector
    implements MembersInjector<SectionRemoteProvider> {
  /**
   * Sets the base-class fields such as mCrossRef and mKeyValueStorage, which
   * SectionRemoteProvider's methods read.
   */
  public final MembersInjector<RemoteProviderImpl<OffSection, NetSections, NetSections.Section, OffArea>> supertypeInjector;
  public final Provider<String> readUrlProvider;
  public final Provider<String> readAllUrlProvider;
  public final Provider<String> readParentUrlProvider;
  public final Provider<String> updateParentUrlProvider;
  public final Provider<String> deleteUrlProvider;

  public SectionRemoteProvider_MembersInjector(
      MembersInjector<RemoteProviderImpl<OffSection, NetSections, NetSections.Section, OffArea>> supertypeInjector,
      Provider<String> readUrlProvider,
      Provider<String> readAllUrlProvider,
      Provider<String> readParentUrlProvider,
      Provider<String> updateParentUrlProvider,
      Provider<String> deleteUrlProvider) {
    this.supertypeInjector = supertypeInjector;
    this.readUrlProvider = readUrlProvider;
    this.readAllUrlProvider = readAllUrlProvider;
    this.readParentUrlProvider = readParentUrlProvider;
    this.updateParentUrlProvider = updateParentUrlProvider;
    this.deleteUrlProvider = deleteUrlProvider;
  }

  @Override
  public void injectMembers(SectionRemoteProvider instance) {
    // A null instance is rejected before any provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class dependencies are set before the URL fields. When this method returns, the
    // provider holds every field that getReadAllUrl, getIdPrivate and the JSON builders read.
    supertypeInjector.injectMembers(instance);
    instance.readUrl = readUrlProvider.get();
    instance.readAllUrl = readAllUrlProvider.get();
    instance.readParentUrl = readParentUrlProvider.get();
    instance.updateParentUrl = updateParentUrlProvider.get();
    instance.deleteUrl = deleteUrlProvider.get();
  }

  /**
   * The provider order must match readUrl, readAllUrl, readParentUrl, updateParentUrl, deleteUrl.
   * All five are plain Provider<String>, so a swap would compile but inject the wrong template.
   */
  public static MembersInjector<SectionRemoteProvider> create(
      MembersInjector<RemoteProviderImpl<OffSection, NetSections, NetSections.Section, OffArea>> supertypeInjector,
      Provider<String> readUrlProvider,
      Provider<String> readAllUrlProvider,
      Provider<String> readParentUrlProvider,
      Provider<String> updateParentUrlProvider,
      Provider<String> deleteUrlProvider) {
    return new SectionRemoteProvider_MembersInjector(
        supertypeInjector,
        readUrlProvider,
        readAllUrlProvider,
        readParentUrlProvider,
        updateParentUrlProvider,
        deleteUrlProvider);
  }
}
