/*
 * Supplies the Log interface. On each get() it fetches an AndroidLogger from its provider and
 * passes it through AndroidBaseModule.providesLog.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.core.AndroidLogger;
import com.welmetro.core.log.Log;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link Log} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidBaseModule_ProvidesLogFactory implements Factory<Log> {
  public final AndroidBaseModule module;

  /**
   * Logger source; whether one logger is shared depends on how this provider is scoped.
   */
  public final Provider<AndroidLogger> loggerProvider;

  public AndroidBaseModule_ProvidesLogFactory(
      AndroidBaseModule module, Provider<AndroidLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Log get() {
    // Rejects a null logger with NullPointerException rather than injecting it.
    return Preconditions.checkNotNull(
        module.providesLog(loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Log> create(
      AndroidBaseModule module, Provider<AndroidLogger> loggerProvider) {
    return new AndroidBaseModule_ProvidesLogFactory(module, loggerProvider);
  }
}
