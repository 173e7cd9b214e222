/*
 * Supplies the module's database executor to Dagger after first resolving the injected thread-id
 * provider, and rejects a null executor through requireNonNull. create builds a fresh factory on
 * each call, but every get returns the module's same dbExecutor field.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class JavaCoreExecutorModule_ProvideDbExecFactory implements Factory<ExecutorService> {
  public final JavaCoreExecutorModule module;

  public final Provider<Long> executorIdProvider;

  public JavaCoreExecutorModule_ProvideDbExecFactory(
      JavaCoreExecutorModule module, Provider<Long> executorIdProvider) {
    this.module = module;
    this.executorIdProvider = executorIdProvider;
  }

  /**
   * A null id from the provider throws NullPointerException at longValue before any executor is
   * returned.
   */
  @Override
  public ExecutorService get() {
    // The id is resolved first but its value is not used
    executorIdProvider.get().longValue();
    return Objects.requireNonNull(
        module.provideDbExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExecutorService> create(
      JavaCoreExecutorModule module, Provider<Long> executorIdProvider) {
    return new JavaCoreExecutorModule_ProvideDbExecFactory(module, executorIdProvider);
  }
}
