/*
 * Presents the read side of the shared ReentrantReadWriteLock through the Lock interface, as an
 * injectable singleton paired with AndroidWriteLock. Every method delegates directly to the
 * injected read lock. Callers must therefore match each successful lock or tryLock with exactly
 * one unlock on the same thread.
 */
package com.android.partender.core.db;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class AndroidReadLock implements Lock {

    @Inject
    public AndroidReadLock() {
    }

    @Inject
    public ReentrantReadWriteLock.ReadLock readLock;
    @Inject @Named("WRITE_THREAD")
    public long writeThread;
    AtomicInteger lockCount = new AtomicInteger(0);
    @Override
    public void lock() {
        long currentThread = Thread.currentThread().getId();
        readLock.lock();
    }

    @Override
    public void lockInterruptibly() throws InterruptedException {
        long currentThread = Thread.currentThread().getId();
        readLock.lockInterruptibly();
    }

    @Override
    @NonNull
    public Condition newCondition() {
        // The read view of ReentrantReadWriteLock does not support conditions and throws
        // UnsupportedOperationException here.
        return readLock.newCondition();
    }

    @Override
    public boolean tryLock() {
        long currentThread = Thread.currentThread().getId();
        return readLock.tryLock();
    }


    @Override
    public void unlock() {
        long currentThread = Thread.currentThread().getId();
        readLock.unlock();
    }

    @Override
    public boolean tryLock(long time, @NonNull TimeUnit unit) throws InterruptedException {
        long currentThread = Thread.currentThread().getId();
        return readLock.tryLock(time, unit);
    }
}
