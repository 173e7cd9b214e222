/*
 * Dagger members injector that fills a LoginRecoveryActivity's fields from providers.
 * injectMembers runs the WelmetroActivity parent injector first, then calls get() once on each of
 * the six providers and writes each result into the matching public field. create is a static
 * factory taking the same seven arguments as the constructor, which stores them unchanged.
 */
package com.android.partender.ui.intro;

import com.android.partender.ui.base.WelmetroActivity;
import com.welmetro.core.log.Log;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.recovery.EmergencyProcedures;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginRecoveryActivity_MembersInjector implements MembersInjector<LoginRecoveryActivity> {
  public final MembersInjector<WelmetroActivity> parentInjector;

  public final Provider<Log> logProvider;

  public final Provider<Authorizer> authorizerProvider;

  public final Provider<OkHttpClient> httpClientProvider;

  public final Provider<EmergencyProcedures> emergencyProceduresProvider;

  public final Provider<String> helloUrlProvider;

  public final Provider<String> sessionInfoUrlProvider;

  /**
   * Argument order matters: helloUrlProvider and sessionInfoUrlProvider share the type
   * Provider<String>, so swapping them would compile yet put each URL in the other's field.
   */
  public LoginRecoveryActivity_MembersInjector(
      MembersInjector<WelmetroActivity> parentInjector,
      Provider<Log> logProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<EmergencyProcedures> emergencyProceduresProvider,
      Provider<String> helloUrlProvider,
      Provider<String> sessionInfoUrlProvider) {
    this.parentInjector = parentInjector;
    this.logProvider = logProvider;
    this.authorizerProvider = authorizerProvider;
    this.httpClientProvider = httpClientProvider;
    this.emergencyProceduresProvider = emergencyProceduresProvider;
    this.helloUrlProvider = helloUrlProvider;
    this.sessionInfoUrlProvider = sessionInfoUrlProvider;
  }

  @Override
  public void injectMembers(LoginRecoveryActivity instance) {
    // A null instance fails fast with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are filled before this class's own, so anything the base class sets is in
    // place first.
    parentInjector.injectMembers(instance);
    instance.logger = logProvider.get();
    instance.authorizer = authorizerProvider.get();
    instance.httpClient = httpClientProvider.get();
    instance.emergencyProcedures = emergencyProceduresProvider.get();
    instance.helloUrl = helloUrlProvider.get();
    instance.sessionInfoUrl = sessionInfoUrlProvider.get();
  }

  public static MembersInjector<LoginRecoveryActivity> create(
      MembersInjector<WelmetroActivity> parentInjector,
      Provider<Log> logProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<EmergencyProcedures> emergencyProceduresProvider,
      Provider<String> helloUrlProvider,
      Provider<String> sessionInfoUrlProvider) {
    return new LoginRecoveryActivity_MembersInjector(
        parentInjector,
        logProvider,
        authorizerProvider,
        httpClientProvider,
        emergencyProceduresProvider,
        helloUrlProvider,
        sessionInfoUrlProvider);
  }
}
