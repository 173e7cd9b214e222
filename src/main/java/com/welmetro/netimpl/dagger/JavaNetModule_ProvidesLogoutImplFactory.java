/*
 * Dagger factory binding LogoutImpl to the LogoutMan type; get() resolves LogoutImpl through
 * providerProvider, null-checks the module and the instance, and returns the instance unchanged.
 */
package com.welmetro.netimpl.dagger;

import com.welmetro.core.network.LogoutMan;
import com.welmetro.impl.network.LogoutImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class JavaNetModule_ProvidesLogoutImplFactory implements Factory<LogoutMan> {
    public final JavaNetModule module;

    /**
     * Queried on every get(); reuse of LogoutImpl depends on how this provider is scoped.
     */
    public final Provider<LogoutImpl> providerProvider;

    public JavaNetModule_ProvidesLogoutImplFactory(JavaNetModule module, Provider<LogoutImpl> provider) {
        this.module = module;
        this.providerProvider = provider;
    }

    public static Factory<LogoutMan> create(JavaNetModule module, Provider<LogoutImpl> provider) {
        return new JavaNetModule_ProvidesLogoutImplFactory(module, provider);
    }

    @Override
    public LogoutMan get() {
        JavaNetModule module = this.module;
        // Looked up before the module check, so a null module fails after this call.
        LogoutImpl impl = providerProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(impl, "Cannot return null from a non-@Nullable @Provides method");
        return impl;
    }
}
