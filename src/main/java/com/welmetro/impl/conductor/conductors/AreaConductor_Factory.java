/*
 * Dagger factory for AreaConductor. Its get method calls the no-argument constructor and then runs
 * the supplied members injector on the new object before returning it.
 */
package com.welmetro.impl.conductor.conductors;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AreaConductor_Factory implements Factory<AreaConductor> {
  public final MembersInjector<AreaConductor> membersInjector;

  public AreaConductor_Factory(MembersInjector<AreaConductor> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AreaConductor get() {
    AreaConductor conductor = new AreaConductor();
    // Injection runs after construction, so injected fields are still unset while the constructor
    // runs.
    membersInjector.injectMembers(conductor);
    return conductor;
  }

  public static Factory<AreaConductor> create(MembersInjector<AreaConductor> membersInjector) {
    return new AreaConductor_Factory(membersInjector);
  }
}
