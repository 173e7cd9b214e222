package com.welmetro.core.network;

/**
 * Handler for errors not handled locally by the view or caller.
 */
public interface ErrorHandler {

    /**
     * resId identifies a resource for the error shown to the user; logMessage is written to the
     * log.
     */
    void handleError(int resId, String logMessage);
}
