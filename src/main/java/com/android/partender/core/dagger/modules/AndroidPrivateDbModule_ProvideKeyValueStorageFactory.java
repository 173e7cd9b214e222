/*
 * Lets core code that asks for SimpleKeyValueStorage receive the AndroidSimpleStorage from its
 * provider, returned as the same reference. get resolves the storage, null-checks the module and
 * then the storage, and returns it.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.db.AndroidSimpleStorage;
import com.welmetro.core.db.SimpleKeyValueStorage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Binds the core SimpleKeyValueStorage type to AndroidSimpleStorage, so core code uses the Android
 * storage.
 */
public final class AndroidPrivateDbModule_ProvideKeyValueStorageFactory implements Factory<SimpleKeyValueStorage> {
  public final AndroidPrivateDbModule module;

  /**
   * Queried on every get; this factory keeps no copy, so any caching is up to the provider.
   */
  public final Provider<AndroidSimpleStorage> storageProvider;

  public AndroidPrivateDbModule_ProvideKeyValueStorageFactory(AndroidPrivateDbModule module,
      Provider<AndroidSimpleStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public SimpleKeyValueStorage get() {
    AndroidPrivateDbModule module = this.module;
    AndroidSimpleStorage storage = storageProvider.get();
    // Comes after the storage is resolved, so that lookup always runs before a null module is
    // reported.
    Objects.requireNonNull(module);
    // A null storage fails here with this message instead of being injected.
    Objects.requireNonNull(storage, "Cannot return null from a non-@Nullable @Provides method");
    return storage;
  }

  public static Factory<SimpleKeyValueStorage> create(
      AndroidPrivateDbModule module, Provider<AndroidSimpleStorage> storageProvider) {
    return new AndroidPrivateDbModule_ProvideKeyValueStorageFactory(module, storageProvider);
  }
}
