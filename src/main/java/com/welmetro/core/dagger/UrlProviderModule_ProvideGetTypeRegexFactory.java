/*
 * Supplies the type base path, which, unlike the other paths, is not prefixed with baseUrl; get()
 * forwards to the module and rejects null.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

public final class UrlProviderModule_ProvideGetTypeRegexFactory implements Factory<String> {
  public final UrlProviderModule module;

  public UrlProviderModule_ProvideGetTypeRegexFactory(UrlProviderModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Returns the constant typeBase, "/api/v1/type", so the result never depends on baseUrl.
    String provided = module.provideGetTypeRegex();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(UrlProviderModule module) {
    return new UrlProviderModule_ProvideGetTypeRegexFactory(module);
  }
}
