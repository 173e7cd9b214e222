/*
 * Dagger members injector for NetImpl: the constructor and static create only keep seven
 * providers, and injectMembers, called by NetImpl_Factory after construction, copies one value
 * from each provider into the matching NetImpl field. Each injection calls get again on every
 * provider, so sharing of the injected objects depends on the providers' own scoping.
 */
package com.welmetro.netimpl;

import com.welmetro.core.log.Log;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.network.ErrorHandler;
import com.welmetro.core.recovery.EmergencyProcedures;
import com.welmetro.net.NetConnectionListener;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NetImpl_MembersInjector implements MembersInjector<NetImpl> {
  public final Provider<Log> logProvider;
  public final Provider<Authorizer> authorizerProvider;
  public final Provider<OkHttpClient> httpClientProvider;
  public final Provider<ErrorHandler> errorHandlerProvider;
  public final Provider<NetConnectionListener> connectionListenerProvider;
  public final Provider<EmergencyProcedures> emergencyProceduresProvider;
  public final Provider<Long> executorIdProvider;

  public NetImpl_MembersInjector(
      Provider<Log> logProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NetConnectionListener> connectionListenerProvider,
      Provider<EmergencyProcedures> emergencyProceduresProvider,
      Provider<Long> executorIdProvider) {
    this.logProvider = logProvider;
    this.authorizerProvider = authorizerProvider;
    this.httpClientProvider = httpClientProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.connectionListenerProvider = connectionListenerProvider;
    this.emergencyProceduresProvider = emergencyProceduresProvider;
    this.executorIdProvider = executorIdProvider;
  }

  @Override
  public void injectMembers(NetImpl instance) {
    // A null instance fails at once with NullPointerException, before any provider runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Fields are set in a fixed order, and a provider that throws leaves every later field at its
    // default.
    instance.log = logProvider.get();
    instance.authorizer = authorizerProvider.get();
    instance.httpClient = httpClientProvider.get();
    instance.errorHandler = errorHandlerProvider.get();
    instance.connectionListener = connectionListenerProvider.get();
    instance.emergencyProcedures = emergencyProceduresProvider.get();
    // Unboxing into the long field means a null from this provider throws NullPointerException.
    instance.executorId = executorIdProvider.get();
  }

  /**
   * Static entry point that forwards the providers unchanged and in the same order.
   */
  public static MembersInjector<NetImpl> create(
      Provider<Log> logProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NetConnectionListener> connectionListenerProvider,
      Provider<EmergencyProcedures> emergencyProceduresProvider,
      Provider<Long> executorIdProvider) {
    return new NetImpl_MembersInjector(
        logProvider,
        authorizerProvider,
        httpClientProvider,
        errorHandlerProvider,
        connectionListenerProvider,
        emergencyProceduresProvider,
        executorIdProvider);
  }
}
