/*
 * Dagger factory for the LogoutRequest binding. get() obtains an AndroidLogoutRequest from its
 * provider, passes it through the module's provideLogoutRequest, and returns the result.
 */
package com.android.partender.core.dagger;

import com.android.partender.core.net.AndroidLogoutRequest;
import com.welmetro.impl.network.LogoutRequest;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AndroidLogoutModule_ProvideLogoutRequestFactory implements Factory<LogoutRequest> {
  public final AndroidLogoutModule module;
  public final Provider<AndroidLogoutRequest> requestProvider;

  public AndroidLogoutModule_ProvideLogoutRequestFactory(
      AndroidLogoutModule module,
      Provider<AndroidLogoutRequest> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  /**
   * A null from the module method stops here with a NullPointerException carrying the given
   * message, instead of being handed to the caller.
   */
  @Override
  public LogoutRequest get() {    return Objects.requireNonNull(
        module.provideLogoutRequest(requestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LogoutRequest> create(
      AndroidLogoutModule module,
      Provider<AndroidLogoutRequest> requestProvider) {  
      return new AndroidLogoutModule_ProvideLogoutRequestFactory(module, requestProvider);
  }
}
