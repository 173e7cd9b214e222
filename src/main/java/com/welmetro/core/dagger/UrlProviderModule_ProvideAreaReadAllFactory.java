/*
 * Supplies the area list query through Dagger's Factory interface, passing each get() to the
 * module given to create() or the constructor.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

public final class UrlProviderModule_ProvideAreaReadAllFactory implements Factory<String> {
  public final UrlProviderModule module;

  public UrlProviderModule_ProvideAreaReadAllFactory(UrlProviderModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // With baseUrl "B" this gives "B/api/v1/bar/?limit=0&updated_at__gte=%s", and String.format
    // must fill in the date.
    String provided = module.provideAreaReadAll();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(UrlProviderModule module) {
    return new UrlProviderModule_ProvideAreaReadAllFactory(module);
  }
}
