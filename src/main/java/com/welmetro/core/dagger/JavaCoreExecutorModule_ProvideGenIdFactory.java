/*
 * Finds the id of a thread from the general pool by submitting a task that records its own thread
 * id and blocking on a one-count latch until the task runs; an interrupt restores the flag and
 * throws IllegalStateException.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class JavaCoreExecutorModule_ProvideGenIdFactory implements Factory<Long> {
  public final JavaCoreExecutorModule module;

  public JavaCoreExecutorModule_ProvideGenIdFactory(JavaCoreExecutorModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    CountDownLatch latch = new CountDownLatch(1);
    // Any of the ten pool threads may run the task, so two calls can return different ids.
    AtomicReference<Long> tid = new AtomicReference<>();
    // Captures the id of a thread from the general pool
    module.genExecutor.submit(() -> {
      tid.set(Thread.currentThread().getId());
      latch.countDown();
    });
    try {
      latch.await();
    } catch (InterruptedException ie) {
      Thread.currentThread().interrupt();
      throw new IllegalStateException("Interrupted while waiting for thread id", ie);
    }
    return Objects.requireNonNull(
        tid.get().longValue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(JavaCoreExecutorModule module) {
    return new JavaCoreExecutorModule_ProvideGenIdFactory(module);
  }
}
