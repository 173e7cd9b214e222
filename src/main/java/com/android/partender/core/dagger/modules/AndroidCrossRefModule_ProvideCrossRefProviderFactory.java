/*
 * Provides CrossRefProvider. It takes an AndroidCrossRefProvider from its provider and passes it
 * through AndroidCrossRefModule.provideCrossRefProvider, which returns it unchanged as the
 * interface type.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.db.providers.AndroidCrossRefProvider;
import com.welmetro.core.provider.CrossRefProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link CrossRefProvider} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidCrossRefModule_ProvideCrossRefProviderFactory implements Factory<CrossRefProvider> {
  public final AndroidCrossRefModule module;

  /**
   * Source of the concrete provider, asked again on each get(); the factory stores no instance of
   * its own.
   */
  public final Provider<AndroidCrossRefProvider> providerProvider;

  public AndroidCrossRefModule_ProvideCrossRefProviderFactory(
      AndroidCrossRefModule module, Provider<AndroidCrossRefProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CrossRefProvider get() {
    // A null provider object throws NullPointerException with the message below instead of
    // reaching dependents.
    return Preconditions.checkNotNull(
        module.provideCrossRefProvider(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry that wires the module and the concrete provider into a new factory.
   */
  public static Factory<CrossRefProvider> create(
      AndroidCrossRefModule module, Provider<AndroidCrossRefProvider> providerProvider) {
    return new AndroidCrossRefModule_ProvideCrossRefProviderFactory(module, providerProvider);
  }
}
