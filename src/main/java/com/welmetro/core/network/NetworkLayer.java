package com.welmetro.core.network;

import com.welmetro.help.Pair;

/**
 * Wrapper for the network layer.
 */
public interface NetworkLayer {

    /**
     *
     * @param isSecure use https or http
     * @param uri just uri stub e.g. "/api/v1/bar"
     */
    Pair<String, Boolean> read(boolean isSecure, String uri, boolean isWithResponse);

    /**
     * create and update return the response body.
     */
    String create(boolean isSecure, String uri, String body, boolean isWithResponse);

    String update(boolean isSecure, String uri, String body, boolean isWithResponse);

    /**
     * Gives no result, so callers get no response body back.
     */
    void delete(boolean isSecure, String uri);
}
