/*
 * Produces EmergencyProceduresImpl instances: each get() call constructs a new object and then has
 * the members injector set its log and storage fields before returning it. The static create
 * method wraps a given injector in a new factory.
 */
package com.welmetro.impl.network;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class EmergencyProceduresImpl_Factory implements Factory<EmergencyProceduresImpl> {
  public final MembersInjector<EmergencyProceduresImpl> emergencyProceduresImplMembersInjector;

  public EmergencyProceduresImpl_Factory(
      MembersInjector<EmergencyProceduresImpl> emergencyProceduresImplMembersInjector) {
    this.emergencyProceduresImplMembersInjector = emergencyProceduresImplMembersInjector;
  }

  @Override
  public EmergencyProceduresImpl get() {
    EmergencyProceduresImpl instance = new EmergencyProceduresImpl();
    // Until this runs, storage is null and any emergency method would throw.
    emergencyProceduresImplMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EmergencyProceduresImpl> create(
      MembersInjector<EmergencyProceduresImpl> emergencyProceduresImplMembersInjector) {
    return new EmergencyProceduresImpl_Factory(emergencyProceduresImplMembersInjector);
  }
}
