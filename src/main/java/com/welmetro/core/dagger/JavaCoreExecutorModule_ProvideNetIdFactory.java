/*
 * Finds the id of the thread behind the network executor by submitting a task that records its own
 * thread id and blocking on a one-count latch until the task runs. Unlike the other id factories,
 * it does not give up when interrupted.
 */
package com.welmetro.core.dagger;

import dagger.internal.Factory;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class JavaCoreExecutorModule_ProvideNetIdFactory implements Factory<Long> {
  public final JavaCoreExecutorModule module;

  public JavaCoreExecutorModule_ProvideNetIdFactory(JavaCoreExecutorModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    CountDownLatch latch = new CountDownLatch(1);
    AtomicReference<Long> tid = new AtomicReference<>();
    // Captures the id of the thread backing the network executor
    module.netExecutor.submit(() -> {
      tid.set(Thread.currentThread().getId());
      latch.countDown();
    });
    boolean interrupted = false;
    // An interrupt only sets the local flag and the wait repeats, so the call returns only after
    // the task has run.
    while (true) {
      try {
        latch.await();
        break;
      } catch (InterruptedException ie) {
        interrupted = true;
      }
    }
    // Restores the swallowed interrupt so the caller can still see it.
    if (interrupted) {
      Thread.currentThread().interrupt();
    }
    return Objects.requireNonNull(
        tid.get().longValue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(JavaCoreExecutorModule module) {
    return new JavaCoreExecutorModule_ProvideNetIdFactory(module);
  }
}
