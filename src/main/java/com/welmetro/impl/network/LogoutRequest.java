package com.welmetro.impl.network;

import java.util.concurrent.Future;

/**
 * The returned future is awaited to detect when the logout has finished.
 */
public interface LogoutRequest {
    //perform a logout request and return the future for it
    public Future startLogout();
}
