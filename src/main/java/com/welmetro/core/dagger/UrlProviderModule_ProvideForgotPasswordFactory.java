/*
 * Supplies the password reset address; create() wraps the module, and get() returns
 * provideForgotPassword's result, throwing NullPointerException on null.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

public final class UrlProviderModule_ProvideForgotPasswordFactory implements Factory<String> {
  public final UrlProviderModule module;

  public UrlProviderModule_ProvideForgotPasswordFactory(UrlProviderModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // With baseUrl "B" this gives "B/api/v1/registrationprofile/reset-password/", with no
    // placeholder to format.
    String provided = module.provideForgotPassword();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(UrlProviderModule module) {
    return new UrlProviderModule_ProvideForgotPasswordFactory(module);
  }
}
