/*
 * GET variant of RequestBase whose result pairs the body text with a not-modified flag, so callers
 * can tell fresh data from a cache revalidation.
 */
package com.welmetro.netimpl;

import com.welmetro.core.network.Authorizer;
import com.welmetro.core.network.ErrorHandler;
import com.welmetro.core.recovery.EmergencyProcedures;
import com.welmetro.help.Pair;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

public class ReadRequest extends RequestBase<Pair<String, Boolean>> {

    public ReadRequest(NetImpl impl, Authorizer authorizer, EmergencyProcedures procedures, boolean authorized, String url,
                       boolean shouldRetry, ErrorHandler errorHandler) {
        super(impl, authorizer, procedures, authorized, url, shouldRetry, errorHandler);
    }

    @Override
    public Request.Builder getBuilder() {
        return new Request.Builder().url(url);
    }

    @Override
    public Pair<String, Boolean> requestComplete(Response response) {
        Pair<String, Boolean> result;
        // OkHttp reports a conditional cache hit as a successful response whose networkResponse
        // holds the server's 304; the flag becomes true and no body is read, while a fresh reply
        // yields (body, false).
        if(response.networkResponse().code() == 304) {
            result = new Pair<>(null, true);
        } else {
            ResponseBody body = response.body();
            try {
                result = new Pair<>(body.string(), false);
            } catch (IOException e) {
                throw new RuntimeException(e);
            } finally {
                try {
                    // Closing in finally releases the response even when reading fails; a close
                    // failure is dropped so it cannot hide the result.
                    body.close();
                } catch (IOException ignored) {}
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "READ";
    }
}
