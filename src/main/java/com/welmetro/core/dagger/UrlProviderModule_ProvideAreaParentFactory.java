/*
 * Supplies the area-by-establishment query to Dagger; get() asks the held module anew on every
 * call and throws NullPointerException on null.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

public final class UrlProviderModule_ProvideAreaParentFactory implements Factory<String> {
  public final UrlProviderModule module;

  public UrlProviderModule_ProvideAreaParentFactory(UrlProviderModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // With baseUrl "B" this gives "B/api/v1/bar/?establishment=%s&limit=0", and String.format
    // fills %s with an establishment id.
    String provided = module.provideAreaParent();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(UrlProviderModule module) {
    return new UrlProviderModule_ProvideAreaParentFactory(module);
  }
}
