/*
 * Dagger members injector that writes the eight injected fields of an existing RunReport from one
 * Provider each. RunReport_Factory constructs the object and then calls injectMembers here; create
 * is a static shortcut to the constructor with the same provider order.
 */
package com.android.partender.core.net;

import android.content.Context;

import com.google.gson.Gson;
import com.welmetro.core.log.Log;
import com.welmetro.core.network.Authorizer;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RunReport_MembersInjector implements MembersInjector<RunReport> {
  public final Provider<Log> logProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<Context> contextProvider;
  public final Provider<Authorizer> authorizerProvider;
  public final Provider<OkHttpClient> okHttpClientProvider;
  /**
   * The provider yields a boxed Long that is written into the primitive field networkExecutorId,
   * so a null from the provider would throw a NullPointerException during unboxing.
   */
  public final Provider<Long> networkExecutorIdProvider;
  /**
   * connectivityUrlProvider and submissionUrlProvider are both Provider<String> and are told apart
   * only by position, so swapping them would send the connectivity check to the submission URL and
   * the reverse, with no type error.
   */
  public final Provider<String> connectivityUrlProvider;
  public final Provider<String> submissionUrlProvider;

  public RunReport_MembersInjector(
      Provider<Log> logProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Long> networkExecutorIdProvider,
      Provider<String> connectivityUrlProvider,
      Provider<String> submissionUrlProvider) {  
    this.logProvider = logProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.authorizerProvider = authorizerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkExecutorIdProvider = networkExecutorIdProvider;
    this.connectivityUrlProvider = connectivityUrlProvider;
    this.submissionUrlProvider = submissionUrlProvider;
  }

  @Override
  public void injectMembers(RunReport instance) {
    // A null instance fails here with a message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.log = logProvider.get();
    instance.gson = gsonProvider.get();
    instance.context = contextProvider.get();
    instance.authorizer = authorizerProvider.get();
    // The OkHttp client goes into httpClient; the injected field names differ from several
    // provider names, so renames must be made on both sides.
    instance.httpClient = okHttpClientProvider.get();
    instance.networkExecutorId = networkExecutorIdProvider.get();
    instance.connectivityUrl = connectivityUrlProvider.get();
    instance.submissionUrl = submissionUrlProvider.get();
  }

  /**
   * Takes the providers in the same order as the constructor, so the two String URL providers have
   * to stay in this order.
   */
  public static MembersInjector<RunReport> create(
      Provider<Log> logProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Long> networkExecutorIdProvider,
      Provider<String> connectivityUrlProvider,
      Provider<String> submissionUrlProvider) {  
    return new RunReport_MembersInjector(
        logProvider,
        gsonProvider,
        contextProvider,
        authorizerProvider,
        okHttpClientProvider,
        networkExecutorIdProvider,
        connectivityUrlProvider,
        submissionUrlProvider);
  }
}
