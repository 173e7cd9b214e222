/*
 * Supplies the single type path template, by passing each get() to the module and refusing a null
 * result.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

public final class UrlProviderModule_ProvideGetTypeFactory implements Factory<String> {
  public final UrlProviderModule module;

  public UrlProviderModule_ProvideGetTypeFactory(UrlProviderModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Base "B" gives "B/api/v1/type/%s/", the same string the PUT_TYPE provider builds, so format
    // it with a type id.
    String provided = module.provideGetType();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(UrlProviderModule module) {
    return new UrlProviderModule_ProvideGetTypeFactory(module);
  }
}
