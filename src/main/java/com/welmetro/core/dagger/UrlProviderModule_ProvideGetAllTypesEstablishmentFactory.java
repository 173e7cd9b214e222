/*
 * Supplies the path for one establishment's types; the constructor stores the module, and get()
 * forwards to provideGetAllTypesEstablishment, throwing NullPointerException on null.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

public final class UrlProviderModule_ProvideGetAllTypesEstablishmentFactory implements Factory<String> {
  public final UrlProviderModule module;

  public UrlProviderModule_ProvideGetAllTypesEstablishmentFactory(UrlProviderModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Base "B" gives "B/api/v1/establishment/%s/types/?limit=0", and the establishment id goes
    // into %s with String.format.
    String provided = module.provideGetAllTypesEstablishment();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(UrlProviderModule module) {
    return new UrlProviderModule_ProvideGetAllTypesEstablishmentFactory(module);
  }
}
