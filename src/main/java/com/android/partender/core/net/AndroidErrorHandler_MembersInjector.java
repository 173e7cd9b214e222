/*
 * Sets the `context` and `emergencyProcedures` fields of an `AndroidErrorHandler` from two
 * providers. `AndroidErrorHandler_Factory` calls `injectMembers` right after constructing each
 * handler. Every injection asks both providers again, so whether handlers share these objects
 * depends on how the providers are scoped.
 */
package com.android.partender.core.net;

import android.content.Context;

import com.welmetro.core.recovery.EmergencyProcedures;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AndroidErrorHandler_MembersInjector
    implements MembersInjector<AndroidErrorHandler> {
  public final Provider<Context> contextProvider;

  public final Provider<EmergencyProcedures> emergencyProceduresProvider;

  public AndroidErrorHandler_MembersInjector(
      Provider<Context> contextProvider,
      Provider<EmergencyProcedures> emergencyProceduresProvider) {
    this.contextProvider = contextProvider;
    this.emergencyProceduresProvider = emergencyProceduresProvider;
  }

  @Override
  public void injectMembers(AndroidErrorHandler instance) {
    // A null instance fails at once with `NullPointerException` and this message, before either
    // provider is consulted.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.context = contextProvider.get();
    instance.emergencyProcedures = emergencyProceduresProvider.get();
  }

  public static MembersInjector<AndroidErrorHandler> create(
      Provider<Context> contextProvider,
      Provider<EmergencyProcedures> emergencyProceduresProvider) {
    return new AndroidErrorHandler_MembersInjector(contextProvider, emergencyProceduresProvider);
  }
}
