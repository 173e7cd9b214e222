/*
 * A Dagger factory that, on each get(), asks its TypeLocalProvider provider for an instance and
 * returns that same object typed as a BulkInserter of OffType, so nothing new is built here. The
 * static create method and the constructor wire it the same way.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.db.providers.TypeLocalProvider;
import com.welmetro.core.db.BulkInserter;
import com.welmetro.core.models.offline.OffType;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Binds TypeLocalProvider as the BulkInserter for OffType rows.
 */
public final class AndroidPrivateDbModule_ProvidesTypeInserterFactory implements Factory<BulkInserter<OffType>> {
  public final AndroidPrivateDbModule module;

  public final Provider<TypeLocalProvider> typeLocalProvider;

  public AndroidPrivateDbModule_ProvidesTypeInserterFactory(AndroidPrivateDbModule module,
      Provider<TypeLocalProvider> typeLocalProvider) {
    this.module = module;
    this.typeLocalProvider = typeLocalProvider;
  }

  @Override
  public BulkInserter<OffType> get() {
    // The provider is asked before the module check, so creating the TypeLocalProvider still runs
    // even when module is null and the next line throws.
    TypeLocalProvider provider = typeLocalProvider.get();
    Objects.requireNonNull(module);
    // A null TypeLocalProvider fails here instead of at the first bulk insert.
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * Returns a new factory on every call; it holds no cache of its own.
   */
  public static Factory<BulkInserter<OffType>> create(AndroidPrivateDbModule module,
      Provider<TypeLocalProvider> typeLocalProvider) {
    return new AndroidPrivateDbModule_ProvidesTypeInserterFactory(module, typeLocalProvider);
  }
}
