/*
 * Binds the LocalProvider<OffSection, OffArea> interface to the SectionLocalProvider
 * implementation, so consumers that depend on the generic interface receive the section store.
 * create stores the module and the SectionLocalProvider provider, and get pulls a value from that
 * provider on each call.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.db.providers.SectionLocalProvider;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.provider.LocalProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AndroidPrivateDbModule_ProvideSectionProviderFactory implements Factory<LocalProvider<OffSection, OffArea>> {
  public final AndroidPrivateDbModule module;

  public final Provider<SectionLocalProvider> sectionLocalProvider;

  public AndroidPrivateDbModule_ProvideSectionProviderFactory(AndroidPrivateDbModule module,
      Provider<SectionLocalProvider> sectionLocalProvider) {
    this.module = module;
    this.sectionLocalProvider = sectionLocalProvider;
  }

  @Override
  public LocalProvider<OffSection, OffArea> get() {
    SectionLocalProvider provider = sectionLocalProvider.get();
    Objects.requireNonNull(module);
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static Factory<LocalProvider<OffSection, OffArea>> create(AndroidPrivateDbModule module,
      Provider<SectionLocalProvider> sectionLocalProvider) {
    return new AndroidPrivateDbModule_ProvideSectionProviderFactory(module, sectionLocalProvider);
  }
}
