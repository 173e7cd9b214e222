/*
 * Supplies the registration address; get() defers to provideCreateAccount on the held module and
 * passes its string through unless it is null.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

public final class UrlProviderModule_ProvideCreateAccountFactory implements Factory<String> {
  public final UrlProviderModule module;

  public UrlProviderModule_ProvideCreateAccountFactory(UrlProviderModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // With baseUrl "B" this gives "B/api/v1/registrationprofile/register/?format=json".
    String provided = module.provideCreateAccount();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(UrlProviderModule module) {
    return new UrlProviderModule_ProvideCreateAccountFactory(module);
  }
}
