/*
 * Handles the final onboarding page. It checks the referral and mobile number fields and writes
 * them, along with the demo switch, into the holder from CreateUserRequest.getUserHolder. It then
 * shows the activity's progress overlay and starts CreateAccountTask. The task calls
 * CreateUserRequest.createUser with the activity's authorizer on a background thread and receives
 * the response back on the main thread. If the activity is resumed, the response goes to
 * activity.userCreated; otherwise it is parked in activity.pendingResponse. goToNext runs from the
 * finish button and from the keyboard's 'go' action on the phone field.
 */
package com.android.partender.ui.onboarding;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.partender.R;
import com.android.partender.metrics.Base;
import com.android.partender.metrics.registration.RegistrationPage3Metrics;
import com.android.partender.ui.intro.CreateUserRequest;
import com.welmetro.core.network.Authorizer;

import java.util.regex.Pattern;

public class OnboardingPage3 {
    public final OnboardingActivity activity;

    @BindView(R.id.referral_edittext)
    public EditText mReferral;
    @BindView(R.id.mobilephone_edittext)
    public EditText mMobileNumber;
    @BindView(R.id.demo_requested)
    public SwitchCompat mRequestDemo;

    /**
     * The pattern is compiled once in the constructor, is null until then, and is used only by
     * goToNext.
     */
    public Pattern phonePattern = null;

    public OnboardingPage3(OnboardingActivity activity) {
        this.activity = activity;

        // Phone number: optional country code, area code, exchange, line number and optional "x" extension
        phonePattern = Pattern.compile("^\\s*(?:\\+?(\\d{1,3}))?[-. (]*(\\d{3})[-. )]*(\\d{3})[-. ]*(\\d{4})(?: *x(\\d+))?\\s*$");

        // This binds the three fields from activity.mPage3 and must come before the listener
        // setup, which needs mMobileNumber.
        ButterKnife.bind(this, activity.mPage3);

        mMobileNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                                    @Override
                                                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                                                        // Only the 'go' action submits the page, and other
                                                        // actions return false so the default handling
                                                        // applies.
                                                        if (actionId == EditorInfo.IME_ACTION_GO) {
                                                            goToNext();
                                                            return true;
                                                        }
                                                        return false;
                                                    }
                                                }
        );
    }

    @OnClick(R.id.finishedRegistration)
    public void goToNext() {
        RegistrationPage3Metrics.Next();
        // Both values are trimmed, so input made only of spaces counts as empty and the stored
        // values have no surrounding whitespace.
        String referral = mReferral.getText().toString().trim();
        String mobile = mMobileNumber.getText().toString().trim();
        if (TextUtils.isEmpty(referral)) {
            RegistrationPage3Metrics.ErrorReferral(referral);
            mReferral.setError(activity.getString(R.string.non_empty_error));
            mReferral.requestFocus();
            return;
        }
        // An empty number gets non_empty_error, and a non-empty number that fails the pattern gets
        // bad_phone_number_error.
        if (TextUtils.isEmpty(mobile)) {
            RegistrationPage3Metrics.ErrorPhone(mobile);
            mMobileNumber.setError(activity.getString(R.string.non_empty_error));
            mMobileNumber.requestFocus();
            return;
        }
        // The pattern is anchored at both ends, so find must cover the whole trimmed string. For
        // example, '+1 (555) 123-4567 x12' matches with groups 1, 555, 123, 4567 and 12.
        // '555-1234' fails, because groups of 3, 3 and 4 digits are required.
        if (!phonePattern.matcher(mobile).find()) {
            RegistrationPage3Metrics.ErrorPhone(mobile);
            mMobileNumber.setError(activity.getString(R.string.bad_phone_number_error));
            mMobileNumber.requestFocus();
            return;
        }
        CreateUserRequest.CreateUserHolder holder = CreateUserRequest.getUserHolder();
        holder.referral = referral;
        holder.phone = mobile;
        holder.demoRequested = mRequestDemo.isChecked();
        // The progress overlay is shown before the task starts, and nothing in this class hides it
        // again.
        activity.mProgessLabel.setText(R.string.label_creating_account);
        activity.mProgressContainer.setVisibility(View.VISIBLE);
        // A new task is created on every call, because an AsyncTask instance can execute only
        // once.
        new CreateAccountTask().execute();
    }

    public class CreateAccountTask extends AsyncTask<Void, Void, Authorizer.CreateAccountResponse> {

        /**
         * The holder is captured when goToNext constructs the task, and onPostExecute reads the
         * email and names from it.
         */
        public final CreateUserRequest.CreateUserHolder userHolder = CreateUserRequest.getUserHolder();

        @Override
        public Authorizer.CreateAccountResponse doInBackground(Void... voids) {
            // This runs on a background thread, and AsyncTask delivers its return value to
            // onPostExecute on the main thread.
            return CreateUserRequest.createUser(activity.authorizer);
        }

        @Override
        public void onPostExecute(Authorizer.CreateAccountResponse response) {
            // When the activity is not resumed, the response is stored in pendingResponse instead
            // of being delivered now.
            if (activity.isActivityResumed()) {
                // The exit metric and the alias call happen only on success, but userCreated
                // receives every response, including failures.
                if (response == Authorizer.CreateAccountResponse.success) {
                    RegistrationPage3Metrics.Exited();
                    Base.doAlias(userHolder.email, userHolder.firstName, userHolder.lastName);
                }
                activity.userCreated(response);
            } else {
                activity.pendingResponse = response;
            }
        }
    }
}
