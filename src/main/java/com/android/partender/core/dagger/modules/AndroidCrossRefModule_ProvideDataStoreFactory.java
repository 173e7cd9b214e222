/*
 * Produces the cross-reference SQLiteDatabase. It fetches a Context and calls
 * AndroidCrossRefModule.provideDataStore, which opens the database, turns on foreign keys and
 * makes sure the table exists.
 */
package com.android.partender.core.dagger.modules;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link SQLiteDatabase} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidCrossRefModule_ProvideDataStoreFactory implements Factory<SQLiteDatabase> {
  public final AndroidCrossRefModule module;

  /**
   * Context used to open the database file.
   */
  public final Provider<Context> contextProvider;

  public AndroidCrossRefModule_ProvideDataStoreFactory(
      AndroidCrossRefModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SQLiteDatabase get() {
    return Preconditions.checkNotNull(
        module.provideDataStore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path taking the module and the Context provider.
   */
  public static Factory<SQLiteDatabase> create(
      AndroidCrossRefModule module, Provider<Context> contextProvider) {
    return new AndroidCrossRefModule_ProvideDataStoreFactory(module, contextProvider);
  }
}
