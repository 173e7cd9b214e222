/*
 * Fills the five dependency fields of a SimpleManager from Dagger providers. create wraps the five
 * providers in an injector. Each injectMembers call asks every provider for a value and writes it
 * straight into the instance's fields, so those fields must stay reachable from this package.
 * Whether repeated calls share one object depends on each provider's scope.
 */
package com.android.partender.managers;

import com.google.gson.Gson;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.network.Authorizer;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SimpleManager_MembersInjector<T> implements MembersInjector<SimpleManager<T>> {
  public final Provider<Gson> gsonProvider;
  public final Provider<OkHttpClient> okHttpClientProvider;
  public final Provider<SimpleKeyValueStorage> storageProvider;
  public final Provider<Authorizer> authorizerProvider;
  public final Provider<ExecutorService> executorServiceProvider;

  public SimpleManager_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SimpleKeyValueStorage> storageProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.storageProvider = storageProvider;
    this.authorizerProvider = authorizerProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  /**
   * Static factory that only forwards the five providers to the constructor; T is fixed by the
   * caller's generic context.
   */
  public static <T> MembersInjector<SimpleManager<T>> create(
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SimpleKeyValueStorage> storageProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<ExecutorService> executorServiceProvider) {
    return new SimpleManager_MembersInjector<T>(
        gsonProvider,
        okHttpClientProvider,
        storageProvider,
        authorizerProvider,
        executorServiceProvider);
  }

  @Override
  public void injectMembers(SimpleManager<T> instance) {
    // Rejects null before any provider is called, so a null target never consumes a provider
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment order matches the constructor's parameter order; provider calls run in this
    // order, and one that throws leaves the earlier fields set and the later ones untouched.
    instance.gson = gsonProvider.get();
    instance.httpClient = okHttpClientProvider.get();
    instance.storage = storageProvider.get();
    instance.authorizer = authorizerProvider.get();
    instance.executor = executorServiceProvider.get();
  }
}
