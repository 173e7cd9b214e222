/*
 * Submits a run report to the server and sums up the outcome as a ReportResponse. run first makes
 * a GET to the connectivity URL; only if that call returns any HTTP response does it send an
 * authorized GET to the submission URL. A successful reply gives ReportSuccess, a failed reply
 * gives ReportSuccessAccountError with a message from parseErrorMessage (also sent to Sentry and
 * ReportMetrics), and a failed network call at either step gives NoConnection with a localized
 * string. Both calls use OkHttp's blocking execute(), so run must be called off the Android main
 * thread.
 */
package com.android.partender.core.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.partender.R;
import com.android.partender.metrics.ReportMetrics;
import com.android.partender.utils.FileUtils;
import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.net.SubmissionResponse;
import com.welmetro.core.network.Authorizer;
import com.welmetro.netimpl.AuthorizerImpl;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import io.sentry.Sentry;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * First check connectivity, if connected to the internet - send request to server.
 */
@Singleton
public class RunReport {
    @Inject public Log log;
    @Inject public Gson gson;
    @Inject public Context context;
    @Inject public Authorizer authorizer;
    @Inject @Named("NET_EXECUTOR_ID") public long networkExecutorId;
    @Inject @Named("hello") public String connectivityUrl;
    @Inject @Named("SUBMISSION_URL") public String submissionUrl;
    @Inject public OkHttpClient httpClient;

    @Inject
    public RunReport() {
    }

    /**
     * NoConnection covers both a failed connectivity check and a failed submission call;
     * ReportFailureServerError is never produced by run.
     */
    public enum ReportResponseType {
        ReportSuccess,
        ReportSuccessAccountError,
        NoConnection,
        ReportFailureServerError
    }

    public static class ReportResponse {
        public final ReportResponseType mResponseType;
        /**
         * Absent only for ReportSuccess; every other outcome produced by run carries a message.
         */
        public final Optional<String> mErrorResponse;

        public ReportResponse(ReportResponseType mResponseType,
                              Optional<String> errorResponse) {
            this.mResponseType = mResponseType;
            mErrorResponse = errorResponse;
        }
    }

    public ReportResponse run() {
        Thread.currentThread().getId();
        ReportResponse response;
        ReportMetrics.runReport();
        // FORCE_NETWORK keeps a cached reply from passing as proof of connectivity.
        Request request = new Request.Builder().get()
                .url(connectivityUrl).cacheControl(CacheControl.FORCE_NETWORK)
                .build();
        boolean hasInternetConnection = false;
        try {
            // Any HTTP response counts as connected, whatever its status code; only an IOException
            // leaves the flag false. The body is closed at once because only reachability matters.
            FileUtils.closeCloseable(httpClient.newCall(request).execute().body());
            hasInternetConnection = true;
        } catch (IOException e) {
        }
        if (hasInternetConnection) {
            Request.Builder requestBuilder = new Request.Builder().get()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .url(submissionUrl);
            // The authorization from the Authorizer is attached to the submission request only;
            // the connectivity check is sent without it.
            AuthorizerImpl.addAuthorization(authorizer.getAuthorization(), requestBuilder);
            Request runReportRequest = requestBuilder.build();
            Response runReportResponse = null;
            try {
                runReportResponse = httpClient.newCall(runReportRequest).execute();
            } catch (IOException ignored) {
            }
            // A null response here means execute() threw, so the else branch reports NoConnection
            // even though the connectivity check had succeeded.
            Optional<Response> httpResponse = Optional.fromNullable(runReportResponse);
            if (httpResponse.isPresent()) {
                Response report = httpResponse.get();

                // isSuccessful covers status codes 200 to 299; any other code, such as 403 or 500,
                // takes the error branch.
                if (report.isSuccessful()) {
                    response = new ReportResponse(ReportResponseType.ReportSuccess, Optional.<String>absent());
                } else {
                    // The response body can only be read once, so parse it a single time
                    String parsedError = parseErrorMessage(report);
                    // The same prefixed text goes to Sentry and to metrics, while the caller
                    // receives only the parsed message without the prefix.
                    String errorMessage = "RunReport error: " + parsedError;
                    Sentry.captureException(new Exception(errorMessage));
                    ReportMetrics.runReportError(errorMessage);
                    response = new ReportResponse(ReportResponseType.ReportSuccessAccountError,
                            Optional.of(parsedError));
                }
                // Closes the body on both branches; for 401 and 403, parseErrorMessage has already
                // read and closed it.
                FileUtils.closeCloseable(report.body());
            } else {
                response = new ReportResponse(ReportResponseType.NoConnection,
                        Optional.of(context.getString(R.string.cant_run_report)));
            }
        } else {
            response = new ReportResponse(ReportResponseType.NoConnection,
                    Optional.of(context.getString(R.string.cant_run_report)));
        }

        return response;
    }

    /**
     * Only 401 and 403 bodies are read as a JSON SubmissionResponse; any other failing code
     * returns the generic server error string at once without reading the body.
     */
    public final String parseErrorMessage(Response response) {
        String errorMessage;
        int code = response.code();
        if (code == 401 || code == 403) {
            SubmissionResponse submissionResponse = null;
            ResponseBody body = response.body();
            try {
                // A read failure or malformed JSON is swallowed and leaves submissionResponse
                // null, which falls through to the generic message below.
                String string = body.string();
                submissionResponse = gson.fromJson(string, SubmissionResponse.class);
            } catch (IOException ignored) {
            } catch (JsonParseException ignored) {
            }
            FileUtils.closeCloseable(body);
            // For example, a 403 whose JSON has a non-empty error_message returns that text, while
            // a 403 with an empty body or an empty error_message returns the localized server
            // error string.
            if (submissionResponse == null || TextUtils.isEmpty(submissionResponse.error_message)) {
                errorMessage = context.getString(R.string.error_server_error);
            } else {
                errorMessage = submissionResponse.error_message;
            }
        } else {
            errorMessage = context.getString(R.string.error_server_error);
        }
        return errorMessage;
    }
}
