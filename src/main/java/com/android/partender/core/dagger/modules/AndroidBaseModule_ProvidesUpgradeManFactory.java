/*
 * Supplies UpgradeMan. On each get() it fetches an AndroidUpgradeMan from its provider and returns
 * it through AndroidBaseModule.providesUpgradeMan.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.upgrade.AndroidUpgradeMan;
import com.welmetro.core.upgrade.UpgradeMan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link UpgradeMan} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidBaseModule_ProvidesUpgradeManFactory implements Factory<UpgradeMan> {
  public final AndroidBaseModule module;

  /**
   * Source of the concrete upgrade manager, called again for each get().
   */
  public final Provider<AndroidUpgradeMan> androidUpgradeManProvider;

  public AndroidBaseModule_ProvidesUpgradeManFactory(
      AndroidBaseModule module,
      Provider<AndroidUpgradeMan> androidUpgradeManProvider) {
    this.module = module;
    this.androidUpgradeManProvider = androidUpgradeManProvider;
  }

  @Override
  public UpgradeMan get() {
    // A null upgrade manager is not injected: it throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.providesUpgradeMan(androidUpgradeManProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry building the factory from the module and its provider.
   */
  public static Factory<UpgradeMan> create(
      AndroidBaseModule module,
      Provider<AndroidUpgradeMan> androidUpgradeManProvider) {
    return new AndroidBaseModule_ProvidesUpgradeManFactory(module, androidUpgradeManProvider);
  }
}
