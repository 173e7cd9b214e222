/*
 * Dagger factory that exposes an AreaRemoteProvider as RemoteProvider<OffArea, OffEstab>. Each
 * get() pulls an instance from the injected provider, checks the module and the result for null,
 * and returns the result unchanged as the wider type, so no wrapping or caching happens here.
 */
package com.welmetro.netimpl.dagger;

import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.provider.RemoteProvider;
import com.welmetro.impl.providers.remote.AreaRemoteProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class EstabRemoteProviderModule_ProvidesAreaRemoteProviderFactory implements Factory<RemoteProvider<OffArea, OffEstab>> {
    public final EstabRemoteProviderModule module;

    /**
     * Source of the concrete instance, queried again on every get().
     */
    public final Provider<AreaRemoteProvider> providerProvider;

    public EstabRemoteProviderModule_ProvidesAreaRemoteProviderFactory(EstabRemoteProviderModule module,
                                                                       Provider<AreaRemoteProvider> provider) {
        this.module = module;
        this.providerProvider = provider;
    }

    public static Factory<RemoteProvider<OffArea, OffEstab>> create(EstabRemoteProviderModule module,
                                                                    Provider<AreaRemoteProvider> provider) {
        return new EstabRemoteProviderModule_ProvidesAreaRemoteProviderFactory(module, provider);
    }

    @Override
    public RemoteProvider<OffArea, OffEstab> get() {
        EstabRemoteProviderModule module = this.module;
        // This lookup runs before the module check, so a null module fails only after it.
        AreaRemoteProvider provider = providerProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }
}
