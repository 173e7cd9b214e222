/*
 * Fills a TypeLocalProvider's injected fields after construction, in a fixed order: first the
 * fields declared by the generic base provider, through the injector passed in, then dbExecutorId
 * from its provider. create wraps both dependencies in a new injector.
 */
package com.android.partender.core.db.providers;

import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffType;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypeLocalProvider_MembersInjector implements MembersInjector<TypeLocalProvider> {
  public final MembersInjector<AndroidLocalParObjectProvider<OffType, OffEstab>> superMembersInjector;
  
  public final Provider<Long> executorIdProvider;

  public TypeLocalProvider_MembersInjector(
      MembersInjector<AndroidLocalParObjectProvider<OffType, OffEstab>> superMembersInjector,
      Provider<Long> executorIdProvider) {
    this.superMembersInjector = superMembersInjector;
    this.executorIdProvider = executorIdProvider;
  }

  @Override
  public void injectMembers(TypeLocalProvider instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first, so base fields are set before the subclass field.
    superMembersInjector.injectMembers(instance);
    // The Long from the provider is unboxed into a primitive field, so a null value would throw
    // NullPointerException here.
    instance.dbExecutorId = executorIdProvider.get();
  }

  public static MembersInjector<TypeLocalProvider> create(
      MembersInjector<AndroidLocalParObjectProvider<OffType, OffEstab>> superMembersInjector,
      Provider<Long> executorIdProvider) {
    return new TypeLocalProvider_MembersInjector(superMembersInjector, executorIdProvider);
  }
}
