/*
 * Sets the injected fields of an existing EstabLocalProvider. injectMembers rejects null, lets the
 * AndroidLocalProvider supertype injector fill the inherited fields, and then assigns
 * dbExecutorId. create only wraps the constructor.
 */
package com.android.partender.core.db.providers;

import com.android.partender.core.db.base.AndroidLocalProvider;
import com.welmetro.core.models.offline.NoParent;
import com.welmetro.core.models.offline.OffEstab;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EstabLocalProvider_MembersInjector
    implements MembersInjector<EstabLocalProvider> {
  public final MembersInjector<AndroidLocalProvider<OffEstab, NoParent>> supertypeInjector;
  public final Provider<Long> dbExecutorIdProvider;

  public EstabLocalProvider_MembersInjector(
      MembersInjector<AndroidLocalProvider<OffEstab, NoParent>> supertypeInjector,
      Provider<Long> dbExecutorIdProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dbExecutorIdProvider = dbExecutorIdProvider;
  }

  @Override
  public void injectMembers(EstabLocalProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, so the base-class state is complete before the subclass
    // field is set.
    supertypeInjector.injectMembers(instance);
    // The boxed Long from the provider is unboxed into the primitive field, so a null value would
    // throw a NullPointerException.
    instance.dbExecutorId = dbExecutorIdProvider.get();
  }

  public static MembersInjector<EstabLocalProvider> create(
      MembersInjector<AndroidLocalProvider<OffEstab, NoParent>> supertypeInjector,
      Provider<Long> dbExecutorIdProvider) {
    return new EstabLocalProvider_MembersInjector(supertypeInjector, dbExecutorIdProvider);
  }
}
