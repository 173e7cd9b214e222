/*
 * Supplies TypeConductor. It asks its provider for an AndroidTypeConductor and passes it through
 * AndroidBaseModule.providesTypeConductor, which returns it unchanged as the interface type.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.conductor.AndroidTypeConductor;
import com.welmetro.impl.conductor.conductors.TypeConductor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link TypeConductor} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidBaseModule_ProvidesTypeConductorFactory implements Factory<TypeConductor> {
  public final AndroidBaseModule module;

  /**
   * Asked once per get(); the factory keeps no conductor between calls.
   */
  public final Provider<AndroidTypeConductor> androidTypeConductorProvider;

  public AndroidBaseModule_ProvidesTypeConductorFactory(
      AndroidBaseModule module,
      Provider<AndroidTypeConductor> androidTypeConductorProvider) {
    this.module = module;
    this.androidTypeConductorProvider = androidTypeConductorProvider;
  }

  @Override
  public TypeConductor get() {
    // Null is rejected with NullPointerException carrying this message, so dependents never
    // receive a missing conductor.
    return Preconditions.checkNotNull(
        module.providesTypeConductor(androidTypeConductorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path combining the module and the conductor provider.
   */
  public static Factory<TypeConductor> create(
      AndroidBaseModule module,
      Provider<AndroidTypeConductor> androidTypeConductorProvider) {
    return new AndroidBaseModule_ProvidesTypeConductorFactory(
        module, androidTypeConductorProvider);
  }
}
