/*
 * Supplies the username validation address; create() and the constructor only store the module,
 * and get() builds the string on demand.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

public final class UrlProviderModule_ProvideCheckEmailFactory implements Factory<String> {
  public final UrlProviderModule module;

  public UrlProviderModule_ProvideCheckEmailFactory(UrlProviderModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // StringBuilder.append turns a null baseUrl into the text "null", so this gives a string
    // starting "null/api/" rather than null.
    String provided = module.provideCheckEmail();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(UrlProviderModule module) {
    return new UrlProviderModule_ProvideCheckEmailFactory(module);
  }
}
