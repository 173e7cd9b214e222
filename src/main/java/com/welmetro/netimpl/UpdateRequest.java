/*
 * PUT variant of RequestBase: getBuilder sends body as JSON and requestComplete returns the reply
 * body as a string after execute2 has obtained a 2xx response.
 */
package com.welmetro.netimpl;

import com.welmetro.core.network.Authorizer;
import com.welmetro.core.network.ErrorHandler;
import com.welmetro.core.recovery.EmergencyProcedures;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

public class UpdateRequest extends RequestBase<String> {
    public final String body;

    public UpdateRequest(NetImpl impl, Authorizer authorizer, EmergencyProcedures procedures, boolean authorized, String url,
                         String body, boolean shouldRetry, ErrorHandler errorHandler) {
        super(impl, authorizer, procedures, authorized, url, shouldRetry, errorHandler);
        this.body = body;
    }

    @Override
    public Request.Builder getBuilder() {
        return new Request.Builder().put(RequestBody.create(AuthorizerImpl.JSON, body)).url(url);
    }

    @Override
    public String requestComplete(Response response) {
        try {
            ResponseBody body = response.body();
            // Reading happens after execute2's retry loop, so an IOException here surfaces as a
            // RuntimeException and is not retried.
            String responseJson = body.string();
            body.close();
            return responseJson;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        // This label appears in the NetImpl log helpers for each start, error and finish.
        return "UPDATE";
    }
}
