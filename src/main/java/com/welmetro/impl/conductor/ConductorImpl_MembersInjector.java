/*
 * Injects the seven operation providers into an existing ConductorImpl instance by plain field
 * assignment. The injector is built with those providers, either directly or through the static
 * create factory, and keeps them in final fields. injectMembers then copies each one into the
 * matching m-prefixed field of the target. The providers themselves are stored, not objects
 * obtained from them, so each ConductorImpl operation calls get at the time it runs.
 */
package com.welmetro.impl.conductor;

import com.welmetro.core.models.base.UuidBoundObject;
import com.welmetro.impl.conductor.contracts.ConductorCreate;
import com.welmetro.impl.conductor.contracts.ConductorDelete;
import com.welmetro.impl.conductor.contracts.ConductorRead;
import com.welmetro.impl.conductor.contracts.ConductorReadAll;
import com.welmetro.impl.conductor.contracts.ConductorReadAllWithParent;
import com.welmetro.impl.conductor.contracts.ConductorUpdate;
import com.welmetro.impl.conductor.contracts.ConductorUpdateList;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ConductorImpl_MembersInjector<T, P extends UuidBoundObject>
    implements MembersInjector<ConductorImpl<T, P>> {
  public final Provider<ConductorRead<T, P>> readProvider;
  public final Provider<ConductorReadAll<T, P>> readAllProvider;
  public final Provider<ConductorReadAllWithParent<T, P>> readAllWithParentProvider;
  public final Provider<ConductorCreate<T, P>> createProvider;
  public final Provider<ConductorDelete<T, P>> deleteProvider;
  public final Provider<ConductorUpdate<T, P>> updateProvider;
  public final Provider<ConductorUpdateList<T, P>> updateListProvider;

  /**
   * Each argument is stored as given with no null check, so a null provider fails only later, when
   * the matching operation calls get.
   */
  public ConductorImpl_MembersInjector(
      Provider<ConductorRead<T, P>> readProvider,
      Provider<ConductorReadAll<T, P>> readAllProvider,
      Provider<ConductorReadAllWithParent<T, P>> readAllWithParentProvider,
      Provider<ConductorCreate<T, P>> createProvider,
      Provider<ConductorDelete<T, P>> deleteProvider,
      Provider<ConductorUpdate<T, P>> updateProvider,
      Provider<ConductorUpdateList<T, P>> updateListProvider) {
    this.readProvider = readProvider;
    this.readAllProvider = readAllProvider;
    this.readAllWithParentProvider = readAllWithParentProvider;
    this.createProvider = createProvider;
    this.deleteProvider = deleteProvider;
    this.updateProvider = updateProvider;
    this.updateListProvider = updateListProvider;
  }

  /**
   * Generic factory that lets callers obtain an injector with T and P inferred from the provider
   * arguments; it forwards to the constructor.
   */
  public static <T, P extends UuidBoundObject> MembersInjector<ConductorImpl<T, P>> create(
      Provider<ConductorRead<T, P>> readProvider,
      Provider<ConductorReadAll<T, P>> readAllProvider,
      Provider<ConductorReadAllWithParent<T, P>> readAllWithParentProvider,
      Provider<ConductorCreate<T, P>> createProvider,
      Provider<ConductorDelete<T, P>> deleteProvider,
      Provider<ConductorUpdate<T, P>> updateProvider,
      Provider<ConductorUpdateList<T, P>> updateListProvider) {
    return new ConductorImpl_MembersInjector<T, P>(
        readProvider,
        readAllProvider,
        readAllWithParentProvider,
        createProvider,
        deleteProvider,
        updateProvider,
        updateListProvider);
  }

  @Override
  public void injectMembers(ConductorImpl<T, P> instance) {
    // A null instance fails here with a NullPointerException carrying this message before any
    // field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Every field is overwritten, so injecting the same instance twice replaces the earlier
    // providers.
    instance.mReadProvider = readProvider;
    instance.mReadAllProvider = readAllProvider;
    instance.mReadAllWithParentProvider = readAllWithParentProvider;
    instance.mCreateProvider = createProvider;
    instance.mDeleteProvider = deleteProvider;
    instance.mUpdateProvider = updateProvider;
    instance.mUpdateListProvider = updateListProvider;
  }
}
