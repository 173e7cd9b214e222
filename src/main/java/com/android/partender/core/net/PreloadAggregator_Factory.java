/*
 * Dagger factory for PreloadAggregator that fetches the application Context for the constructor
 * and then applies the members injector to fill the remaining fields. Each get() call returns a
 * new, fully wired instance.
 */
package com.android.partender.core.net;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreloadAggregator_Factory implements Factory<PreloadAggregator> {
  public final MembersInjector<PreloadAggregator> preloadAggregatorMembersInjector;
  public final Provider<Context> contextProvider;

  public PreloadAggregator_Factory(
      MembersInjector<PreloadAggregator> preloadAggregatorMembersInjector,
      Provider<Context> contextProvider) {  
    this.preloadAggregatorMembersInjector = preloadAggregatorMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreloadAggregator get() {
    // The context is the only constructor argument; the conductors, providers and key-value
    // storage are set only after construction, so the constructor must not use them.
    PreloadAggregator instance = new PreloadAggregator(contextProvider.get());
    preloadAggregatorMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PreloadAggregator> create(
      MembersInjector<PreloadAggregator> preloadAggregatorMembersInjector,
      Provider<Context> contextProvider) {  
    return new PreloadAggregator_Factory(preloadAggregatorMembersInjector, contextProvider);
  }
}
