/*
 * Holds a single fair read-write lock whose read and write views are handed out by the lock
 * factories.
 */
package com.android.partender.core.dagger.modules;

import java.util.concurrent.locks.ReentrantReadWriteLock;

@dagger.Module
public class AndroidLockModule {
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock(true);
}
