/*
 * Builds AndroidUpgradeMan instances: each get call constructs a new object and then runs the
 * members injector on it, so the context field is set before the instance is returned. Injection
 * must follow construction, because the injector writes into an existing object.
 */
package com.android.partender.core.upgrade;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AndroidUpgradeMan_Factory implements Factory<AndroidUpgradeMan> {
  public final MembersInjector<AndroidUpgradeMan> membersInjector;

  public AndroidUpgradeMan_Factory(MembersInjector<AndroidUpgradeMan> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AndroidUpgradeMan get() {
    AndroidUpgradeMan instance = new AndroidUpgradeMan();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AndroidUpgradeMan> create(
      MembersInjector<AndroidUpgradeMan> membersInjector) {
    return new AndroidUpgradeMan_Factory(membersInjector);
  }
}
