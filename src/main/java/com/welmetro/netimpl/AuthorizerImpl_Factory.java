/*
 * Dagger factory for AuthorizerImpl: each get call builds a new instance with the no-argument
 * constructor and passes it to the members injector, so all injected fields are set before the
 * caller receives it.
 */
package com.welmetro.netimpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AuthorizerImpl_Factory implements Factory<AuthorizerImpl> {
  public final MembersInjector<AuthorizerImpl> authorizerImplMembersInjector;

  public AuthorizerImpl_Factory(MembersInjector<AuthorizerImpl> authorizerImplMembersInjector) {
    this.authorizerImplMembersInjector = authorizerImplMembersInjector;
  }

  @Override
  public AuthorizerImpl get() {
    AuthorizerImpl instance = new AuthorizerImpl();
    authorizerImplMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AuthorizerImpl> create(
      MembersInjector<AuthorizerImpl> authorizerImplMembersInjector) {
    return new AuthorizerImpl_Factory(authorizerImplMembersInjector);
  }
}
