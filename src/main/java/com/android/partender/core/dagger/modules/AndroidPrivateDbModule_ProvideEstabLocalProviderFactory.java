/*
 * Supplies the establishment LocalProvider by returning the EstabLocalProvider that its provider
 * yields, unchanged. get resolves that provider, then null-checks the module and the result in
 * that order. create only stores the two arguments, so no dependency is resolved until get runs.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.db.providers.EstabLocalProvider;
import com.welmetro.core.models.offline.NoParent;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.provider.LocalProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Binds the root-level establishment provider, with NoParent as its parent type, to the
 * EstabLocalProvider instance.
 */
public final class AndroidPrivateDbModule_ProvideEstabLocalProviderFactory implements Factory<LocalProvider<OffEstab, NoParent>> {
  public final AndroidPrivateDbModule module;

  /**
   * Asked once per get call; whether each call yields a new or a shared EstabLocalProvider depends
   * on how this provider is bound.
   */
  public final Provider<EstabLocalProvider> estabLocalProvider;

  public AndroidPrivateDbModule_ProvideEstabLocalProviderFactory(AndroidPrivateDbModule module,
      Provider<EstabLocalProvider> estabLocalProvider) {
    this.module = module;
    this.estabLocalProvider = estabLocalProvider;
  }

  @Override
  public LocalProvider<OffEstab, NoParent> get() {
    AndroidPrivateDbModule module = this.module;
    EstabLocalProvider provider = estabLocalProvider.get();
    Objects.requireNonNull(module);
    // A null provider fails here with this message instead of being injected.
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * Wraps the arguments in a new factory on each call; neither is checked here, so a null only
   * surfaces when get runs.
   */
  public static Factory<LocalProvider<OffEstab, NoParent>> create(
      AndroidPrivateDbModule module, Provider<EstabLocalProvider> estabLocalProvider) {
    return new AndroidPrivateDbModule_ProvideEstabLocalProviderFactory(module, estabLocalProvider);
  }
}
