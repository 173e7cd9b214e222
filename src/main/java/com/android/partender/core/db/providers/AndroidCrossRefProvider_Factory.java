/*
 * Builds AndroidCrossRefProvider instances. get creates one with the empty constructor and passes
 * it through the members injector, so the object it returns already has its injected fields set.
 * create only wraps a given injector in a new factory.
 */
package com.android.partender.core.db.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AndroidCrossRefProvider_Factory implements Factory<AndroidCrossRefProvider> {
  public final MembersInjector<AndroidCrossRefProvider> androidCrossRefProviderMembersInjector;

  public AndroidCrossRefProvider_Factory(
      MembersInjector<AndroidCrossRefProvider> androidCrossRefProviderMembersInjector) {
    this.androidCrossRefProviderMembersInjector = androidCrossRefProviderMembersInjector;
  }

  @Override
  public AndroidCrossRefProvider get() {
    AndroidCrossRefProvider provider = new AndroidCrossRefProvider();
    // Injection has to run before the provider is handed out; until it does, netExecutorId is
    // still zero.
    androidCrossRefProviderMembersInjector.injectMembers(provider);
    return provider;
  }

  public static Factory<AndroidCrossRefProvider> create(
      MembersInjector<AndroidCrossRefProvider> androidCrossRefProviderMembersInjector) {
    return new AndroidCrossRefProvider_Factory(androidCrossRefProviderMembersInjector);
  }
}
