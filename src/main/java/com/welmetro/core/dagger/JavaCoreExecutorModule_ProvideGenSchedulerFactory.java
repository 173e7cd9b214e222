/*
 * Wraps the module's ten-thread general pool in an RxJava Scheduler through Schedulers.from; each
 * get builds a new Scheduler over that same pool, so Rx work from separate calls shares its
 * threads.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

import java.util.Objects;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class JavaCoreExecutorModule_ProvideGenSchedulerFactory implements Factory<Scheduler> {
  public final JavaCoreExecutorModule module;

  public JavaCoreExecutorModule_ProvideGenSchedulerFactory(JavaCoreExecutorModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Objects.requireNonNull(
        Schedulers.from(module.genExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(JavaCoreExecutorModule module) {
    return new JavaCoreExecutorModule_ProvideGenSchedulerFactory(module);
  }
}
