/*
 * Checks the typed email on the device, then posts it as JSON to the injected reset URL without
 * blocking the main thread. The form hides behind a progress view until the answer comes back. A
 * 2xx answer toasts that the link was sent and closes the screen. A non-2xx answer or a network
 * failure toasts an error and brings the form back for another try.
 */
package com.android.partender.ui.intro;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.metrics.ForgotPasswordMetrics;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.utils.AndroidUtils;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.welmetro.netimpl.AuthorizerImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Sends a password-reset link to the email entered.
 */
public class ForgotPasswordActivity extends WelmetroActivity {

    @Inject public OkHttpClient mOkHttpClient;
    /**
     * The reset endpoint comes from a named binding, so injection must set it before sendLink can
     * run.
     */
    @Inject @Named("FORGOT_PASSWORD") public String mForgotPasswordUrl;

    public EditText mEmailView;
    public View mFormView;
    public View mProgressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password_activity);
        PartenderApplication.inject(this);
        mEmailView = findViewById(R.id.email);
        mFormView = findViewById(R.id.forgot_form);
        mProgressView = findViewById(R.id.forgot_progress);
        findViewById(R.id.send_link_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendLink();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Entered and Exited bracket each foreground stretch through onResume and onPause.
        ForgotPasswordMetrics.Entered();
    }

    @Override
    public void onPause() {
        super.onPause();
        ForgotPasswordMetrics.Exited();
    }

    public void sendLink() {
        ForgotPasswordMetrics.SendLinkPressed();
        final String email = mEmailView.getText().toString().trim();
        // A match here is required before any network call. On a mismatch the error and focus go
        // to the field and nothing is sent.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ForgotPasswordMetrics.EmailError(email);
            mEmailView.setError(getString(R.string.email_error));
            mEmailView.requestFocus();
            return;
        }
        // Hiding the form also hides the send button, so no second request can start while one is
        // pending.
        showProgress(true);
        JSONObject json = new JSONObject();
        try {
            json.put("email", email);
        } catch (JSONException e) {
        }
        // The body is a single "email" key holding the trimmed address; FORCE_NETWORK makes OkHttp
        // skip any cached answer.
        Request request = new Request.Builder()
                .post(RequestBody.create(AuthorizerImpl.JSON, json.toString()))
                .url(mForgotPasswordUrl)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();
        // enqueue returns at once, and one of the two callbacks runs later on an OkHttp thread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Reached when the request could not complete at the I/O level, e.g. when there is
                // no connection.
                showResult(R.string.limited_connectivity_timeout, false);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is never read, so it is closed to release the connection; success means
                // a 2xx code.
                response.body().close();
                if (response.isSuccessful()) {
                    showResult(R.string.reset_link_sent, true);
                } else {
                    showResult(R.string.email_error, false);
                }
            }
        });
    }

    /**
     * OkHttp answers off the main thread; the toast and the form go back to it.
     */
    public void showResult(final int messageId, final boolean sent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.toast(ForgotPasswordActivity.this, getString(messageId));
                if (sent) {
                    finish();
                } else {
                    showProgress(false);
                }
            }
        });
    }

    public void showProgress(boolean show) {
        // The form and the progress view are always shown opposite each other.
        mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
