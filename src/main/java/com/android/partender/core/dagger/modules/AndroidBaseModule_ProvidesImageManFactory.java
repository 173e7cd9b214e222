/*
 * Exposes AndroidImageManager as ImageMan. get() pulls the manager from its provider and returns
 * it through AndroidBaseModule.providesImageMan without change.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.managers.AndroidImageManager;
import com.android.partender.managers.ImageMan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link ImageMan} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidBaseModule_ProvidesImageManFactory implements Factory<ImageMan> {
  public final AndroidBaseModule module;

  /**
   * Source of the concrete manager, asked once for every get() call.
   */
  public final Provider<AndroidImageManager> manProvider;

  public AndroidBaseModule_ProvidesImageManFactory(
      AndroidBaseModule module, Provider<AndroidImageManager> manProvider) {
    this.module = module;
    this.manProvider = manProvider;
  }

  @Override
  public ImageMan get() {
    // The non-null check turns a null manager into a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.providesImageMan(manProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry that wires the module and provider into a new factory.
   */
  public static Factory<ImageMan> create(
      AndroidBaseModule module, Provider<AndroidImageManager> manProvider) {
    return new AndroidBaseModule_ProvidesImageManFactory(module, manProvider);
  }
}
