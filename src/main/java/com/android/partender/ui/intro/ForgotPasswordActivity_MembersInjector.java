/*
 * Dagger calls injectMembers to fill a ForgotPasswordActivity. The WelmetroActivity injector fills
 * the inherited fields, then the two providers supply the HTTP client and the reset URL. The
 * constructor and create only store these collaborators.
 */
package com.android.partender.ui.intro;

import com.android.partender.ui.base.WelmetroActivity;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for ForgotPasswordActivity: the parent's fields first, then its own.
 */
public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  public final MembersInjector<WelmetroActivity> parentInjector;

  public final Provider<OkHttpClient> mOkHttpClientProvider;

  /**
   * Supplies the string for the field qualified with the FORGOT_PASSWORD name.
   */
  public final Provider<String> mForgotPasswordUrlProvider;

  public ForgotPasswordActivity_MembersInjector(
      MembersInjector<WelmetroActivity> parentInjector,
      Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<String> mForgotPasswordUrlProvider) {
    this.parentInjector = parentInjector;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
    this.mForgotPasswordUrlProvider = mForgotPasswordUrlProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      MembersInjector<WelmetroActivity> parentInjector,
      Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<String> mForgotPasswordUrlProvider) {
    return new ForgotPasswordActivity_MembersInjector(
        parentInjector,
        mOkHttpClientProvider,
        mForgotPasswordUrlProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Null is rejected before the parent injector or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent goes first, so the inherited fields are set before the activity's own.
    parentInjector.injectMembers(instance);
    instance.mOkHttpClient = mOkHttpClientProvider.get();
    instance.mForgotPasswordUrl = mForgotPasswordUrlProvider.get();
  }
}
