/*
 * Keeps one provider for each injected AndroidLogger field and copies a fresh get() result into
 * each field. Whether repeated injections share one Gson or tag depends on the providers passed to
 * create.
 */
package com.android.partender.core;

import com.google.gson.Gson;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Fills every AndroidLogger field from its provider on each injectMembers call.
 */
public final class AndroidLogger_MembersInjector implements MembersInjector<AndroidLogger> {
  public final Provider<Gson> gsonProvider;
  public final Provider<String> logTagProvider;

  public AndroidLogger_MembersInjector(Provider<Gson> gsonProvider, Provider<String> logTagProvider) {
    this.gsonProvider = gsonProvider;
    this.logTagProvider = logTagProvider;
  }

  @Override
  public void injectMembers(AndroidLogger instance) {
    // A null instance is rejected before any provider is asked, so a failure leaves no provider
    // called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.gson = gsonProvider.get();
    instance.logTag = logTagProvider.get();
  }

  public static MembersInjector<AndroidLogger> create(
      Provider<Gson> gsonProvider, Provider<String> logTagProvider) {
    return new AndroidLogger_MembersInjector(gsonProvider, logTagProvider);
  }
}
