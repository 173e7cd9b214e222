/*
 * Fills the two injected fields of an existing EmergencyProceduresImpl from the providers given at
 * construction, asking each provider once per injectMembers call.
 */
package com.welmetro.impl.network;

import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.log.Log;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmergencyProceduresImpl_MembersInjector
    implements MembersInjector<EmergencyProceduresImpl> {
  public final Provider<Log> logProvider;
  public final Provider<SimpleKeyValueStorage> storageProvider;

  public EmergencyProceduresImpl_MembersInjector(
      Provider<Log> logProvider, Provider<SimpleKeyValueStorage> storageProvider) {
    this.logProvider = logProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public void injectMembers(EmergencyProceduresImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.log = logProvider.get();
    // This store holds the emergency list and its count, so instances given the same store read
    // and write the same two keys.
    instance.storage = storageProvider.get();
  }

  public static MembersInjector<EmergencyProceduresImpl> create(
      Provider<Log> logProvider, Provider<SimpleKeyValueStorage> storageProvider) {
    return new EmergencyProceduresImpl_MembersInjector(logProvider, storageProvider);
  }
}
