/*
 * Builds a MainThreadHandler on each get(). It fetches the Context from its provider and passes it
 * to AndroidBaseModule.provideMainThreadHandler, which wraps a Handler on that Context's main
 * looper.
 */
package com.android.partender.core.dagger.modules;

import android.content.Context;

import com.android.partender.utils.MainThreadHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link MainThreadHandler} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidBaseModule_ProvideMainThreadHandlerFactory implements Factory<MainThreadHandler> {
  public final AndroidBaseModule module;

  /**
   * Source of the Context; the handler's looper comes from whatever Context this yields.
   */
  public final Provider<Context> contextProvider;

  public AndroidBaseModule_ProvideMainThreadHandlerFactory(
      AndroidBaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainThreadHandler get() {
    // Each call builds a new Handler and wrapper. A null result throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideMainThreadHandler(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainThreadHandler> create(
      AndroidBaseModule module,
      Provider<Context> contextProvider) {
    return new AndroidBaseModule_ProvideMainThreadHandlerFactory(module, contextProvider);
  }
}
