/*
 * Dagger factory binding SectionRemoteProvider to RemoteProvider<OffSection, OffArea>. get() takes
 * an instance from providerProvider, confirms the module and the instance are non-null, then
 * returns the instance as the wider type without wrapping it, so callers receive exactly what
 * providerProvider produced.
 */
package com.welmetro.netimpl.dagger;

import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.provider.RemoteProvider;
import com.welmetro.impl.providers.remote.SectionRemoteProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class EstabRemoteProviderModule_ProvidesSectionRemoteProviderFactory implements Factory<RemoteProvider<OffSection, OffArea>> {
    public final EstabRemoteProviderModule module;

    public final Provider<SectionRemoteProvider> providerProvider;

    /**
     * Stores both arguments as given; null inputs surface only when get() is called.
     */
    public EstabRemoteProviderModule_ProvidesSectionRemoteProviderFactory(EstabRemoteProviderModule module,
                                                                          Provider<SectionRemoteProvider> provider) {
        this.module = module;
        this.providerProvider = provider;
    }

    public static Factory<RemoteProvider<OffSection, OffArea>> create(EstabRemoteProviderModule module,
                                                                      Provider<SectionRemoteProvider> provider) {
        return new EstabRemoteProviderModule_ProvidesSectionRemoteProviderFactory(module, provider);
    }

    @Override
    public RemoteProvider<OffSection, OffArea> get() {
        EstabRemoteProviderModule module = this.module;
        SectionRemoteProvider provider = providerProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        // Reached only when both checks passed, so the returned value is never null.
        return provider;
    }
}
