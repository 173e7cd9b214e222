/*
 * Supplies the single establishment path template through Dagger, passing each get() to the module
 * and rejecting a null result.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

public final class UrlProviderModule_ProvideEstabMainReadFactory implements Factory<String> {
  public final UrlProviderModule module;

  public UrlProviderModule_ProvideEstabMainReadFactory(UrlProviderModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Appends estabId, so base "B" gives "B/api/v1/establishment/%s/", and String.format with an
    // id completes it.
    String provided = module.provideEstabMainRead();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(UrlProviderModule module) {
    return new UrlProviderModule_ProvideEstabMainReadFactory(module);
  }
}
