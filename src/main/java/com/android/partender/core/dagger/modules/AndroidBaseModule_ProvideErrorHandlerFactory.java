/*
 * Produces the ErrorHandler binding. It takes an AndroidErrorHandler from its provider and passes
 * it through AndroidBaseModule.provideErrorHandler, which returns it unchanged as the interface
 * type.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.net.AndroidErrorHandler;
import com.welmetro.core.network.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link ErrorHandler} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidBaseModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  public final AndroidBaseModule module;

  /**
   * Consulted once per get(). The factory keeps no handler of its own between calls.
   */
  public final Provider<AndroidErrorHandler> androidErrorHandlerProvider;

  public AndroidBaseModule_ProvideErrorHandlerFactory(
      AndroidBaseModule module,
      Provider<AndroidErrorHandler> androidErrorHandlerProvider) {
    this.module = module;
    this.androidErrorHandlerProvider = androidErrorHandlerProvider;
  }

  @Override
  public ErrorHandler get() {
    // Null results are refused: Preconditions.checkNotNull throws NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideErrorHandler(androidErrorHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path that wires the module and the handler provider into a new factory.
   */
  public static Factory<ErrorHandler> create(
      AndroidBaseModule module,
      Provider<AndroidErrorHandler> androidErrorHandlerProvider) {
    return new AndroidBaseModule_ProvideErrorHandlerFactory(module, androidErrorHandlerProvider);
  }
}
