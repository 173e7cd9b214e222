/*
 * Supplies the query for types that have an establishment set, filtered by update date, by passing
 * each get() to the module.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

public final class UrlProviderModule_ProvideGetAllPrivateTypesWithDateFactory implements Factory<String> {
  public final UrlProviderModule module;

  public UrlProviderModule_ProvideGetAllPrivateTypesWithDateFactory(UrlProviderModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Appends typeReadAllPrivateWithDate, so base "B" gives
    // "B/api/v1/type/?limit=500&establishment__isnull=false&updated_at__gte=%s", and the date must
    // be filled into %s with String.format.
    String provided = module.provideGetAllPrivateTypesWithDate();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(UrlProviderModule module) {
    return new UrlProviderModule_ProvideGetAllPrivateTypesWithDateFactory(module);
  }
}
