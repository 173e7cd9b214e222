/*
 * Fills the injected fields of an EstabRemoteProvider after construction. The base-class injector
 * runs first, then the Authorizer and the two named URLs are assigned from their providers. Each
 * provider's get() is called once per injected instance.
 */
package com.welmetro.impl.providers.remote;

import com.welmetro.core.models.net.NetEstablishments;
import com.welmetro.core.models.offline.NoParent;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.network.Authorizer;
import com.welmetro.impl.providers.remote.base.RemoteProviderImpl;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class EstabRemoteProvider_MembersInjector implements MembersInjector<EstabRemoteProvider> {
  /**
   * Injector for the generic base type with NoParent as the parent type. It runs before the
   * subclass fields are set.
   */
  public final MembersInjector<RemoteProviderImpl<OffEstab, NetEstablishments, NetEstablishments.Establishment, NoParent>>
      parentInjector;
  /**
   * Supplies the Authorizer that getIdPrivate reads the session from.
   */
  public final Provider<Authorizer> mAuthorizerProvider;
  public final Provider<String> readUrlProvider;
  public final Provider<String> readAllUrlProvider;

  public EstabRemoteProvider_MembersInjector(
      MembersInjector<RemoteProviderImpl<OffEstab, NetEstablishments, NetEstablishments.Establishment, NoParent>>
          parentInjector,
      Provider<Authorizer> mAuthorizerProvider,
      Provider<String> readUrlProvider,
      Provider<String> readAllUrlProvider) {
    this.parentInjector = parentInjector;
    this.mAuthorizerProvider = mAuthorizerProvider;
    this.readUrlProvider = readUrlProvider;
    this.readAllUrlProvider = readAllUrlProvider;
  }

  @Override
  public void injectMembers(EstabRemoteProvider instance) {
    // A null instance fails at once with NullPointerException and this message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    parentInjector.injectMembers(instance);
    instance.mAuthorizer = mAuthorizerProvider.get();
    instance.readUrl = readUrlProvider.get();
    instance.readAllUrl = readAllUrlProvider.get();
  }

  /**
   * Argument order must match the constructor. The two URL providers share the type
   * Provider<String>, so the compiler would not catch them swapped.
   */
  public static MembersInjector<EstabRemoteProvider> create(
      MembersInjector<RemoteProviderImpl<OffEstab, NetEstablishments, NetEstablishments.Establishment, NoParent>>
          parentInjector,
      Provider<Authorizer> mAuthorizerProvider,
      Provider<String> readUrlProvider,
      Provider<String> readAllUrlProvider) {
    return new EstabRemoteProvider_MembersInjector(
        parentInjector, mAuthorizerProvider, readUrlProvider, readAllUrlProvider);
  }
}
