package com.android.partender.ui.bar;

import android.app.Activity;

import com.welmetro.core.db.SimpleKeyValueStorage;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger injector for CapacityFilterActivity. It runs the Activity injector, then sets the
 * key-value storage.
 */
public final class CapacityFilterActivity_MembersInjector implements MembersInjector<CapacityFilterActivity> {
  public final MembersInjector<Activity> superMembersInjector;

  public final Provider<SimpleKeyValueStorage> keyValueStorageProvider;

  public CapacityFilterActivity_MembersInjector(
      MembersInjector<Activity> superMembersInjector,
      Provider<SimpleKeyValueStorage> keyValueStorageProvider) {
    this.superMembersInjector = superMembersInjector;
    this.keyValueStorageProvider = keyValueStorageProvider;
  }

  public static MembersInjector<CapacityFilterActivity> create(
      MembersInjector<Activity> superMembersInjector,
      Provider<SimpleKeyValueStorage> keyValueStorageProvider) {
    return new CapacityFilterActivity_MembersInjector(superMembersInjector, keyValueStorageProvider);
  }

  @Override
  public void injectMembers(CapacityFilterActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The superclass is injected first, then this class's single field.
    superMembersInjector.injectMembers(instance);
    instance.keyValueStorage = keyValueStorageProvider.get();
  }
}
