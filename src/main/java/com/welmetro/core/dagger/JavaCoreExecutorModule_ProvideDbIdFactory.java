/*
 * Finds the id of the thread behind the database executor by submitting a task that records its
 * own thread id and blocking the caller on a one-count latch until the task runs. An interrupt
 * during the wait restores the flag and fails with IllegalStateException.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class JavaCoreExecutorModule_ProvideDbIdFactory implements Factory<Long> {
  public final JavaCoreExecutorModule module;

  public JavaCoreExecutorModule_ProvideDbIdFactory(JavaCoreExecutorModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    // The countDown happens-before await returns, so the id set in the task is visible here;
    // calling this on the database thread itself would block the only thread that could run the
    // task.
    CountDownLatch latch = new CountDownLatch(1);
    AtomicReference<Long> tid = new AtomicReference<>();
    // Captures the id of the thread backing the db executor
    module.dbExecutor.submit(() -> {
      tid.set(Thread.currentThread().getId());
      latch.countDown();
    });
    try {
      latch.await();
    } catch (InterruptedException ie) {
      Thread.currentThread().interrupt();
      throw new IllegalStateException("Interrupted while waiting for the db executor thread id", ie);
    }
    return Objects.requireNonNull(
        tid.get().longValue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(JavaCoreExecutorModule module) {
    return new JavaCoreExecutorModule_ProvideDbIdFactory(module);
  }
}
