/*
 * Dagger factory that builds a ConnListenerImpl through its no-argument constructor and then fills
 * its fields with the matching members injector, so the returned object is fully wired.
 */
package com.android.partender.core.net;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ConnListenerImpl_Factory implements Factory<ConnListenerImpl> {
  public final MembersInjector<ConnListenerImpl> connListenerImplMembersInjector;

  public ConnListenerImpl_Factory(
      MembersInjector<ConnListenerImpl> connListenerImplMembersInjector) {
    this.connListenerImplMembersInjector = connListenerImplMembersInjector;
  }

  @Override
  public ConnListenerImpl get() {
    ConnListenerImpl instance = new ConnListenerImpl();
    // Fields are set only after construction, so nothing in ConnListenerImpl's constructor can use
    // them; each call to get() builds and wires a new instance, and this factory keeps none
    // itself.
    connListenerImplMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ConnListenerImpl> create(
      MembersInjector<ConnListenerImpl> connListenerImplMembersInjector) {
    return new ConnListenerImpl_Factory(connListenerImplMembersInjector);
  }
}
