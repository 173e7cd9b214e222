/*
 * Dagger factory binding NetImpl as the NetworkLayer: get() takes a NetImpl from providerProvider,
 * null-checks the module and the instance, and hands back the same object.
 */
package com.welmetro.netimpl.dagger;

import com.welmetro.core.network.NetworkLayer;
import com.welmetro.netimpl.NetImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class JavaNetModule_ProvidesNetImplFactory implements Factory<NetworkLayer> {
    public final JavaNetModule module;

    public final Provider<NetImpl> providerProvider;

    public JavaNetModule_ProvidesNetImplFactory(JavaNetModule module, Provider<NetImpl> provider) {
        this.module = module;
        this.providerProvider = provider;
    }

    /**
     * Same as calling the constructor; nothing is validated until get().
     */
    public static Factory<NetworkLayer> create(JavaNetModule module, Provider<NetImpl> provider) {
        return new JavaNetModule_ProvidesNetImplFactory(module, provider);
    }

    @Override
    public NetworkLayer get() {
        JavaNetModule module = this.module;
        NetImpl impl = providerProvider.get();
        Objects.requireNonNull(module);
        // A null NetImpl raises NullPointerException here instead of being injected.
        Objects.requireNonNull(impl, "Cannot return null from a non-@Nullable @Provides method");
        return impl;
    }
}
