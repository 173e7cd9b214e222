/*
 * Builds three executors when the module is created and serves each as a @Named singleton: a
 * ten-thread pool for general work and single-thread listening executors for network and database
 * work. The factories in this package read the same fields to capture thread ids and build Rx
 * schedulers, so they all share these instances.
 */
package com.welmetro.core.dagger;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class JavaCoreExecutorModule {
    public final int NUM_THREADS_IN_POOL = 10;
    
    public final ExecutorService genExecutor = Executors.newFixedThreadPool(NUM_THREADS_IN_POOL);
    /**
     * A single thread runs tasks one at a time in submission order.
     */
    public final ListeningExecutorService netExecutor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
    public final ListeningExecutorService dbExecutor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
    
    // <editor-fold defaultstate="collapsed" desc="Executors">
    
    @Provides
    @Singleton
    @Named(DaggerNames.GEN_EXECUTOR)
    public ExecutorService provideGenExecutor() {
        return genExecutor;
    }
    
    @Provides
    @Singleton
    @Named(DaggerNames.NET_EXECUTOR)
    public ExecutorService provideNetExecutor() {
        return netExecutor;
    }
    
    @Provides
    @Singleton
    @Named(DaggerNames.DB_EXECUTOR)
    public ExecutorService provideDbExecutor() {
        return dbExecutor;
    }
    
    // </editor-fold>
    
   
}
