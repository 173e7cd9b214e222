/*
 * Copies one value from each of six providers into the matching public fields of an
 * AndroidLogoutRequest. AndroidLogoutRequest_Factory calls injectMembers right after the empty
 * constructor, so a request is usable only after that call; create is a static shortcut to the
 * constructor.
 */
package com.android.partender.core.net;

import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.log.Log;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.recovery.EmergencyProcedures;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Fills the six public injected fields of AndroidLogoutRequest from their providers.
 */
public final class AndroidLogoutRequest_MembersInjector
    implements MembersInjector<AndroidLogoutRequest> {
  /**
   * Providers are stored without null checks; a null one fails with NullPointerException only when
   * injectMembers calls its get.
   */
  public final Provider<Log> logProvider;

  public final Provider<Authorizer> authorizerProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<EmergencyProcedures> emergencyProceduresProvider;

  public final Provider<SimpleKeyValueStorage> keyValueStorageProvider;

  /**
   * Supplies the executor bound under the name "DB_EXECUTOR" that the request declares.
   */
  public final Provider<ExecutorService> dbExecutorProvider;

  /**
   * Parameters are kept exactly as given; the order here and in create must agree, and the
   * distinct Provider types let the compiler enforce that.
   */
  public AndroidLogoutRequest_MembersInjector(
      Provider<Log> logProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<EmergencyProcedures> emergencyProceduresProvider,
      Provider<SimpleKeyValueStorage> keyValueStorageProvider,
      Provider<ExecutorService> dbExecutorProvider) {
    this.logProvider = logProvider;
    this.authorizerProvider = authorizerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.emergencyProceduresProvider = emergencyProceduresProvider;
    this.keyValueStorageProvider = keyValueStorageProvider;
    this.dbExecutorProvider = dbExecutorProvider;
  }

  /**
   * If any get throws, the fields after it in this sequence stay null, so a failed injection can
   * leave dbExecutor unset while log is already set.
   */
  @Override
  public void injectMembers(AndroidLogoutRequest instance) {
    // Rejects a null target with a clear message before any field is assigned.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.log = logProvider.get();
    instance.authorizer = authorizerProvider.get();
    instance.okHttpClient = okHttpClientProvider.get();
    // call() later uses these two, for clearAll and for SwipeTutorialHelper.doLogout.
    instance.emergencyProcedures = emergencyProceduresProvider.get();
    instance.keyValueStorage = keyValueStorageProvider.get();
    // startLogout submits to this executor, so it must be set before that call.
    instance.dbExecutor = dbExecutorProvider.get();
  }

  /**
   * Same as calling the constructor; it adds no checks or caching.
   */
  public static MembersInjector<AndroidLogoutRequest> create(
      Provider<Log> logProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<EmergencyProcedures> emergencyProceduresProvider,
      Provider<SimpleKeyValueStorage> keyValueStorageProvider,
      Provider<ExecutorService> dbExecutorProvider) {
    return new AndroidLogoutRequest_MembersInjector(logProvider, authorizerProvider,
        okHttpClientProvider, emergencyProceduresProvider, keyValueStorageProvider,
        dbExecutorProvider);
  }
}
