/*
 * Dagger factory for ConductorCreate workers. Each get builds a new instance and injects its
 * Conductor3Step fields through the supplied members injector, so every call yields a separate
 * worker with its own id and future.
 */
package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.models.base.UuidBoundObject;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConductorCreate_Factory<T, P extends UuidBoundObject>
    implements Factory<ConductorCreate<T, P>> {
  public final MembersInjector<ConductorCreate<T, P>> membersInjector;

  public ConductorCreate_Factory(MembersInjector<ConductorCreate<T, P>> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ConductorCreate<T, P> get() {
    ConductorCreate<T, P> create = new ConductorCreate<T, P>();
    // The worker needs its providers and executors injected before any start method is called,
    // because every step uses them.
    membersInjector.injectMembers(create);
    return create;
  }

  public static <T, P extends UuidBoundObject> Factory<ConductorCreate<T, P>> create(
      MembersInjector<ConductorCreate<T, P>> membersInjector) {
    return new ConductorCreate_Factory<T, P>(membersInjector);
  }
}
