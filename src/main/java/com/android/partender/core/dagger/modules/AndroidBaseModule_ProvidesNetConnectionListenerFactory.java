/*
 * Provides NetConnectionListener. It takes a ConnListenerImpl from its provider and passes it
 * through AndroidBaseModule.providesNetConnectionListener, which returns the same object typed as
 * the interface.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.net.ConnListenerImpl;
import com.welmetro.net.NetConnectionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link NetConnectionListener} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidBaseModule_ProvidesNetConnectionListenerFactory implements Factory<NetConnectionListener> {
  public final AndroidBaseModule module;

  /**
   * Queried on every get(); the factory itself holds no listener.
   */
  public final Provider<ConnListenerImpl> connListenerProvider;

  public AndroidBaseModule_ProvidesNetConnectionListenerFactory(
      AndroidBaseModule module, Provider<ConnListenerImpl> connListenerProvider) {
    this.module = module;
    this.connListenerProvider = connListenerProvider;
  }

  @Override
  public NetConnectionListener get() {
    // A null listener is not passed on: checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.providesNetConnectionListener(connListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static construction path taking the module and the listener provider.
   */
  public static Factory<NetConnectionListener> create(
      AndroidBaseModule module, Provider<ConnListenerImpl> connListenerProvider) {
    return new AndroidBaseModule_ProvidesNetConnectionListenerFactory(module, connListenerProvider);
  }
}
