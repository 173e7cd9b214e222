/*
 * Dagger factory that builds an OkHttpClient with one timeout value for both reads and connects,
 * plus an added AuthHeaderInterceptor. Each get() reads both injected values and constructs a new
 * client, so nothing is cached here.
 */
package com.welmetro.netimpl.dagger;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import unnamed.AuthHeaderInterceptor;

public final class JavaNetModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
    public final JavaNetModule module;

    public final Provider<Integer> timeoutProvider;

    public final Provider<String> valueProvider;

    public JavaNetModule_ProvidesOkHttpClientFactory(
            JavaNetModule module, Provider<Integer> timeoutProvider, Provider<String> valueProvider) {
        this.module = module;
        this.timeoutProvider = timeoutProvider;
        this.valueProvider = valueProvider;
    }

    public static Factory<OkHttpClient> create(
            JavaNetModule module, Provider<Integer> timeoutProvider, Provider<String> valueProvider) {
        return new JavaNetModule_ProvidesOkHttpClientFactory(module, timeoutProvider, valueProvider);
    }

    @Override
    public OkHttpClient get() {
        JavaNetModule module = this.module;
        // Unboxes the Integer, so a null from timeoutProvider throws NullPointerException before
        // any client is made.
        int timeoutSeconds = timeoutProvider.get().intValue();
        String value = valueProvider.get();
        Objects.requireNonNull(module);
        OkHttpClient client = new OkHttpClient();
        // Widened to long for the setters; with 30, both the read and connect timeouts become 30
        // seconds, and the write timeout is not set here.
        long timeout = timeoutSeconds;
        TimeUnit unit = TimeUnit.SECONDS;
        client.setReadTimeout(timeout, unit);
        client.setConnectTimeout(timeout, unit);
        client.interceptors().add(new AuthHeaderInterceptor(module, value));
        return client;
    }
}
