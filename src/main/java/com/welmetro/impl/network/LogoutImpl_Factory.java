/*
 * Creates a new LogoutImpl on each get() call and has the members injector set its log, request
 * provider and executor before returning it; create wraps an injector in a factory.
 */
package com.welmetro.impl.network;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LogoutImpl_Factory implements Factory<LogoutImpl> {
  public final MembersInjector<LogoutImpl> logoutImplMembersInjector;

  public LogoutImpl_Factory(MembersInjector<LogoutImpl> logoutImplMembersInjector) {
    this.logoutImplMembersInjector = logoutImplMembersInjector;
  }

  @Override
  public LogoutImpl get() {
    LogoutImpl instance = new LogoutImpl();
    logoutImplMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LogoutImpl> create(MembersInjector<LogoutImpl> logoutImplMembersInjector) {
    return new LogoutImpl_Factory(logoutImplMembersInjector);
  }
}
