/*
 * Resolves EmergencyProcedures on demand. get() asks the provider for an EmergencyProceduresImpl,
 * passes it to the module's binding method and returns the result as the interface type.
 */
package com.android.partender.core.dagger.modules;

import com.welmetro.core.recovery.EmergencyProcedures;
import com.welmetro.impl.network.EmergencyProceduresImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link EmergencyProcedures} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidBaseModule_ProvideEmergencyProceduresFactory implements Factory<EmergencyProcedures> {
  public final AndroidBaseModule module;

  /**
   * Supplies the concrete class and is asked again on every get(), so instance reuse depends on
   * how this provider is scoped.
   */
  public final Provider<EmergencyProceduresImpl> providerProvider;

  public AndroidBaseModule_ProvideEmergencyProceduresFactory(
      AndroidBaseModule module,
      Provider<EmergencyProceduresImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public EmergencyProcedures get() {
    // A null from the module method is not injected: it raises NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideEmergencyProcedures(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path taking the same two collaborators as the constructor.
   */
  public static Factory<EmergencyProcedures> create(
      AndroidBaseModule module,
      Provider<EmergencyProceduresImpl> providerProvider) {
    return new AndroidBaseModule_ProvideEmergencyProceduresFactory(module, providerProvider);
  }
}
