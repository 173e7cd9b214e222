/*
 * Sets the context field of an AndroidUpgradeMan from a context provider, taking a new value from
 * the provider on each call.
 */
package com.android.partender.core.upgrade;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndroidUpgradeMan_MembersInjector
    implements MembersInjector<AndroidUpgradeMan> {
  public final Provider<Context> contextProvider;

  public AndroidUpgradeMan_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AndroidUpgradeMan> create(Provider<Context> contextProvider) {
    return new AndroidUpgradeMan_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(AndroidUpgradeMan instance) {
    // A null target is rejected before the provider is asked for a context.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
