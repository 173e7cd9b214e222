/*
 * Returns the AndroidLocalParObjectProvider binding under its LocalProvider supertype without
 * wrapping, so requests pass through a second binding rather than going straight to
 * ProductInstLocalProvider. get resolves that binding, null-checks the module and the result, and
 * returns the same reference.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.provider.LocalProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Narrows the AndroidLocalParObjectProvider binding to LocalProvider, so both types resolve to the
 * same ProductInstLocalProvider instance.
 */
public final class AndroidPrivateDbModule_ProvideOffProductInstProviderFactory implements Factory<LocalProvider<OffProductInst, OffSection>> {
  public final AndroidPrivateDbModule module;

  /**
   * Typed as the AndroidLocalParObjectProvider binding, not ProductInstLocalProvider. When this is
   * the ProvideAndroidProviderFactory, each get here runs that factory's get, which already
   * rejects a null ProductInstLocalProvider, so the check below never sees that case.
   */
  public final Provider<AndroidLocalParObjectProvider<OffProductInst, OffSection>> parObjectProvider;

  public AndroidPrivateDbModule_ProvideOffProductInstProviderFactory(
      AndroidPrivateDbModule module,
      Provider<AndroidLocalParObjectProvider<OffProductInst, OffSection>> parObjectProvider) {
    this.module = module;
    this.parObjectProvider = parObjectProvider;
  }

  @Override
  public LocalProvider<OffProductInst, OffSection> get() {
    AndroidPrivateDbModule module = this.module;
    AndroidLocalParObjectProvider<OffProductInst, OffSection> provider = parObjectProvider.get();
    // Runs after the chained lookup, so that lookup happens even with a null module.
    Objects.requireNonNull(module);
    // A null from the chained binding fails here with this message.
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static Factory<LocalProvider<OffProductInst, OffSection>> create(
      AndroidPrivateDbModule module,
      Provider<AndroidLocalParObjectProvider<OffProductInst, OffSection>> parObjectProvider) {
    return new AndroidPrivateDbModule_ProvideOffProductInstProviderFactory(module, parObjectProvider);
  }
}
