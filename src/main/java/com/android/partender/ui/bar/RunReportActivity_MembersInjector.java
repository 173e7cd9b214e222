/*
 * Dagger calls injectMembers to fill a RunReportActivity. It hands the inherited fields to the
 * WelmetroActivity injector, then pulls one value from each of the two providers into the public
 * fields. The constructor and create only store the three collaborators.
 */
package com.android.partender.ui.bar;

import com.android.partender.ui.base.WelmetroActivity;
import com.welmetro.core.network.Authorizer;
import com.welmetro.net.NetConnectionListener;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for RunReportActivity: the parent's fields first, then its own.
 */
public final class RunReportActivity_MembersInjector implements MembersInjector<RunReportActivity> {
  /**
   * Handles the fields declared on WelmetroActivity, so this class sets only the two declared on
   * RunReportActivity.
   */
  public final MembersInjector<WelmetroActivity> parentInjector;

  public final Provider<Authorizer> mAuthorizerProvider;

  public final Provider<NetConnectionListener> mNetConnectionListenerProvider;

  public RunReportActivity_MembersInjector(
      MembersInjector<WelmetroActivity> parentInjector,
      Provider<Authorizer> mAuthorizerProvider,
      Provider<NetConnectionListener> mNetConnectionListenerProvider) {
    this.parentInjector = parentInjector;
    this.mAuthorizerProvider = mAuthorizerProvider;
    this.mNetConnectionListenerProvider = mNetConnectionListenerProvider;
  }

  public static MembersInjector<RunReportActivity> create(
      MembersInjector<WelmetroActivity> parentInjector,
      Provider<Authorizer> mAuthorizerProvider,
      Provider<NetConnectionListener> mNetConnectionListenerProvider) {
    return new RunReportActivity_MembersInjector(
        parentInjector,
        mAuthorizerProvider,
        mNetConnectionListenerProvider);
  }

  @Override
  public void injectMembers(RunReportActivity instance) {
    // Rejecting null first means neither the parent injector nor any provider is touched for a
    // missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // Each get() runs at injection time, so whether the activity shares an instance with other
    // objects depends on the provider's binding.
    instance.mAuthorizer = mAuthorizerProvider.get();
    instance.mNetConnectionListener = mNetConnectionListenerProvider.get();
  }
}
