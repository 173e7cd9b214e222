/*
 * Builds ContainerMan instances: get constructs a new object, then runs the members injector so
 * its superclass fields and url are set before it is returned.
 */
package com.android.partender.managers;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ContainerMan_Factory implements Factory<ContainerMan> {
  public final MembersInjector<ContainerMan> membersInjector;

  public ContainerMan_Factory(MembersInjector<ContainerMan> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ContainerMan get() {
    ContainerMan instance = new ContainerMan();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ContainerMan> create(MembersInjector<ContainerMan> membersInjector) {
    return new ContainerMan_Factory(membersInjector);
  }
}
