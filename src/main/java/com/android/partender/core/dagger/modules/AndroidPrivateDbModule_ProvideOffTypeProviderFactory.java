/*
 * Supplies the type LocalProvider, whose parent type is OffEstab, by returning the
 * TypeLocalProvider from its provider as is. get resolves it, checks the module and then the
 * result for null, and returns it. create only builds a factory holding the arguments.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.db.providers.TypeLocalProvider;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.provider.LocalProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Binds the type provider, with OffEstab as its parent type, to the TypeLocalProvider instance.
 */
public final class AndroidPrivateDbModule_ProvideOffTypeProviderFactory implements Factory<LocalProvider<OffType, OffEstab>> {
  public final AndroidPrivateDbModule module;

  /**
   * Resolved on every get call with no caching here, so the instance lifetime follows this
   * provider's binding.
   */
  public final Provider<TypeLocalProvider> typeLocalProvider;

  public AndroidPrivateDbModule_ProvideOffTypeProviderFactory(AndroidPrivateDbModule module,
      Provider<TypeLocalProvider> typeLocalProvider) {
    this.module = module;
    this.typeLocalProvider = typeLocalProvider;
  }

  @Override
  public LocalProvider<OffType, OffEstab> get() {
    AndroidPrivateDbModule module = this.module;
    TypeLocalProvider provider = typeLocalProvider.get();
    // Placed after typeLocalProvider.get(), so the type provider is built before a null module is
    // reported.
    Objects.requireNonNull(module);
    // A null provider fails here with this message instead of being injected.
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static Factory<LocalProvider<OffType, OffEstab>> create(
      AndroidPrivateDbModule module, Provider<TypeLocalProvider> typeLocalProvider) {
    return new AndroidPrivateDbModule_ProvideOffTypeProviderFactory(module, typeLocalProvider);
  }
}
