/*
 * Hands out the Context stored in AndroidBaseModule at construction, and throws
 * NullPointerException when that stored Context is null.
 */
package com.android.partender.core.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidBaseModule_ProvidesContextFactory implements Factory<Context> {
  public final AndroidBaseModule module;

  public AndroidBaseModule_ProvidesContextFactory(AndroidBaseModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // No provider is involved, so every get() returns that same stored Context object.
    return Preconditions.checkNotNull(
        module.providesContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AndroidBaseModule module) {
    return new AndroidBaseModule_ProvidesContextFactory(module);
  }
}
