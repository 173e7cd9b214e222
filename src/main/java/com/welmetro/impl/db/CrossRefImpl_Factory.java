/*
 * Builds each CrossRefImpl in two steps: the no-argument constructor, then the members injector
 * fills the log, lock and provider fields, so an instance is ready only once get() returns.
 */
package com.welmetro.impl.db;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CrossRefImpl_Factory implements Factory<CrossRefImpl> {
  public final MembersInjector<CrossRefImpl> crossRefImplMembersInjector;

  public CrossRefImpl_Factory(MembersInjector<CrossRefImpl> crossRefImplMembersInjector) {
    this.crossRefImplMembersInjector = crossRefImplMembersInjector;
  }

  @Override
  public CrossRefImpl get() {
    CrossRefImpl instance = new CrossRefImpl();
    // Without this call every injected field stays null.
    crossRefImplMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CrossRefImpl> create(
      MembersInjector<CrossRefImpl> crossRefImplMembersInjector) {
    return new CrossRefImpl_Factory(crossRefImplMembersInjector);
  }
}
