/*
 * Dagger factory binding ProductInstRemoteProvider to RemoteProvider<OffProductInst, OffSection>.
 * On each get() it resolves the concrete provider through providerProvider, null-checks the module
 * and the result, and returns that same object as the wider type. Whether calls share one instance
 * is decided by providerProvider, not here.
 */
package com.welmetro.netimpl.dagger;

import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.provider.RemoteProvider;
import com.welmetro.impl.providers.remote.ProductInstRemoteProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class EstabRemoteProviderModule_ProvidesProductInstRemoteProviderFactory implements Factory<RemoteProvider<OffProductInst, OffSection>> {
    public final EstabRemoteProviderModule module;

    /**
     * Supplies the concrete instance; its scoping governs reuse across get() calls.
     */
    public final Provider<ProductInstRemoteProvider> providerProvider;

    public EstabRemoteProviderModule_ProvidesProductInstRemoteProviderFactory(EstabRemoteProviderModule module,
                                                                              Provider<ProductInstRemoteProvider> provider) {
        this.module = module;
        this.providerProvider = provider;
    }

    public static Factory<RemoteProvider<OffProductInst, OffSection>> create(EstabRemoteProviderModule module,
                                                                             Provider<ProductInstRemoteProvider> provider) {
        return new EstabRemoteProviderModule_ProvidesProductInstRemoteProviderFactory(module, provider);
    }

    @Override
    public RemoteProvider<OffProductInst, OffSection> get() {
        EstabRemoteProviderModule module = this.module;
        ProductInstRemoteProvider provider = providerProvider.get();
        // Runs after the lookup, so a null module fails only once providerProvider has already
        // been queried.
        Objects.requireNonNull(module);
        Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }
}
