package com.welmetro.core.network;

import com.google.common.base.Optional;

import java.util.concurrent.Future;

/**
 * Manages the transition to logout: tells whether a logout is in progress and gives a handle
 * to the running future during the transition.
 */
public interface LogoutMan {

    /**
     * True while a logout is in progress.
     */
    boolean isLoggingOut();

    /**
     * Call when we first see indication of logout.
     * @return future for the logout in progress.
     */
    Future startLoggoutOut();

    /**
     * Get latest future in logout, if any.
     */
    Optional<Future> getLogoutFuture();
}
