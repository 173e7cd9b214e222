/*
 * Runs the first onboarding card: it validates name, email and password, then asks the server
 * whether the email can be used before moving on. Validation runs on the UI thread in goToNext.
 * The server call runs in CheckEmailTask off the UI thread, with the next button disabled and the
 * activity's progress overlay shown meanwhile. On success the entered values go into the shared
 * CreateUserRequest holder and the animator moves to page 2; otherwise the email field is marked
 * as in use.
 */
package com.android.partender.ui.onboarding;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.metrics.registration.RegistrationPage1Metrics;
import com.android.partender.ui.intro.CreateUserRequest;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.FileUtils;
import com.google.common.base.Optional;
import com.welmetro.netimpl.AuthorizerImpl;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class OnboardingPage1 {

    public final OnboardingActivity activity;
    public final Context context;
    @BindView(R.id.firstname_edittext) public EditText mFirstNameEditText;
    @BindView(R.id.lastname_edittext)  public EditText mLastNameEditText;
    @BindView(R.id.email_edittext)     public AutoCompleteTextView mEmailEditText;
    @BindView(R.id.password_edittext)  public EditText mPasswordEditText;
    @BindView(R.id.nextToPage2)        public Button mNextButton;

    public OnboardingPage1(OnboardingActivity activity) {
        this.activity = activity;
        this.context = activity;
        // Views are looked up inside the page-1 card only.
        ButterKnife.bind(this, activity.mPage1);

        mPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // The keyboard's Next action on the password field submits the page like the
                // button does. It then moves focus to page 2's venue field at once, without
                // waiting for the email check to finish.
                if (id == EditorInfo.IME_ACTION_NEXT) {
                    goToNext();
                    activity.page2.mVenueNameEditText.requestFocus();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.nextToPage2)
    public void goToNext() {
        RegistrationPage1Metrics.Next();
        String firstName = mFirstNameEditText.getText().toString();
        // Each field's old error is cleared before validation, so only messages from this attempt
        // remain.
        mFirstNameEditText.setError(null);
        String lastName = mLastNameEditText.getText().toString();
        mLastNameEditText.setError(null);
        String email = mEmailEditText.getText().toString();
        mEmailEditText.setError(null);
        String password = mPasswordEditText.getText().toString();
        mPasswordEditText.setError(null);

        // Checks stop at the first failing field, which alone gets the error and focus, in this
        // order: first name, last name, email, password.
        if (TextUtils.isEmpty(firstName)) {
            RegistrationPage1Metrics.ErrorFirstName(firstName);
            mFirstNameEditText.setError(context.getString(R.string.non_empty_error));
            mFirstNameEditText.requestFocus();

        } else if (TextUtils.isEmpty(lastName)) {
            RegistrationPage1Metrics.ErrorLastName(lastName);
            mLastNameEditText.setError(context.getString(R.string.non_empty_error));
            mLastNameEditText.requestFocus();

        } else if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            RegistrationPage1Metrics.ErrorEmail(email);
            mEmailEditText.setError(context.getString(R.string.email_error));
            mEmailEditText.requestFocus();

        } else if (TextUtils.isEmpty(password) || password.length() < 8) {
            // Only the masked form goes to metrics.
            RegistrationPage1Metrics.ErrorPassword(maskPassword(password));
            mPasswordEditText.setError(context.getString(R.string.password_error));
            mPasswordEditText.requestFocus();

        } else {
            // Disabling the button and showing the overlay stop a second submission. Through
            // onBackPressed they also block back navigation until onPostExecute hides the overlay.
            mNextButton.setEnabled(false);
            new CheckEmailTask(firstName, lastName, email, password).execute();
            activity.mProgessLabel.setText(R.string.label_check_email);
            activity.mProgressContainer.setVisibility(View.VISIBLE);
        }
    }

    private static String maskPassword(String password) {
        // A new char array is filled with the zero character, and replacing that with '*' gives a
        // string of the same length; a 10-character password becomes ten asterisks.
        return new String(new char[password.length()]).replace('\0', '*');
    }

    public void setEmailError() {
        AndroidUtils.toast(context.getString(R.string.error_email_in_use));
        mEmailEditText.requestFocus();
        mEmailEditText.setError(context.getString(R.string.error_email_in_use));
    }

    /**
     * The result holds the email when the server accepts it and is absent otherwise.
     */
    public class CheckEmailTask extends AsyncTask<Void, Void, Optional<String>> {
        public final String firstName;
        public final String lastName;
        public final String password;
        public final String email;
        public final String json;
        /** Set when the check could not reach the server, so no answer about the email came back. */
        public boolean noConnection;

        public CheckEmailTask(String firstName, String lastName, String email, String password) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.password = password;
            this.email = email;

            // The request body carries only the email, under the key "username".
            JSONObject requestJson = new JSONObject();
            try {
                requestJson.put("username", email);
            } catch (JSONException e) {
            }
            this.json = requestJson.toString();
        }

        @Override
        public Optional<String> doInBackground(Void... voids) {
            final RequestBody body = RequestBody.create(AuthorizerImpl.JSON, json);
            Request request = new Request.Builder()
                    .post(body)
                    .url(PartenderApplication.sUrlProviderModule.provideCheckEmail())
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();
            try {
                Response response = activity.httpClient.newCall(request).execute();
                // Any 2xx status counts as acceptance. Other statuses and IOExceptions both fall
                // through to an absent result; an IOException also sets noConnection.
                try {
                    if (response.isSuccessful()) {
                        return Optional.of(email);
                    }
                } finally {
                    FileUtils.closeCloseable(response.body());
                }
            } catch (IOException e) {
                e.printStackTrace();
                noConnection = true;
            }
            return Optional.absent();
        }

        @Override
        public void onPostExecute(Optional<String> result) {
            // Runs on the UI thread, so the overlay and button are restored here whatever the
            // outcome.
            mNextButton.setEnabled(true);
            activity.mProgressContainer.setVisibility(View.GONE);

            if (result.isPresent()) {
                // Stores the validated values in the holder from CreateUserRequest.getUserHolder
                // before page 2 appears.
                CreateUserRequest.CreateUserHolder holder = CreateUserRequest.getUserHolder();
                holder.firstName = firstName;
                holder.lastName = lastName;
                holder.email = email;
                holder.password = password;

                // Page 2's control is enabled before the forward animation; goBack disables it
                // again.
                activity.page2.mInventoryFrequency.setEnabled(true);
                activity.animator.gotToPage2();
            } else if (noConnection) {
                AndroidUtils.toast(context.getString(R.string.limited_connectivity_timeout));
            } else {
                // An absent result from a server that answered is shown as the email being in use.
                RegistrationPage1Metrics.ErrorEmail("email in use!");
                setEmailError();
            }
        }
    }
}
