/*
 * Fills a SectionLocalProvider's injected fields after construction, in a fixed order: first the
 * fields declared by the generic base provider, through the injector passed in, then dbExecutorId
 * from its provider. create wraps both dependencies in a new injector.
 */
package com.android.partender.core.db.providers;

import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffSection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionLocalProvider_MembersInjector implements MembersInjector<SectionLocalProvider> {
  public final MembersInjector<AndroidLocalParObjectProvider<OffSection, OffArea>> superMembersInjector;
  
  public final Provider<Long> executorIdProvider;

  public SectionLocalProvider_MembersInjector(
      MembersInjector<AndroidLocalParObjectProvider<OffSection, OffArea>> superMembersInjector,
      Provider<Long> executorIdProvider) {
    this.superMembersInjector = superMembersInjector;
    this.executorIdProvider = executorIdProvider;
  }

  @Override
  public void injectMembers(SectionLocalProvider instance) {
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

  public static MembersInjector<SectionLocalProvider> create(
      MembersInjector<AndroidLocalParObjectProvider<OffSection, OffArea>> superMembersInjector,
      Provider<Long> executorIdProvider) {
    return new SectionLocalProvider_MembersInjector(superMembersInjector, executorIdProvider);
  }
}
