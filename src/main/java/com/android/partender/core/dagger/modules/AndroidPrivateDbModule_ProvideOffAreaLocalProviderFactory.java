/*
 * Supplies the area LocalProvider, whose parent type is OffEstab, by returning the
 * AreaLocalProvider from its provider as is. get resolves it, checks the module and then the
 * result for null, and returns it. create only builds a factory holding the arguments.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.db.providers.AreaLocalProvider;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.provider.LocalProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Binds the area provider, with OffEstab as its parent type, to the AreaLocalProvider instance.
 */
public final class AndroidPrivateDbModule_ProvideOffAreaLocalProviderFactory implements Factory<LocalProvider<OffArea, OffEstab>> {
  /**
   * Not read beyond the null check in get.
   */
  public final AndroidPrivateDbModule module;

  public final Provider<AreaLocalProvider> areaLocalProvider;

  public AndroidPrivateDbModule_ProvideOffAreaLocalProviderFactory(AndroidPrivateDbModule module,
      Provider<AreaLocalProvider> areaLocalProvider) {
    this.module = module;
    this.areaLocalProvider = areaLocalProvider;
  }

  @Override
  public LocalProvider<OffArea, OffEstab> get() {
    AndroidPrivateDbModule module = this.module;
    AreaLocalProvider provider = areaLocalProvider.get();
    Objects.requireNonNull(module);
    // A null provider fails here with this message instead of being injected.
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * Each call returns a distinct factory object; no argument is checked or resolved here, so a
   * null provider only fails when get calls it.
   */
  public static Factory<LocalProvider<OffArea, OffEstab>> create(
      AndroidPrivateDbModule module, Provider<AreaLocalProvider> areaLocalProvider) {
    return new AndroidPrivateDbModule_ProvideOffAreaLocalProviderFactory(module, areaLocalProvider);
  }
}
