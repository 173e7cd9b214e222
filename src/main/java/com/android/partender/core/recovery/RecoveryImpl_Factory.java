/*
 * Builds a RecoveryImpl with its empty constructor and then has the members injector fill its
 * public @Inject fields, so callers of get receive a fully wired instance; create is a static
 * shortcut for the constructor.
 */
package com.android.partender.core.recovery;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RecoveryImpl_Factory implements Factory<RecoveryImpl> {
  public final MembersInjector<RecoveryImpl> recoveryImplMembersInjector;

  public RecoveryImpl_Factory(MembersInjector<RecoveryImpl> recoveryImplMembersInjector) {
    this.recoveryImplMembersInjector = recoveryImplMembersInjector;
  }

  @Override
  public RecoveryImpl get() {
    RecoveryImpl instance = new RecoveryImpl();
    recoveryImplMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RecoveryImpl> create(MembersInjector<RecoveryImpl> recoveryImplMembersInjector) {
    return new RecoveryImpl_Factory(recoveryImplMembersInjector);
  }
}
