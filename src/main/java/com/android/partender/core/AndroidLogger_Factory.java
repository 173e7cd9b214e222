/*
 * Supplies AndroidLogger instances. get constructs a logger and then has the members injector fill
 * its gson and logTag fields before returning it. Each call to get makes a new object.
 */
package com.android.partender.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds AndroidLogger by construction then field injection; the class itself carries the
 * singleton scope.
 */
public final class AndroidLogger_Factory implements Factory<AndroidLogger> {
  public final MembersInjector<AndroidLogger> androidLoggerMembersInjector;

  public AndroidLogger_Factory(MembersInjector<AndroidLogger> androidLoggerMembersInjector) {
    this.androidLoggerMembersInjector = androidLoggerMembersInjector;
  }

  @Override
  public AndroidLogger get() {
    AndroidLogger instance = new AndroidLogger();
    // The fields must be filled here, because the constructor takes no arguments and leaves both
    // fields null.
    androidLoggerMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AndroidLogger> create(
      MembersInjector<AndroidLogger> androidLoggerMembersInjector) {
    return new AndroidLogger_Factory(androidLoggerMembersInjector);
  }
}
