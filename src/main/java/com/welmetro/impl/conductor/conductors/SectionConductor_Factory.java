/*
 * Dagger factory for SectionConductor. Its get method constructs the conductor and then fills its
 * injected fields through the members injector before returning it.
 */
package com.welmetro.impl.conductor.conductors;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SectionConductor_Factory implements Factory<SectionConductor> {
  public final MembersInjector<SectionConductor> membersInjector;

  public SectionConductor_Factory(MembersInjector<SectionConductor> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SectionConductor get() {
    SectionConductor conductor = new SectionConductor();
    // Injection comes second because field injection needs an existing instance.
    membersInjector.injectMembers(conductor);
    return conductor;
  }

  public static Factory<SectionConductor> create(
      MembersInjector<SectionConductor> membersInjector) {
    return new SectionConductor_Factory(membersInjector);
  }
}
