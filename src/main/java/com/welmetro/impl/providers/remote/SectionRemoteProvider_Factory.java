/*
 * Supplies SectionRemoteProvider instances by constructing one and then running the members
 * injector on it, so its injected fields are set before the instance is handed out.
 */
package com.welmetro.impl.providers.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SectionRemoteProvider_Factory
    implements Factory<SectionRemoteProvider> {
  public final MembersInjector<SectionRemoteProvider> membersInjector;

  public SectionRemoteProvider_Factory(
      MembersInjector<SectionRemoteProvider> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SectionRemoteProvider get() {
    // Until the next step runs, every injected field is still null.
    SectionRemoteProvider provider = new SectionRemoteProvider();
    membersInjector.injectMembers(provider);
    return provider;
  }

  public static Factory<SectionRemoteProvider> create(
      MembersInjector<SectionRemoteProvider> membersInjector) {
    return new SectionRemoteProvider_Factory(membersInjector);
  }
}
