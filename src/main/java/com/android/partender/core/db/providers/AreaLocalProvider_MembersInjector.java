/*
 * Sets the injected fields of an existing AreaLocalProvider. injectMembers rejects null, lets the
 * supertype injector fill the fields of AndroidLocalParObjectProvider, and then assigns
 * dbExecutorId. create just calls the constructor.
 */
package com.android.partender.core.db.providers;

import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaLocalProvider_MembersInjector implements MembersInjector<AreaLocalProvider> {
  public final MembersInjector<AndroidLocalParObjectProvider<OffArea, OffEstab>> supertypeInjector;
  public final Provider<Long> dbExecutorIdProvider;

  public AreaLocalProvider_MembersInjector(MembersInjector<AndroidLocalParObjectProvider<OffArea, OffEstab>> supertypeInjector, Provider<Long> dbExecutorIdProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dbExecutorIdProvider = dbExecutorIdProvider;
  }

  @Override
  public void injectMembers(AreaLocalProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the subclass field is set, so inherited state is complete first.
    supertypeInjector.injectMembers(instance);
    // The Long from the provider is unboxed into the primitive field, so a null value would throw
    // a NullPointerException.
    instance.dbExecutorId = dbExecutorIdProvider.get();
  }

  public static MembersInjector<AreaLocalProvider> create(MembersInjector<AndroidLocalParObjectProvider<OffArea, OffEstab>> supertypeInjector, Provider<Long> dbExecutorIdProvider) {
    return new AreaLocalProvider_MembersInjector(supertypeInjector, dbExecutorIdProvider);
  }
}
