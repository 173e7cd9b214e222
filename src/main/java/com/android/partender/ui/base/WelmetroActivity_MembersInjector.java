/*
 * Dependency injector for the base activity: it keeps one provider per injected field. When asked
 * to inject an activity, it first runs the injector for the superclass, then fills the
 * emergency-procedure and database-executor fields by calling get() once on each provider. The
 * static create method is a factory that builds it from the same three values.
 */
package com.android.partender.ui.base;

import androidx.appcompat.app.AppCompatActivity;

import com.welmetro.core.recovery.EmergencyProcedures;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class WelmetroActivity_MembersInjector implements MembersInjector<WelmetroActivity> {
  public final MembersInjector<AppCompatActivity> supertypeInjector;
  public final Provider<EmergencyProcedures> mEmergencyProceduresProvider;
  public final Provider<ExecutorService> mDbExecutorProvider;

  public WelmetroActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<EmergencyProcedures> mEmergencyProceduresProvider,
      Provider<ExecutorService> mDbExecutorProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mEmergencyProceduresProvider = mEmergencyProceduresProvider;
    this.mDbExecutorProvider = mDbExecutorProvider;
  }

  @Override
  public void injectMembers(WelmetroActivity instance) {
    // A null activity fails at once with an exception instead of being silently skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so this class's fields are set on top of an already
    // injected base.
    supertypeInjector.injectMembers(instance);
    instance.mEmergencyProcedures = mEmergencyProceduresProvider.get();
    instance.mDbExecutor = mDbExecutorProvider.get();
  }

  public static MembersInjector<WelmetroActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<EmergencyProcedures> mEmergencyProceduresProvider,
      Provider<ExecutorService> mDbExecutorProvider) {
    return new WelmetroActivity_MembersInjector(
        supertypeInjector, mEmergencyProceduresProvider, mDbExecutorProvider);
  }
}
