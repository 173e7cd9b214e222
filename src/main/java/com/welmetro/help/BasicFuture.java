/*
 * Holds the outcome of one asynchronous task that settles once, as a result, an exception or a
 * cancellation, and wakes threads blocked in get. completed, failed and cancel each take the
 * object's monitor, and whichever runs first marks the future done; later calls return false and
 * change nothing. The optional callback is invoked after the monitor is released, so callback code
 * never runs while holding this lock. Both forms of get wait on the same monitor that the settling
 * methods notify.
 */
package com.welmetro.help;

import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BasicFuture<T> implements Future<T>, Cancellable {
    public volatile boolean cancelled;
    public volatile boolean done;
    public final FutureCallback<T> callback;
    public volatile T result;
    public volatile Exception exception;
    public BasicFuture(FutureCallback<T> callback) {
        this.callback = callback;
    }
    public final T resultOrThrow() throws ExecutionException {
        Throwable throwable;
        if ((throwable = exception) != null) {
            throw new ExecutionException(throwable);
        }
        return result;
    }
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            cancelled = true;
            notifyAll();
        }
        if (callback != null) {
            callback.onFailure(new InterruptedException());
        }
        return true;
    }
    public boolean completed(T result) {
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.result = result;
            notifyAll();
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
        return true;
    }
    public boolean failed(Exception exception) {
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.exception = exception;
            notifyAll();
        }
        if (callback != null) {
            callback.onFailure(exception);
        }
        return true;
    }
    @Override
    public synchronized T get() throws InterruptedException, ExecutionException {
        // Loops rather than waiting once, so a spurious wakeup cannot return before done is set.
        while (!done) {
            wait();
        }
        return resultOrThrow();
    }
    @Override
    public boolean isCancelled() {
        return cancelled;
    }
    @Override
    public boolean isDone() {
        return done;
    }
    @Override
    public synchronized T get(long timeout, TimeUnit timeUnit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long delay;
        long start;
        delay = timeUnit.toMillis(timeout);
        // A sub-millisecond timeout truncates to 0, for example 500 microseconds, so a future not
        // yet done throws TimeoutException at once.
        start = delay <= 0 ? 0 : System.currentTimeMillis();
        if (done) {
            return this.resultOrThrow();
        }
        if (delay <= 0) {
            throw new TimeoutException();
        }
        long elapsed = delay;
        do {
            this.wait(elapsed);
            if (done) {
                return this.resultOrThrow();
            }
            // Remaining time is the budget minus the real time elapsed; for example, a 2000 ms
            // budget after 1500 ms leaves 500 ms for the next wait.
            elapsed = delay - (System.currentTimeMillis() - start);
        } while (elapsed > 0);
        throw new TimeoutException();
    }

    @Override
    public boolean cancel() {
        return cancel(true);
    }
}
