/*
 * Dagger factory binding TypeRemoteProviderImpl, from the base package, to RemoteProvider<OffType,
 * OffEstab>. On each call, get() resolves the implementation through providerProvider, null-checks
 * the module and the implementation, and returns the implementation upcast with no extra work.
 */
package com.welmetro.netimpl.dagger;

import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.provider.RemoteProvider;
import com.welmetro.impl.providers.remote.base.TypeRemoteProviderImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class EstabRemoteProviderModule_ProvidesTypeRemoteProviderFactory implements Factory<RemoteProvider<OffType, OffEstab>> {
    public final EstabRemoteProviderModule module;

    /**
     * Provider of the concrete implementation; this factory adds no caching on top of it.
     */
    public final Provider<TypeRemoteProviderImpl> providerProvider;

    public EstabRemoteProviderModule_ProvidesTypeRemoteProviderFactory(EstabRemoteProviderModule module,
                                                                       Provider<TypeRemoteProviderImpl> provider) {
        this.module = module;
        this.providerProvider = provider;
    }

    public static Factory<RemoteProvider<OffType, OffEstab>> create(EstabRemoteProviderModule module,
                                                                    Provider<TypeRemoteProviderImpl> provider) {
        return new EstabRemoteProviderModule_ProvidesTypeRemoteProviderFactory(module, provider);
    }

    @Override
    public RemoteProvider<OffType, OffEstab> get() {
        EstabRemoteProviderModule module = this.module;
        TypeRemoteProviderImpl impl = providerProvider.get();
        Objects.requireNonNull(module);
        // Fails fast with NullPointerException if providerProvider yields null, so this binding
        // never injects null.
        Objects.requireNonNull(impl, "Cannot return null from a non-@Nullable @Provides method");
        return impl;
    }
}
