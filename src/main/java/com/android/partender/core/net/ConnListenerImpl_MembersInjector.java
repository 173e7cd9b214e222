/*
 * Dagger members injector that fills the eight dependency fields of an already constructed
 * ConnListenerImpl. It holds one Provider per field, and injectMembers asks each provider for a
 * value on every call. It is paired with ConnListenerImpl_Factory, which builds the object and
 * then hands it here. The static create method wraps the constructor so callers can obtain it as a
 * plain MembersInjector.
 */
package com.android.partender.core.net;

import android.content.Context;

import com.welmetro.core.log.Log;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.recovery.EmergencyProcedures;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ConnListenerImpl_MembersInjector implements
    MembersInjector<ConnListenerImpl> {
  public final Provider<Log> logProvider;
  public final Provider<Context> contextProvider;
  public final Provider<Authorizer> authorizerProvider;
  public final Provider<OkHttpClient> okHttpClientProvider;
  public final Provider<EmergencyProcedures> emergencyProceduresProvider;
  /**
   * helloUrlProvider and establishedUrlProvider have the same type, Provider<String>, so only
   * their position in the constructor and in create tells them apart; swapping the two arguments
   * still compiles but injects each URL into the other field.
   */
  public final Provider<String> helloUrlProvider;
  public final Provider<String> establishedUrlProvider;
  public final Provider<ExecutorService> executorServiceProvider;

  public ConnListenerImpl_MembersInjector(
      Provider<Log> logProvider,
      Provider<Context> contextProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<EmergencyProcedures> emergencyProceduresProvider,
      Provider<String> helloUrlProvider,
      Provider<String> establishedUrlProvider,
      Provider<ExecutorService> executorServiceProvider) {  
    this.logProvider = logProvider;
    this.contextProvider = contextProvider;
    this.authorizerProvider = authorizerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.emergencyProceduresProvider = emergencyProceduresProvider;
    this.helloUrlProvider = helloUrlProvider;
    this.establishedUrlProvider = establishedUrlProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(ConnListenerImpl instance) {
    // Guards the field writes below; a null instance fails at once with a clear message rather
    // than at the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs at injection time, so whatever the provider returns then, shared or fresh,
    // is what the instance keeps; the executor value ends up in the field genExecutor, whose name
    // differs from its provider's.
    instance.log = logProvider.get();
    instance.context = contextProvider.get();
    instance.authorizer = authorizerProvider.get();
    instance.okHttpClient = okHttpClientProvider.get();
    instance.emergencyProcedures = emergencyProceduresProvider.get();
    instance.helloUrl = helloUrlProvider.get();
    instance.establishedUrl = establishedUrlProvider.get();
    instance.genExecutor = executorServiceProvider.get();
  }

  /**
   * Takes the same eight providers in the same order as the constructor, so the String providers
   * carry the same risk of being swapped.
   */
  public static MembersInjector<ConnListenerImpl> create(
      Provider<Log> logProvider,
      Provider<Context> contextProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<EmergencyProcedures> emergencyProceduresProvider,
      Provider<String> helloUrlProvider,
      Provider<String> establishedUrlProvider,
      Provider<ExecutorService> executorServiceProvider) {  
    return new ConnListenerImpl_MembersInjector(
        logProvider,
        contextProvider,
        authorizerProvider,
        okHttpClientProvider,
        emergencyProceduresProvider,
        helloUrlProvider,
        establishedUrlProvider,
        executorServiceProvider);
  }
}
