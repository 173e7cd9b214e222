/*
 * Fills the @Inject fields of a TypeCreate from a set of Dagger providers. injectMembers first
 * runs the injector for the Conductor3Step base class, then asks each provider for a value in turn
 * and assigns it to the matching field, so base-class members are set before the subclass's own.
 * The providers are handed in once, through the constructor or create(), and kept in final fields.
 * Whether each get() returns a shared or a new object depends on how that binding is scoped.
 */
package com.android.partender.core.conductor;

import com.google.gson.Gson;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.network.NetworkLayer;
import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.impl.conductor.contracts.Conductor3Step;
import com.welmetro.net.NetConnectionListener;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypeCreate_MembersInjector implements MembersInjector<TypeCreate> {
  /**
   * Typed to the exact generic base class, so it has to match the Conductor3Step binding with the
   * same three type arguments.
   */
  public final MembersInjector<Conductor3Step<OffType, OffEstab, OffType>> superMembersInjector;
  public final Provider<Log> logProvider;
  public final Provider<ParIdCrossRef> crossRefProvider;
  public final Provider<NetworkLayer> networkLayerProvider;
  public final Provider<LocalProvider<OffType, OffEstab>> typeProvider;
  public final Provider<LocalProvider<OffProductInst, OffSection>> productInstProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<Authorizer> authorizerProvider;
  public final Provider<OkHttpClient> httpClientProvider;
  public final Provider<NetConnectionListener> connectionListenerProvider;
  public final Provider<String> NET_ROOTProvider;
  public final Provider<String> postNewTypeProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public TypeCreate_MembersInjector(
      MembersInjector<Conductor3Step<OffType, OffEstab, OffType>> superMembersInjector,
      Provider<Log> logProvider,
      Provider<ParIdCrossRef> crossRefProvider,
      Provider<NetworkLayer> networkLayerProvider,
      Provider<LocalProvider<OffType, OffEstab>> typeProvider,
      Provider<LocalProvider<OffProductInst, OffSection>> productInstProvider,
      Provider<Gson> gsonProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<NetConnectionListener> connectionListenerProvider,
      Provider<String> NET_ROOTProvider,
      Provider<String> postNewTypeProvider) {
    this.superMembersInjector = superMembersInjector;
    this.logProvider = logProvider;
    this.crossRefProvider = crossRefProvider;
    this.networkLayerProvider = networkLayerProvider;
    this.typeProvider = typeProvider;
    this.productInstProvider = productInstProvider;
    this.gsonProvider = gsonProvider;
    this.authorizerProvider = authorizerProvider;
    this.httpClientProvider = httpClientProvider;
    this.connectionListenerProvider = connectionListenerProvider;
    this.NET_ROOTProvider = NET_ROOTProvider;
    this.postNewTypeProvider = postNewTypeProvider;
  }

  @Override
  public void injectMembers(TypeCreate instance) {
    // A null instance fails at once with a NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superMembersInjector.injectMembers(instance);
    // Each provider is called once per injection, in the order of these assignments.
    instance.log = logProvider.get();
    instance.crossRef = crossRefProvider.get();
    instance.networkLayer = networkLayerProvider.get();
    instance.typeProvider = typeProvider.get();
    instance.productInstProvider = productInstProvider.get();
    instance.gson = gsonProvider.get();
    instance.authorizer = authorizerProvider.get();
    httpClientProvider.get();
    instance.connectionListener = connectionListenerProvider.get();
    NET_ROOTProvider.get();
    instance.postNewType = postNewTypeProvider.get();
  }

  /**
   * Static equivalent of the constructor. It takes the same twelve arguments in the same order and
   * returns the injector through the MembersInjector interface.
   */
  public static MembersInjector<TypeCreate> create(
      MembersInjector<Conductor3Step<OffType, OffEstab, OffType>> superMembersInjector,
      Provider<Log> logProvider,
      Provider<ParIdCrossRef> crossRefProvider,
      Provider<NetworkLayer> networkLayerProvider,
      Provider<LocalProvider<OffType, OffEstab>> typeProvider,
      Provider<LocalProvider<OffProductInst, OffSection>> productInstProvider,
      Provider<Gson> gsonProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<NetConnectionListener> connectionListenerProvider,
      Provider<String> NET_ROOTProvider,
      Provider<String> postNewTypeProvider) {  
      return new TypeCreate_MembersInjector(superMembersInjector, logProvider, crossRefProvider, networkLayerProvider, typeProvider, productInstProvider, gsonProvider, authorizerProvider, httpClientProvider, connectionListenerProvider, NET_ROOTProvider, postNewTypeProvider);
  }
}
