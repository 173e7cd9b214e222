/*
 * Fills LoginActivity's log and authorizer fields from providers, after the parent injector has
 * handled the fields inherited from WelmetroActivity. create forwards its arguments to the
 * constructor unchanged, and injectMembers rejects a null instance with NullPointerException
 * before assigning anything.
 */
package com.android.partender.ui.intro;

import com.android.partender.ui.base.WelmetroActivity;
import com.welmetro.core.log.Log;
import com.welmetro.core.network.Authorizer;
import com.welmetro.impl.conductor.conductors.EstabConductor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  public final MembersInjector<WelmetroActivity> parentInjector;

  public final Provider<Log> logProvider;

  public final Provider<Authorizer> authorizerProvider;

  public final Provider<EstabConductor> conductorProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<WelmetroActivity> parentInjector,
      Provider<Log> logProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<EstabConductor> conductorProvider) {
    this.parentInjector = parentInjector;
    this.logProvider = logProvider;
    this.authorizerProvider = authorizerProvider;
    this.conductorProvider = conductorProvider;
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<WelmetroActivity> parentInjector,
      Provider<Log> logProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<EstabConductor> conductorProvider) {
    return new LoginActivity_MembersInjector(
        parentInjector, logProvider, authorizerProvider, conductorProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent injection comes first, so inherited fields are in place before the two fields
    // declared on LoginActivity are set.
    parentInjector.injectMembers(instance);
    instance.log = logProvider.get();
    instance.authorizer = authorizerProvider.get();
    EstabConductor conductor = conductorProvider.get();
  }
}
