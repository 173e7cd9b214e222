/*
 * Holds the qualifier strings for the general, network and database executors, their thread ids
 * and their schedulers; each value equals its constant's name, and JavaCoreExecutorModule uses the
 * executor ones in @Named.
 */
package com.welmetro.core.dagger;

public class DaggerNames {
    
    public static final String GEN_EXECUTOR = "GEN_EXECUTOR";
    public static final String NET_EXECUTOR = "NET_EXECUTOR";
    public static final String DB_EXECUTOR = "DB_EXECUTOR";
    
    public static final String GEN_EXECUTOR_ID = "GEN_EXECUTOR_ID";
    public static final String NET_EXECUTOR_ID = "NET_EXECUTOR_ID";
    public static final String DB_EXECUTOR_ID = "DB_EXECUTOR_ID";
    
    public static final String GEN_SCHEDULER = "GEN_SCHEDULER";
    public static final String NET_SCHEDULER = "NET_SCHEDULER";
    public static final String DB_SCHEDULER = "DB_SCHEDULER";
    
    
}
