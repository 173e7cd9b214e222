/*
 * POST variant of RequestBase: getBuilder sends body as JSON and requestComplete returns the reply
 * body as a string once the loop in execute2 has produced a 2xx response.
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

public class CreateRequest extends RequestBase<String> {
    public final String body;

    public CreateRequest(NetImpl impl, Authorizer authorizer, EmergencyProcedures procedures, boolean authorized, String url,
                         String body, boolean shouldRetry, ErrorHandler errorHandler) {
        super(impl, authorizer, procedures, authorized, url, shouldRetry, errorHandler);
        this.body = body;
    }

    @Override
    public Request.Builder getBuilder() {
        return new Request.Builder().post(RequestBody.create(AuthorizerImpl.JSON, body)).url(url);
    }

    @Override
    public String requestComplete(Response response) {
        try {
            ResponseBody body = response.body();
            // The body is read only after execute2's loop has ended, so an IOException here is
            // wrapped in a RuntimeException and is never retried.
            String responseJson = body.string();
            body.close();
            return responseJson;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        // This label is passed to NetImpl's log helpers at start, on each error and at finish.
        return "CREATE";
    }
}
