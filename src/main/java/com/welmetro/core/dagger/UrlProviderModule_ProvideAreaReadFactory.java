/*
 * Supplies the single area path; get() calls the module's provideAreaRead each time, so the result
 * follows the module's final baseUrl.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

public final class UrlProviderModule_ProvideAreaReadFactory implements Factory<String> {
  public final UrlProviderModule module;

  public UrlProviderModule_ProvideAreaReadFactory(UrlProviderModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Appends barId to baseUrl, so base "B" gives "B/api/v1/bar/%s/", which keeps the area id
    // placeholder.
    String provided = module.provideAreaRead();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(UrlProviderModule module) {
    return new UrlProviderModule_ProvideAreaReadFactory(module);
  }
}
