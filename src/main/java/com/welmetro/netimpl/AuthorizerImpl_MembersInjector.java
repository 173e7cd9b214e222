/*
 * Dagger members injector that fills AuthorizerImpl's fields from thirteen providers. The
 * constructor and the static create method only store the providers; the work happens in
 * injectMembers, which AuthorizerImpl_Factory calls right after constructing an instance. Each
 * injection calls get on every provider again, so whether objects are shared between injections
 * depends on how each provider is scoped, not on this class.
 */
package com.welmetro.netimpl;

import com.google.gson.Gson;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.log.Log;
import com.welmetro.core.network.ParIdCrossRef;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import rx.Scheduler;

public final class AuthorizerImpl_MembersInjector implements MembersInjector<AuthorizerImpl> {
  public final Provider<Log> logProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<ParIdCrossRef> parIdCrossRefProvider;
  public final Provider<OkHttpClient> httpClientProvider;
  public final Provider<SimpleKeyValueStorage> keyValueStorageProvider;
  /**
   * The five String providers are told apart only by their position in the constructor, so
   * swapping two arguments would silently swap the URLs they supply.
   */
  public final Provider<String> baseUrlProvider;
  public final Provider<String> loginUrlProvider;
  public final Provider<String> logoutUrlProvider;
  public final Provider<String> refreshUrlProvider;
  public final Provider<String> tokenUrlProvider;
  public final Provider<Scheduler> schedulerProvider;
  public final Provider<Scheduler> observeSchedulerProvider;
  public final Provider<ExecutorService> executorProvider;

  public AuthorizerImpl_MembersInjector(
      Provider<Log> logProvider,
      Provider<Gson> gsonProvider,
      Provider<ParIdCrossRef> parIdCrossRefProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<SimpleKeyValueStorage> keyValueStorageProvider,
      Provider<String> baseUrlProvider,
      Provider<String> loginUrlProvider,
      Provider<String> logoutUrlProvider,
      Provider<String> refreshUrlProvider,
      Provider<String> tokenUrlProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<ExecutorService> executorProvider) {
    this.logProvider = logProvider;
    this.gsonProvider = gsonProvider;
    this.parIdCrossRefProvider = parIdCrossRefProvider;
    this.httpClientProvider = httpClientProvider;
    this.keyValueStorageProvider = keyValueStorageProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.loginUrlProvider = loginUrlProvider;
    this.logoutUrlProvider = logoutUrlProvider;
    this.refreshUrlProvider = refreshUrlProvider;
    this.tokenUrlProvider = tokenUrlProvider;
    this.schedulerProvider = schedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(AuthorizerImpl instance) {
    // A null instance fails at once with NullPointerException, before any provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Fields are written in a fixed order, and a provider that throws leaves every later field
    // unset.
    instance.log = logProvider.get();
    instance.gson = gsonProvider.get();
    instance.parIdCrossRef = parIdCrossRefProvider.get();
    instance.httpClient = httpClientProvider.get();
    instance.keyValueStorage = keyValueStorageProvider.get();
    // Provider and field names differ from here on: the base URL lands in referrer, the refresh
    // URL in sessionInfoUrl, the token URL in createAccountUrl, the scheduler in genScheduler and
    // the executor in netExecutor.
    instance.referrer = baseUrlProvider.get();
    instance.loginUrl = loginUrlProvider.get();
    // fetched but not stored
    logoutUrlProvider.get();
    instance.sessionInfoUrl = refreshUrlProvider.get();
    instance.createAccountUrl = tokenUrlProvider.get();
    instance.genScheduler = schedulerProvider.get();
    // fetched but not stored
    observeSchedulerProvider.get();
    instance.netExecutor = executorProvider.get();
  }

  /**
   * Static entry point used in place of the constructor; it adds no checks and forwards all
   * thirteen providers in the same order.
   */
  public static MembersInjector<AuthorizerImpl> create(
      Provider<Log> logProvider,
      Provider<Gson> gsonProvider,
      Provider<ParIdCrossRef> parIdCrossRefProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<SimpleKeyValueStorage> keyValueStorageProvider,
      Provider<String> baseUrlProvider,
      Provider<String> loginUrlProvider,
      Provider<String> logoutUrlProvider,
      Provider<String> refreshUrlProvider,
      Provider<String> tokenUrlProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<ExecutorService> executorProvider) {
    return new AuthorizerImpl_MembersInjector(
        logProvider,
        gsonProvider,
        parIdCrossRefProvider,
        httpClientProvider,
        keyValueStorageProvider,
        baseUrlProvider,
        loginUrlProvider,
        logoutUrlProvider,
        refreshUrlProvider,
        tokenUrlProvider,
        schedulerProvider,
        observeSchedulerProvider,
        executorProvider);
  }
}
