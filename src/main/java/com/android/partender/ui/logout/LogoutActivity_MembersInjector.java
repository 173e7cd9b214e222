/*
 * Dagger members injector for LogoutActivity: injectMembers rejects a null instance with a
 * NullPointerException, runs the WelmetroActivity parent injector, then sets logoutManager from
 * one get() on its provider. create is a static factory building it from the two arguments the
 * constructor stores.
 */
package com.android.partender.ui.logout;

import com.android.partender.ui.base.WelmetroActivity;
import com.welmetro.core.network.LogoutMan;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutActivity_MembersInjector implements MembersInjector<LogoutActivity> {
  public final MembersInjector<WelmetroActivity> parentInjector;

  public final Provider<LogoutMan> logoutManProvider;

  public LogoutActivity_MembersInjector(
      MembersInjector<WelmetroActivity> parentInjector,
      Provider<LogoutMan> logoutManProvider) {
    this.parentInjector = parentInjector;
    this.logoutManProvider = logoutManProvider;
  }

  @Override
  public void injectMembers(LogoutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent runs first, so base-class fields are set before logoutManager.
    parentInjector.injectMembers(instance);
    instance.logoutManager = logoutManProvider.get();
  }

  public static MembersInjector<LogoutActivity> create(
      MembersInjector<WelmetroActivity> parentInjector,
      Provider<LogoutMan> logoutManProvider) {
    return new LogoutActivity_MembersInjector(parentInjector, logoutManProvider);
  }
}
