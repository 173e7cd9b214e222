/*
 * Builds AndroidTypeConductor objects for Dagger. get() calls the empty constructor, then passes
 * the new object to the members injector, so any @Inject fields it inherits are filled before it
 * is returned. get() itself makes a new object on every call, and create() only wraps the
 * injector.
 */
package com.android.partender.core.conductor;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AndroidTypeConductor_Factory implements Factory<AndroidTypeConductor> {
  public final MembersInjector<AndroidTypeConductor> androidTypeConductorMembersInjector;

  public AndroidTypeConductor_Factory(
      MembersInjector<AndroidTypeConductor> androidTypeConductorMembersInjector) {
    this.androidTypeConductorMembersInjector = androidTypeConductorMembersInjector;
  }

  public static Factory<AndroidTypeConductor> create(
      MembersInjector<AndroidTypeConductor> androidTypeConductorMembersInjector) {
    return new AndroidTypeConductor_Factory(androidTypeConductorMembersInjector);
  }

  @Override
  public AndroidTypeConductor get() {
    AndroidTypeConductor instance = new AndroidTypeConductor();
    androidTypeConductorMembersInjector.injectMembers(instance);
    return instance;
  }
}
