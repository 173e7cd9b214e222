/*
 * Dagger factory that returns the CrossRefProvider that AndroidLogoutModule was built with.
 */
package com.android.partender.core.dagger;

import com.welmetro.core.provider.CrossRefProvider;

import dagger.internal.Factory;

import java.util.Objects;

public final class AndroidLogoutModule_ProvidesCrossRefProviderFactory implements Factory<CrossRefProvider> {
  public final AndroidLogoutModule module;

  public AndroidLogoutModule_ProvidesCrossRefProviderFactory(AndroidLogoutModule module) {
    this.module = module;
  }

  /**
   * Every call returns the module's same stored object; if that stored object is null, get()
   * throws a NullPointerException with the message below.
   */
  @Override
  public CrossRefProvider get() {    return Objects.requireNonNull(
        module.providesCrossRefProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrossRefProvider> create(AndroidLogoutModule module) {  
      return new AndroidLogoutModule_ProvidesCrossRefProviderFactory(module);
  }
}
