/*
 * Wraps provideProductReadAll so the dependency graph can request the PRODUCT_READ_ALL URL string;
 * the only thing this factory stores is the module reference.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

/**
 * Factory for the PRODUCT_READ_ALL URL that delegates to the module on every get().
 */
public final class UrlProviderModule_ProvideProductReadAllFactory implements Factory<String> {
  public final UrlProviderModule module;

  public UrlProviderModule_ProvideProductReadAllFactory(UrlProviderModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    String provided = module.provideProductReadAll();
    // A null from the module surfaces here as a NullPointerException, so injection fails rather
    // than handing on a null URL.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(UrlProviderModule module) {
    return new UrlProviderModule_ProvideProductReadAllFactory(module);
  }
}
