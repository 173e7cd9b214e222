/*
 * Delivers RecoveryManager. Each time get() runs it fetches a RecoveryImpl from its provider and
 * returns it through AndroidBaseModule.providesRecoveryManager.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.recovery.RecoveryImpl;
import com.welmetro.core.recovery.RecoveryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link RecoveryManager} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidBaseModule_ProvidesRecoveryManagerFactory implements Factory<RecoveryManager> {
  public final AndroidBaseModule module;

  /**
   * Source of the concrete recovery object; whether one instance is shared depends on this
   * provider's scope, not on the factory.
   */
  public final Provider<RecoveryImpl> recoveryProvider;

  public AndroidBaseModule_ProvidesRecoveryManagerFactory(
      AndroidBaseModule module, Provider<RecoveryImpl> recoveryProvider) {
    this.module = module;
    this.recoveryProvider = recoveryProvider;
  }

  @Override
  public RecoveryManager get() {
    // A null from the module method becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesRecoveryManager(recoveryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecoveryManager> create(
      AndroidBaseModule module, Provider<RecoveryImpl> recoveryProvider) {
    return new AndroidBaseModule_ProvidesRecoveryManagerFactory(module, recoveryProvider);
  }
}
