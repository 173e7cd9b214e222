/*
 * Couples the write side of the shared ReentrantReadWriteLock to a SQLite transaction. The
 * outermost lock begins a transaction. The matching final unlock marks it successful, ends it, and
 * asks registered listeners on the executor to reload their cursors. Nested locks by the holding
 * thread only move a counter, so everything written between the outermost lock and unlock commits
 * together. Only lock and unlock work; the other Lock methods throw RuntimeException.
 */
package com.android.partender.core.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class AndroidWriteLock implements Lock {

    @Inject public SQLiteDatabase database;
    @Inject @Named("GEN_EXECUTOR") public ExecutorService executor;
    @Inject public AndroidWriteLock() {
    }

    @Inject public ReentrantReadWriteLock.WriteLock writeLock;
    @Inject @Named("WRITE_THREAD") public long writeThread;
    /**
     * Counts nested holds by the thread that owns the write lock. It changes only while that lock
     * is held, so 0 means no transaction is open.
     */
    public AtomicInteger lockCount = new AtomicInteger(0);

    @Override
    public void lock() {
        long currentThread = Thread.currentThread().getId();
        // Taking the write lock before touching the counter means only one thread at a time can
        // begin or join the transaction. For example, the sequence lock, lock, unlock, unlock
        // moves the count 0, 1, 2, 1, 0, so only the first lock begins a transaction and only the
        // last unlock commits.
        writeLock.lock();
        // the first holder opens the database transaction
        int readCount = lockCount.getAndIncrement();
        if(readCount == 0){
            database.beginTransaction();
        }
    }

    @Override
    public void lockInterruptibly() {
        throw new RuntimeException("not implemented");
    }

    @Override
    @NonNull
    public Condition newCondition() {
        throw new RuntimeException("not implemented");
    }

    public final List<UpdateListener> cursorListeners = new ArrayList<>(3);

    public void notifyListeners() {
        // Listeners run on the executor rather than the unlocking thread, and under this object's
        // monitor. Adding or removing a listener therefore waits until a running notification
        // finishes.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                synchronized(AndroidWriteLock.this){
                    for(UpdateListener listener: cursorListeners){
                        listener.reloadCursor();
                    }
                }
            }
        });
    }

    public void removeCursorListener(UpdateListener cursorLoaderListener) {
        synchronized(this){
            cursorListeners.remove(cursorLoaderListener);
        }
    }

    public void setCursorListener(UpdateListener cursorLoaderListener) {
        synchronized(this){
            cursorListeners.add(cursorLoaderListener);
        }
    }

    @Override
    public boolean tryLock() {
        throw new RuntimeException("not implemented");
    }

    public interface UpdateListener {
        void reloadCursor();
    }


    @Override
    public void unlock() {
        long currentThread = Thread.currentThread().getId();
        int newCount = lockCount.decrementAndGet();
        // the last holder commits the transaction and notifies listeners
        try {
            if(newCount == 0){
                // Marking the transaction successful right before ending it commits everything
                // written under the outermost hold.
                database.setTransactionSuccessful();
                database.endTransaction();
                notifyListeners();
            }
        } finally {
            // The write lock is released even if the commit throws, so other threads are not left
            // blocked.
            writeLock.unlock();
        }
    }

    @Override
    public boolean tryLock(long time, @NonNull TimeUnit unit) {
        throw new RuntimeException("not implemented");
    }
}
