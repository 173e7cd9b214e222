/*
 * Base class for the HTTP verbs: execute2 runs the blocking request loop, and each subclass
 * supplies only getBuilder, for method, URL and body, and requestComplete, which turns the final
 * 2xx response into the result. Each attempt waits on the connection listener, rebuilds the
 * request and, for authorized requests, adds headers from the authorizer. Error codes go to the
 * ErrorHandler and are then either thrown as RemoteProvider exceptions or marked for another
 * attempt.
 */
package com.welmetro.netimpl;

import com.welmetro.core.network.Authorizer;
import com.welmetro.core.network.ErrorHandler;
import com.welmetro.core.provider.RemoteProvider;
import com.welmetro.core.recovery.EmergencyProcedures;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;

/**
 * Shared retry loop for all verbs; retries happen only when shouldRetry is set and the response
 * calls for one.
 */
public abstract class RequestBase<T> {
    public final Authorizer authorizer;
    public final NetImpl impl;
    public final boolean authorized;
    public final String url;
    public final EmergencyProcedures procedures;
    public final ErrorHandler errorHandler;
    private final boolean shouldRetry;
    /** Attempts a request that should retry gets in all before it fails. */
    private static final int MAX_ATTEMPTS = 5;

    public RequestBase(NetImpl impl, Authorizer authorizer, EmergencyProcedures procedures, boolean authorized, String url,
                       boolean shouldRetry, ErrorHandler errorHandler) {
        this.authorizer = authorizer;
        this.procedures = procedures;
        this.impl = impl;
        this.authorized = authorized;
        this.url = url;
        this.errorHandler = errorHandler;
        this.shouldRetry = shouldRetry;
    }

    public T execute2() {
        impl.logStart(toString(), authorized, url);

        Response response = null;
        boolean validResponse;
        boolean retryNeede;
        // Repeats until a 2xx arrives; when shouldRetry is set, I/O errors, 500, 503, 504 and codes
        // below 300 retry, up to MAX_ATTEMPTS attempts in all.
        int attempts = 0;
        do {
            attempts++;
            long execId = impl.executorId;
            long thrId = Thread.currentThread().getId();

            validResponse = false;
            retryNeede = false;

            impl.connectionListener.blockForConnection();

            // The builder is fetched anew on each attempt, so a retried request carries freshly
            // read authorization headers.
            Request.Builder builder = getBuilder();

            // An authorized request with an empty authorization map throws UnAuthorizedException
            // at once; nothing catches it here, so it ends the loop even when shouldRetry is set.
            if (authorized) {
                Map<String, String> auth = impl.authorizer.getAuthorization();
                // an empty map means there is no authorization to send
                boolean isAuth = !auth.isEmpty();
                if (isAuth) {
                    AuthorizerImpl.addAuthorization(auth, builder);
                }
                if (!isAuth) {
                    throw new RemoteProvider.UnAuthorizedException("can not complete request");
                }
            }

            Request request = builder.build();

            Response execute = null;
            try {
                execute = impl.httpClient.newCall(request).execute();
            } catch (IOException e) {
                // An I/O failure leaves execute null, marks the attempt for retry and asks the
                // listener to retest the connection.
                retryNeede = true;
                impl.logError(toString(), url, e);
                impl.connectionListener.forceRetest();
            }

            if (execute != null) {
                if (execute.isSuccessful()) {
                    validResponse = true;
                    response = execute;
                } else {
                    int code = execute.code();
                    // The failed body is closed first, since only the code and the request URL are
                    // used from here on.
                    closeBody(execute);

                    impl.logError(toString(), url, code);
                    errorHandler.handleError(code, execute.request().urlString());

                    // 404 and the other 3xx and 4xx codes throw ResourceNotFoundException, while
                    // 501, 502 and codes above 504 throw ServerError; 304 reaches the last branch
                    // and is retried like codes below 300.
                    if (code == 404) {
                        throw new RemoteProvider.ResourceNotFoundException("404 Error code - resource deleted!");
                    } else if (code == 503 || code == 504 || code == 500) {
                        impl.connectionListener.forceRetest();
                        retryNeede = true;
                    } else if (code != 304 && code > 299 && code < 400) {
                        throw new RemoteProvider.ResourceNotFoundException("300 Error response code");
                    } else if (code > 399 && code < 500) {
                        throw new RemoteProvider.ResourceNotFoundException("400 Error response code");
                    } else if (code > 500) {
                        throw new RemoteProvider.ServerError("500 - good job, server");
                    } else if (code > 500) {
                        throw new RemoteProvider.ServerError("500 - good job, server");
                    } else {
                        impl.connectionListener.forceRetest();
                        retryNeede = true;
                    }
                }
            }
        } while (!validResponse && retryNeede && shouldRetry && attempts < MAX_ATTEMPTS);

        if (!validResponse) {
            throw new RemoteProvider.ServerError("request failed");
        }

        // requestComplete runs outside the loop, so a failure while reading the body is not
        // retried, and logFinish runs only after it succeeds.
        T result = requestComplete(response);
        impl.logFinish(toString(), authorized, url);
        return result;
    }

    /**
     * Catching every Exception, including one from a null body, keeps the close from masking the
     * error being handled.
     */
    private static void closeBody(Response response) {
        try {
            response.body().close();
        } catch (Exception ignored) {
        }
    }

    public abstract Request.Builder getBuilder();

    abstract public T requestComplete(Response response);
}
