/*
 * Dagger factory for EstabConductor. The get method constructs the conductor and then lets the
 * members injector fill in mReadProvider and the ConductorImpl fields.
 */
package com.welmetro.impl.conductor.conductors;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EstabConductor_Factory implements Factory<EstabConductor> {
  public final MembersInjector<EstabConductor> membersInjector;

  public EstabConductor_Factory(MembersInjector<EstabConductor> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public EstabConductor get() {
    EstabConductor conductor = new EstabConductor();
    // read calls get on mReadProvider, so an instance used before this step would fail.
    membersInjector.injectMembers(conductor);
    return conductor;
  }

  public static Factory<EstabConductor> create(MembersInjector<EstabConductor> membersInjector) {
    return new EstabConductor_Factory(membersInjector);
  }
}
