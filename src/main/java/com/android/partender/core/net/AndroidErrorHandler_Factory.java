/*
 * Builds `AndroidErrorHandler` instances for Dagger. `get()` runs the no-argument constructor and
 * then fills the handler's injectable fields through the supplied `MembersInjector`, so a returned
 * handler already has its dependencies.
 */
package com.android.partender.core.net;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AndroidErrorHandler_Factory implements Factory<AndroidErrorHandler> {
  public final MembersInjector<AndroidErrorHandler> membersInjector;

  public AndroidErrorHandler_Factory(MembersInjector<AndroidErrorHandler> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AndroidErrorHandler get() {
    AndroidErrorHandler handler = new AndroidErrorHandler();
    // Injection has to follow construction; skipping it would leave the handler's `context` and
    // `emergencyProcedures` unset.
    membersInjector.injectMembers(handler);
    return handler;
  }

  public static Factory<AndroidErrorHandler> create(
      MembersInjector<AndroidErrorHandler> membersInjector) {
    return new AndroidErrorHandler_Factory(membersInjector);
  }
}
