/*
 * Fills the injected fields of a TypeRemoteProviderImpl from one Provider per field. injectMembers
 * first runs the injector for the RemoteProviderImpl base class, then assigns the subclass's own
 * fields, taking each value from its provider at that moment. TypeRemoteProviderImpl_Factory calls
 * injectMembers right after construction, so a provider obtained from the factory is fully wired
 * before use.
 */
package com.welmetro.impl.providers.remote.base;

import com.google.gson.Gson;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.net.NetTypes;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.network.NetworkLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypeRemoteProviderImpl_MembersInjector implements MembersInjector<TypeRemoteProviderImpl> {
  /**
   * Injector for the fields declared in the RemoteProviderImpl base class with this class's type
   * arguments.
   */
  public final MembersInjector<RemoteProviderImpl<OffType, NetTypes, NetTypes.Type, OffEstab>> supertypeInjector;
  public final Provider<Log> mLogProvider;
  public final Provider<Gson> mGsonProvider;
  public final Provider<NetworkLayer> mNetworkLayerProvider;
  public final Provider<Authorizer> mAuthorizerProvider;
  public final Provider<String> frontEndProvider;
  public final Provider<String> typeByIdUrlProvider;
  public final Provider<String> publicTypesUrlProvider;
  public final Provider<String> privateTypesUrlProvider;
  public final Provider<String> establishmentTypesUrlProvider;

  /**
   * Providers are stored as given. The four URL providers map by name to typeByIdUrl,
   * publicTypesUrl, privateTypesUrl and establishmentTypesUrl.
   */
  public TypeRemoteProviderImpl_MembersInjector(MembersInjector<RemoteProviderImpl<OffType, NetTypes, NetTypes.Type, OffEstab>> supertypeInjector, Provider<Log> mLogProvider, Provider<Gson> mGsonProvider, Provider<NetworkLayer> mNetworkLayerProvider, Provider<Authorizer> mAuthorizerProvider, Provider<String> frontEndProvider, Provider<String> typeByIdUrlProvider, Provider<String> publicTypesUrlProvider, Provider<String> privateTypesUrlProvider, Provider<String> establishmentTypesUrlProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mLogProvider = mLogProvider;
    this.mGsonProvider = mGsonProvider;
    this.mNetworkLayerProvider = mNetworkLayerProvider;
    this.mAuthorizerProvider = mAuthorizerProvider;
    this.frontEndProvider = frontEndProvider;
    this.typeByIdUrlProvider = typeByIdUrlProvider;
    this.publicTypesUrlProvider = publicTypesUrlProvider;
    this.privateTypesUrlProvider = privateTypesUrlProvider;
    this.establishmentTypesUrlProvider = establishmentTypesUrlProvider;
  }

  @Override
  public void injectMembers(TypeRemoteProviderImpl instance) {  
    // A null instance is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs to completion before any subclass field is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mLog = mLogProvider.get();
    instance.mGson = mGsonProvider.get();
    instance.mNetworkLayer = mNetworkLayerProvider.get();
    instance.mAuthorizer = mAuthorizerProvider.get();
    frontEndProvider.get();
    instance.typeByIdUrl = typeByIdUrlProvider.get();
    instance.publicTypesUrl = publicTypesUrlProvider.get();
    instance.privateTypesUrl = privateTypesUrlProvider.get();
    instance.establishmentTypesUrl = establishmentTypesUrlProvider.get();
  }

  /**
   * Only wraps the constructor, so the arguments must follow the same order as its parameters.
   */
  public static MembersInjector<TypeRemoteProviderImpl> create(MembersInjector<RemoteProviderImpl<OffType, NetTypes, NetTypes.Type, OffEstab>> supertypeInjector, Provider<Log> mLogProvider, Provider<Gson> mGsonProvider, Provider<NetworkLayer> mNetworkLayerProvider, Provider<Authorizer> mAuthorizerProvider, Provider<String> frontEndProvider, Provider<String> typeByIdUrlProvider, Provider<String> publicTypesUrlProvider, Provider<String> privateTypesUrlProvider, Provider<String> establishmentTypesUrlProvider) {  
    return new TypeRemoteProviderImpl_MembersInjector(supertypeInjector, mLogProvider, mGsonProvider, mNetworkLayerProvider, mAuthorizerProvider, frontEndProvider, typeByIdUrlProvider, publicTypesUrlProvider, privateTypesUrlProvider, establishmentTypesUrlProvider);
  }
}
