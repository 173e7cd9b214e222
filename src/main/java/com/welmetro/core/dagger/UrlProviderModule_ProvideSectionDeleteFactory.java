/*
 * Wraps provideSectionDelete so the dependency graph can request the SECTION_DELETE URL string;
 * the only thing this factory stores is the module reference.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

/**
 * Factory for the SECTION_DELETE URL that delegates to the module on every get().
 */
public final class UrlProviderModule_ProvideSectionDeleteFactory implements Factory<String> {
  public final UrlProviderModule module;

  public UrlProviderModule_ProvideSectionDeleteFactory(UrlProviderModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    String provided = module.provideSectionDelete();
    // A null from the module surfaces here as a NullPointerException, so injection fails rather
    // than handing on a null URL.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(UrlProviderModule module) {
    return new UrlProviderModule_ProvideSectionDeleteFactory(module);
  }
}
