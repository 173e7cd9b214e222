/*
 * Dagger factory binding EstabRemoteProvider to RemoteProvider<OffEstab, NoParent>, whose parent
 * type is NoParent rather than another model. On every call, get() asks providerProvider for an
 * instance, checks the module and the instance for null, and returns the instance upcast and
 * unchanged.
 */
package com.welmetro.netimpl.dagger;

import com.welmetro.core.models.offline.NoParent;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.provider.RemoteProvider;
import com.welmetro.impl.providers.remote.EstabRemoteProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class EstabRemoteProviderModule_ProvidesOffEstabRemoteProviderFactory implements Factory<RemoteProvider<OffEstab, NoParent>> {
    public final EstabRemoteProviderModule module;

    public final Provider<EstabRemoteProvider> providerProvider;

    public EstabRemoteProviderModule_ProvidesOffEstabRemoteProviderFactory(EstabRemoteProviderModule module,
                                                                           Provider<EstabRemoteProvider> provider) {
        this.module = module;
        this.providerProvider = provider;
    }

    /**
     * Static entry point equivalent to the constructor; neither argument is checked until get()
     * runs.
     */
    public static Factory<RemoteProvider<OffEstab, NoParent>> create(EstabRemoteProviderModule module,
                                                                     Provider<EstabRemoteProvider> provider) {
        return new EstabRemoteProviderModule_ProvidesOffEstabRemoteProviderFactory(module, provider);
    }

    @Override
    public RemoteProvider<OffEstab, NoParent> get() {
        EstabRemoteProviderModule module = this.module;
        EstabRemoteProvider provider = providerProvider.get();
        Objects.requireNonNull(module);
        // A null instance raises NullPointerException carrying this message rather than being
        // returned.
        Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }
}
