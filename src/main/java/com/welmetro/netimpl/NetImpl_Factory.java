/*
 * Dagger factory for NetImpl: each get call builds a new object with the no-argument constructor
 * and has the members injector fill all seven injected fields before returning it.
 */
package com.welmetro.netimpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NetImpl_Factory implements Factory<NetImpl> {
  public final MembersInjector<NetImpl> netImplMembersInjector;

  public NetImpl_Factory(MembersInjector<NetImpl> netImplMembersInjector) {
    this.netImplMembersInjector = netImplMembersInjector;
  }

  @Override
  public NetImpl get() {
    NetImpl instance = new NetImpl();
    netImplMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NetImpl> create(MembersInjector<NetImpl> netImplMembersInjector) {
    return new NetImpl_Factory(netImplMembersInjector);
  }
}
