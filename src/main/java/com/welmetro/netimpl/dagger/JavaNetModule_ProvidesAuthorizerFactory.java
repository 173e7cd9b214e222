/*
 * Dagger factory binding AuthorizerImpl to the Authorizer type: get() fetches an instance from
 * providerProvider, null-checks the module and the instance, and returns the instance unchanged.
 */
package com.welmetro.netimpl.dagger;

import com.welmetro.core.network.Authorizer;
import com.welmetro.netimpl.AuthorizerImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class JavaNetModule_ProvidesAuthorizerFactory implements Factory<Authorizer> {
    public final JavaNetModule module;

    public final Provider<AuthorizerImpl> providerProvider;

    public JavaNetModule_ProvidesAuthorizerFactory(JavaNetModule module, Provider<AuthorizerImpl> provider) {
        this.module = module;
        this.providerProvider = provider;
    }

    /**
     * Static counterpart of the constructor; the arguments are stored unchecked.
     */
    public static Factory<Authorizer> create(JavaNetModule module, Provider<AuthorizerImpl> provider) {
        return new JavaNetModule_ProvidesAuthorizerFactory(module, provider);
    }

    @Override
    public Authorizer get() {
        JavaNetModule module = this.module;
        AuthorizerImpl impl = providerProvider.get();
        Objects.requireNonNull(module);
        // Throws NullPointerException with this message if providerProvider returns null, so
        // Authorizer is never injected as null.
        Objects.requireNonNull(impl, "Cannot return null from a non-@Nullable @Provides method");
        return impl;
    }
}
