/*
 * Creates an AreaRecoveryScheme through its no-argument constructor and then injects the fields it
 * inherits, such as the providers and executors, before returning it.
 */
package com.android.partender.core.recovery.schemes;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AreaRecoveryScheme_Factory implements Factory<AreaRecoveryScheme> {
  public final MembersInjector<AreaRecoveryScheme> areaRecoveryScheme_MembersInjector;

  public AreaRecoveryScheme_Factory(MembersInjector<AreaRecoveryScheme> areaRecoveryScheme_MembersInjector) {
    this.areaRecoveryScheme_MembersInjector = areaRecoveryScheme_MembersInjector;
  }

  @Override
  public AreaRecoveryScheme get() {
    AreaRecoveryScheme instance = new AreaRecoveryScheme();
    // Injection must run before the instance is used, since runRecovery reads netExecutor and the
    // other fields set here.
    areaRecoveryScheme_MembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AreaRecoveryScheme> create(MembersInjector<AreaRecoveryScheme> areaRecoveryScheme_MembersInjector) {
    return new AreaRecoveryScheme_Factory(areaRecoveryScheme_MembersInjector);
  }
}
