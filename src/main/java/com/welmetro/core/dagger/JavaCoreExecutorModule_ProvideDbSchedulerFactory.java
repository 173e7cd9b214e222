/*
 * Wraps the module's single-thread database executor in an RxJava Scheduler through
 * Schedulers.from, so Rx work scheduled on it runs on that thread one task at a time. Each get
 * builds a new Scheduler over the same executor.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

import java.util.Objects;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class JavaCoreExecutorModule_ProvideDbSchedulerFactory implements Factory<Scheduler> {
  public final JavaCoreExecutorModule module;

  public JavaCoreExecutorModule_ProvideDbSchedulerFactory(JavaCoreExecutorModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Objects.requireNonNull(
        Schedulers.from(module.dbExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(JavaCoreExecutorModule module) {
    return new JavaCoreExecutorModule_ProvideDbSchedulerFactory(module);
  }
}
