/*
 * Fills OnboardingActivity's injected fields: the WelmetroActivity members first through
 * superInjector, then authorizer and httpClient, each taken from its Provider at injection time.
 */
package com.android.partender.ui.onboarding;

import com.android.partender.ui.base.WelmetroActivity;
import com.welmetro.core.network.Authorizer;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector
    implements MembersInjector<OnboardingActivity> {
  public final MembersInjector<WelmetroActivity> superInjector;
  public final Provider<Authorizer> authorizerProvider;
  public final Provider<OkHttpClient> httpClientProvider;

  public OnboardingActivity_MembersInjector(
      MembersInjector<WelmetroActivity> superInjector,
      Provider<Authorizer> authorizerProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.superInjector = superInjector;
    this.authorizerProvider = authorizerProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // A null instance fails here with a NullPointerException carrying this message, before any
    // provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Superclass members are injected before this class's own two fields.
    superInjector.injectMembers(instance);
    instance.authorizer = authorizerProvider.get();
    instance.httpClient = httpClientProvider.get();
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<OnboardingActivity> create(
      MembersInjector<WelmetroActivity> superInjector,
      Provider<Authorizer> authorizerProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new OnboardingActivity_MembersInjector(
        superInjector, authorizerProvider, httpClientProvider);
  }
}
