/*
 * DELETE variant of RequestBase with no request body; success carries no data, so requestComplete
 * returns null, and any non-2xx reply is handled by the shared loop in execute2.
 */
package com.welmetro.netimpl;

import com.welmetro.core.network.Authorizer;
import com.welmetro.core.network.ErrorHandler;
import com.welmetro.core.recovery.EmergencyProcedures;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class DeleteRequest extends RequestBase<Void> {
    public DeleteRequest(NetImpl impl, Authorizer authorizer, EmergencyProcedures procedures, boolean authorized, String url,
                         boolean shouldRetry, ErrorHandler errorHandler) {
        super(impl, authorizer, procedures, authorized, url, shouldRetry, errorHandler);
    }

    @Override
    public Request.Builder getBuilder() {
        // No body is attached; whether a failure is retried depends only on the shouldRetry value
        // passed in.
        return new Request.Builder().url(url).delete();
    }

    @Override
    public Void requestComplete(Response response) {
        return null;
    }

    @Override
    public String toString() {
        return "DELETE";
    }
}
