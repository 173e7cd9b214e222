/*
 * Shows the login form, checks the entered email and password, and runs an authorization request
 * whose outcome either routes the user onward or shows an error. The activity is itself the
 * Observer of that request: onNext stores the response in pendingResponse, and onCompleted or
 * onError hand it to handleLoginResponse on the main thread. If the activity is not resumed at
 * that point, the response waits in pendingResponse and onResume replays it. A non-null
 * loginSubscription tells onResume that a request is still running. The email from the last
 * successful login is saved to preferences, and onCreate prefills it.
 */
package com.android.partender.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.metrics.Base;
import com.android.partender.metrics.LoginActivityMetrics;
import com.android.partender.ui.bar.EstabLoaderActivity;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.utils.AndroidAnimUtils;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.ParPrefUtils;
import com.google.common.base.Optional;
import com.welmetro.core.log.Log;
import com.welmetro.core.network.Authorizer;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LoginActivity extends WelmetroActivity
        implements TextView.OnEditorActionListener, Observer<Authorizer.LoginResponse> {

    @Inject
    public Log                      log;
    @Inject
    public Authorizer               authorizer;

    @OnClick(R.id.email_sign_in_button)
    public void signInButtonClicked() {
        // Both field errors are cleared first so that only the current attempt's problem is shown.
        // The email fails if it is empty or does not match Patterns.EMAIL_ADDRESS, and both cases
        // get the same non-empty message. For example, an empty email goes straight to the email
        // error, while a valid address with a blank password gets the password error instead.
        LoginActivityMetrics.LoginButtonPressed();
        String email = this.mEmailView.getText().toString();
        this.mEmailView.setError(null);
        String password = this.mPasswordView.getText().toString();
        this.mPasswordView.setError(null);

        // Log in with my set creds
        if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            if (TextUtils.isEmpty(password)) {
                LoginActivityMetrics.PasswordError();
                this.mPasswordView.setError(getString(R.string.non_empty_error));
                this.mPasswordView.requestFocus();
            } else {
                // If I made it here, I'm good to authorize and then route into the
                // areas of establishment
                this.setLoadingState(true);

                // Storing the subscription lets onResume keep the progress view up while the
                // request runs and lets onDestroy cancel it. Results come back on the main thread
                // because handleLoginResponse updates views.
                this.loginSubscription = this.authorizer.authorize(email, password)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this);
            }
        } else {
            LoginActivityMetrics.EmailError(email);
            this.mEmailView.setError(getString(R.string.non_empty_error));
            this.mEmailView.requestFocus();
        }
    }

    @OnClick(R.id.forgotpassword_button)
    public void forgotPasswordButtonClicked() {
        LoginActivityMetrics.ForgotPasswordButtonPressed();
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        this.startActivity(intent);
    }

    @BindView(R.id.login_form) public View mLoginFormView;
    @BindView(R.id.password) public EditText mPasswordView;
    @BindView(R.id.login_progress) public View mProgressView;
    @BindView(R.id.email) public AutoCompleteTextView mEmailView;

    @BindView(R.id.build_version) public TextView mVersion;
    @BindView(R.id.copyrightTextId) public TextView mCopyrightText;
    @BindView(R.id.termsTextId) public TextView mTermsText;

    /**
     * Static, so it is shared by every LoginActivity instance. Within this class it is only ever
     * set to false, in onCreate, once a saved username is found.
     */
    public static boolean  first = true;
    /**
     * Non-null only while an authorization request is in flight. handleLoginResponse and onDestroy
     * set it back to null.
     */
    public Subscription    loginSubscription;
    /**
     * Holds a response that came in through onNext, or that arrived while the activity was not
     * resumed, until handleLoginResponse consumes it.
     */
    public Authorizer.LoginResponse pendingResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setParContentView(R.layout.login_activity);
        PartenderApplication.inject(this);

        this.mVersion.setText(this.getString(R.string.build_version, "1.5.0", Integer.valueOf(62)));
        this.mCopyrightText.setText(this.getString(R.string.copyright_long, AndroidUtils.getCurrentYear()));
        this.mTermsText.setMovementMethod(LinkMovementMethod.getInstance());

        // Wait for IME commands
        this.mPasswordView.setOnEditorActionListener(LoginActivity.this);

        // If I can indeed authorize into the system,
        Optional<Authorizer.LoadAuthorizationResponse> response = this.authorizer.isAuthorized();
        // An already authorized session skips the form and goes to LoadActivity. Execution still
        // continues through the rest of onCreate.
        if (response.isPresent()
                && response.get() == Authorizer.LoadAuthorizationResponse.authorized) {
            this.finish();
            LoadActivity.start(this);
        }

        // Grab out the last username that I used and set it as default text
        String lastUsername = ParPrefUtils.getValueFromPreference(
                this.getApplicationContext(),
                "last_login_user");
        // handleLoginResponse writes this same key on success, so after any successful login the
        // email is prefilled and focus moves to the password field.
        if (lastUsername != null) {
            LoginActivity.first = false;
            this.mEmailView.setText(lastUsername);
            this.mPasswordView.requestFocus();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // Only the Done action submits the form. Returning false for any other action leaves it to
        // the text view's default handling.
        if (id == EditorInfo.IME_ACTION_DONE) {
            this.signInButtonClicked();
            return true;
        }
        return false;
    }

    /** Make all of the loading stuff vanish as needed */
    public final void setLoadingState(final boolean isVisible) {
        // true hides the form and keyboard and shows the progress view; false restores the form.
        // The keyboard is hidden only when entering the loading state.
        if (isVisible) {
            AndroidUtils.hideSoftKeyboard(this, this.mPasswordView);
        }
        this.mLoginFormView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        this.mProgressView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        // Monitor my usage of the login screen
        super.onResume();
        LoginActivityMetrics.Entered();

        // If I'm currently doing a login, treat this as the network request
        if (null != this.loginSubscription) {
            // A request that is still running when the activity comes back keeps the form hidden.
            this.setLoadingState(true);
        } else {
            // Pull any pending response back so I can complete the routing properly as
            // an Activity again. Doing this in the observer directly will prevent any
            // routing if the activity is paused between calls
            if (null != this.pendingResponse) {
                this.handleLoginResponse(this.pendingResponse);
                // Otherwise, I'm some version of unauthorized
            } else {
                this.setLoadingState(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LoginActivityMetrics.Exited();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops any later callback, so handleLoginResponse is not reached after the
        // activity is destroyed.
        if (null != this.loginSubscription) {
            this.loginSubscription.unsubscribe();
            this.loginSubscription = null;
        }
        super.onDestroy();
    }

    /**
     * Only records the response. Routing waits for onCompleted, so it happens once the stream has
     * finished.
     */
    @Override
    public void onNext(Authorizer.LoginResponse response) {
        // One is enough. If I got this, it was a network response
        this.pendingResponse = response;
    }

    /**
     * A failed request is handled like an errorUnknown response: the generic message is shown and
     * the form is restored.
     */
    @Override
    public void onError(Throwable throwable) {
        // Treat this as if I had an unknown error
        this.handleLoginResponse(Authorizer.LoginResponse.errorUnknown);
    }

    @Override
    public void onCompleted() {
        this.handleLoginResponse(this.pendingResponse);
    }

    /**
     * Handle a login response
     */
    public final void handleLoginResponse(Authorizer.LoginResponse response) {
        AndroidUtils.isOnMainThread();
        // Clearing this first means onResume stops treating the request as running, whether the
        // response is handled now or deferred.
        this.loginSubscription = null;
        // If we're in the background, return and we'll handle it after we come back
        if (!this.isActivityResumed()) {
            // onResume later replays a deferred response through this same method.
            this.pendingResponse = response;
            return;
        }
        // Cleared before handling, so a later resume does not replay the same response.
        this.pendingResponse = null;
        String error = null;
        // Only success leaves error null. Every other value picks a message, and default covers
        // any response not listed.
        switch (response) {
            // Null since there's no error
            case success:
                error = null;
                // Saves the email that onCreate prefills next time.
                ParPrefUtils.saveIntoPreference(
                        this.getApplicationContext(),
                        "last_login_user",
                        this.mEmailView.getText().toString());
                // Store my most recent login for metrics
                Base.doLogin(this.mEmailView.getText().toString());
                break;
            case errorNotFounUserVenue:
                error = "Your username is not associated with a Venue. Please contact support@company.example .";
                break;
            case errorIncorrectUserNameOrPassword:
                error = getString(R.string.password_email_error);
                break;
            case errorUnknown:
                error = getString(R.string.internal_error);
                break;
            case errorNoInternet:
                error = getString(R.string.limited_connectivity_timeout);
                break;
            default:
                error = this.getString(R.string.password_email_error);
                break;
        }
        // Success moves on to EstabLoaderActivity. Any error is shown as a toast and the form
        // comes back so the user can retry.
        if (error == null) {
            EstabLoaderActivity.start(this);
        } else {
            AndroidUtils.toast(this, error);
            setLoadingState(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AndroidAnimUtils.ActivityTransitionRight(this);
    }

    /**
     * Starts LoginActivity without finishing the caller, so a back press returns to it, with
     * onBackPressed playing the opposite slide.
     */
    public static void start(WelmetroActivity from) {
        Intent intent = new Intent(from, LoginActivity.class);
        from.startActivity(intent);
        AndroidAnimUtils.ActivityTransitionLeft(from);
    }
}
