/*
 * Runs at most one logout at a time: the first start call gets a request from the injected
 * provider, keeps its future, and submits a watcher task to the executor that clears the future
 * once the request ends. While the future is set, isLoggingOut is true and further start calls
 * return the same future.
 */
package com.welmetro.impl.network;

import com.google.common.base.Optional;
import com.welmetro.core.log.Log;
import com.welmetro.core.network.LogoutMan;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Default implementation of Logout
 */
public class LogoutImpl implements LogoutMan {

    @Inject
    public Log log;

    @Inject
    public Provider<LogoutRequest> logoutRequestProvider;

    @Inject
    @Named("GEN_EXECUTOR")
    public ExecutorService executor;

    public Future logoutFuture;

    @Inject
    public LogoutImpl() {
    }

    @Override
    synchronized public Optional<Future> getLogoutFuture() {
        return Optional.fromNullable(logoutFuture);
    }

    @Override
    synchronized public boolean isLoggingOut() {
        return logoutFuture != null;
    }

    @Override
    synchronized public Future startLoggoutOut() {
        if (logoutFuture == null) {
            LogoutRequest request = logoutRequestProvider.get();
            logoutFuture = request.startLogout();

            //and then clear the future once the request is complete
            executor.submit(new Callable<Object>() {
                @Override
                public Object call() {
                    try {
                        // Blocks an executor thread until the logout finishes; the field is
                        // cleared on success and on failure or interrupt alike, so a later call
                        // can start a new logout.
                        logoutFuture.get();
                        synchronized (LogoutImpl.this) {
                            logoutFuture = null;
                        }
                    } catch (InterruptedException | ExecutionException e) {
                        //clear the future when the request failed so a later logout can start again
                        synchronized (LogoutImpl.this) {
                            logoutFuture = null;
                        }
                    }
                    return null;
                }
            });

        }

        // Returns the pending future, whether just started or already running.
        return logoutFuture;
    }
}
