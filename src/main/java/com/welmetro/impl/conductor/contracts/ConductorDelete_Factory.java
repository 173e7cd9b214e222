/*
 * Dagger factory for ConductorDelete workers. Each get creates a new worker, with a new random id
 * and a new future, and then fills its executors, providers and log through the members injector.
 */
package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.models.base.UuidBoundObject;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConductorDelete_Factory<T, P extends UuidBoundObject>
    implements Factory<ConductorDelete<T, P>> {
  public final MembersInjector<ConductorDelete<T, P>> membersInjector;

  public ConductorDelete_Factory(MembersInjector<ConductorDelete<T, P>> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ConductorDelete<T, P> get() {
    ConductorDelete<T, P> delete = new ConductorDelete<T, P>();
    // Without this step mLocalProvider and the executors would be null when the delete starts.
    membersInjector.injectMembers(delete);
    return delete;
  }

  public static <T, P extends UuidBoundObject> Factory<ConductorDelete<T, P>> create(
      MembersInjector<ConductorDelete<T, P>> membersInjector) {
    return new ConductorDelete_Factory<T, P>(membersInjector);
  }
}
