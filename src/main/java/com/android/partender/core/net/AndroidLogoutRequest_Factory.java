/*
 * Builds `AndroidLogoutRequest` instances for Dagger. `get()` calls the empty constructor and then
 * lets the `MembersInjector` fill the `@Inject` fields, including the executor that `startLogout`
 * needs. Each call produces a new request object.
 */
package com.android.partender.core.net;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AndroidLogoutRequest_Factory implements Factory<AndroidLogoutRequest> {
  public final MembersInjector<AndroidLogoutRequest> membersInjector;

  public AndroidLogoutRequest_Factory(MembersInjector<AndroidLogoutRequest> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AndroidLogoutRequest get() {
    AndroidLogoutRequest request = new AndroidLogoutRequest();
    membersInjector.injectMembers(request);
    return request;
  }

  public static Factory<AndroidLogoutRequest> create(
      MembersInjector<AndroidLogoutRequest> membersInjector) {
    return new AndroidLogoutRequest_Factory(membersInjector);
  }
}
