/*
 * Singleton NetworkLayer that turns each create, read, update or delete call into a fresh request
 * object and runs it with execute2 on the calling thread, so every call blocks until it returns a
 * result or throws. The request objects reach back through the NetImpl passed as impl for the HTTP
 * client, the connection listener, the authorizer and the executor id, all injected as fields by
 * NetImpl_MembersInjector after the no-argument constructor runs. RequestBase calls the log
 * helpers at the start, on each error and at the finish of a request.
 */
package com.welmetro.netimpl;

import com.welmetro.core.log.Log;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.network.ErrorHandler;
import com.welmetro.core.network.NetworkLayer;
import com.welmetro.core.recovery.EmergencyProcedures;
import com.welmetro.help.Pair;
import com.welmetro.net.NetConnectionListener;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class NetImpl implements NetworkLayer {
    @Inject
    public Log log;
    @Inject
    public Authorizer authorizer;
    @Inject
    public OkHttpClient httpClient;
    @Inject
    public ErrorHandler errorHandler;
    @Inject
    public NetConnectionListener connectionListener;
    @Inject
    public EmergencyProcedures emergencyProcedures;

    @Inject
    @Named("NET_EXECUTOR_ID")
    public long executorId;

    @Inject
    public NetImpl() {
    }

    @Override
    public String create(boolean isAuthorized, String url, String body, boolean shouldRetry) {
        return new CreateRequest(this, authorizer, emergencyProcedures, isAuthorized, url, body, shouldRetry, errorHandler).execute2();
    }

    @Override
    public void delete(boolean isAuthorized, String url) {
        // Deletes pass shouldRetry false, so a failed delete is not sent again.
        new DeleteRequest(this, authorizer, emergencyProcedures, isAuthorized, url, false, errorHandler).execute2();
    }

    @Override
    public Pair<String, Boolean> read(boolean isAuthorized, String url, boolean shouldRetry) {
        // The Boolean in the returned pair is true when the server answered 304, and the String is
        // then null.
        return new ReadRequest(this, authorizer, emergencyProcedures, isAuthorized, url, shouldRetry, errorHandler).execute2();
    }


    @Override
    public String update(boolean isAuthorized, String url, String body, boolean shouldRetry) {
        return new UpdateRequest(this, authorizer, emergencyProcedures, isAuthorized, url, body, shouldRetry, errorHandler).execute2();
    }

    public void logStart(String msg, boolean isAuthorized, String url) {
        String.format("NET - START - %s url:%s isAuthorized:%s", msg, url, isAuthorized);
    }

    public void logFinish(String msg, boolean isAuthorized, String url) {
        String.format("NET - FINISH - %s url:%s isAuthorized:%s", msg, url, isAuthorized);
    }

    public void logError(String msg, String url, int responseCode) {
        String.format("NET - ERROR - %s url:%s - responseCode %s", msg, url, responseCode);
    }

    public void logError(String msg, String url, Throwable e) {
        String.format("NET - ERROR - %s url:%s", msg, url);
    }
}
