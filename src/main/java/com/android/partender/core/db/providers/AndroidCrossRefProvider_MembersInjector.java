/*
 * Fills the injectable fields of an existing AndroidCrossRefProvider. injectMembers rejects null,
 * hands the instance to the injector for its AndroidLocalProvider supertype, and then sets
 * netExecutorId from its provider. create is a plain wrapper around the constructor.
 */
package com.android.partender.core.db.providers;

import com.android.partender.core.db.base.AndroidLocalProvider;
import com.welmetro.core.network.ParIdCrossRef;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndroidCrossRefProvider_MembersInjector implements MembersInjector<AndroidCrossRefProvider> {
  public final MembersInjector<AndroidLocalProvider<ParIdCrossRef.ParCrossRef, Object>> supertypeInjector;
  public final Provider<Long> netExecutorIdProvider;

  public AndroidCrossRefProvider_MembersInjector(MembersInjector<AndroidLocalProvider<ParIdCrossRef.ParCrossRef, Object>> supertypeInjector, Provider<Long> netExecutorIdProvider) {
    this.supertypeInjector = supertypeInjector;
    this.netExecutorIdProvider = netExecutorIdProvider;
  }

  @Override
  public void injectMembers(AndroidCrossRefProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled first, so everything inherited is in place before the subclass's
    // own field is set.
    supertypeInjector.injectMembers(instance);
    // Provider.get returns a boxed Long that is unboxed into the primitive field, so a null value
    // would throw a NullPointerException here.
    instance.netExecutorId = netExecutorIdProvider.get();
  }

  public static MembersInjector<AndroidCrossRefProvider> create(MembersInjector<AndroidLocalProvider<ParIdCrossRef.ParCrossRef, Object>> supertypeInjector, Provider<Long> netExecutorIdProvider) {
    return new AndroidCrossRefProvider_MembersInjector(supertypeInjector, netExecutorIdProvider);
  }
}
