/*
 * Re-validates a user whose stored session needs recovery, then clears the emergency procedures
 * and closes. onCreate fills in the stored user's email and sends a network-only GET to the hello
 * URL through HelloRequestCallback, or finishes at once when no user is stored.
 * checkCurrentAuthFails probes the session info URL with the stored authorization, and
 * attemptSignIn runs a full re-login from the form; each success path calls
 * emergencyProcedures.clearAll() before finish(). showProgress swaps the form and the progress
 * view, and onBackPressed reads that visibility to block leaving mid-request.
 */
package com.android.partender.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.metrics.LoginActivityMetrics;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.utils.AndroidAnimUtils;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.FileUtils;
import com.android.partender.utils.IntentUtils;
import com.google.common.base.Optional;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.offline.OffSessionInfo;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.recovery.EmergencyProcedures;
import com.welmetro.netimpl.AuthorizerImpl;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import unnamed.HelloRequestCallback;

/**
 * active when the user has logged in before but the session needs recovery
 * offers to validate the user with a re-login
 * and on success clears the emergency procedures
 */
public class LoginRecoveryActivity extends WelmetroActivity {
  @Inject public Log logger;
  @Inject public Authorizer authorizer;
  @Inject public OkHttpClient httpClient;
  @Inject public EmergencyProcedures emergencyProcedures;
  @Inject @Named("hello") public String helloUrl;
  @Inject @Named("SESSION_INFO_URL") public String sessionInfoUrl;

  /**
   * The caller must pass non-null emergency information; it is attached to the intent through
   * IntentUtils before launch, and the upward transition is applied to the calling activity after
   * startActivity.
   */
  public static void start(WelmetroActivity activity, @NonNull EmergencyProcedures.EmergencyInformation emergencyInformation ) {
    Intent intent = new Intent(activity, LoginRecoveryActivity.class);
    IntentUtils.addSerializableToBundle(intent, emergencyInformation);
    activity.startActivity(intent);
    AndroidAnimUtils.ActivityTransitionUp(activity);
  }


  // region bind stuff
  @BindView(R.id.email)
  public AutoCompleteTextView mEmailView;
  @BindView(R.id.password)
  public EditText mPasswordView;
  @BindView(R.id.login_progress)
  public View mProgressView;
  @BindView(R.id.login_form)
  public View mLoginFormView;

  @OnClick(R.id.email_sign_in_button) public void attemptSignIn() {
    String email = mEmailView.getText().toString();
    {
      // Old errors are cleared on both fields before checking, so only the field that fails this
      // attempt shows a message.
      mEmailView.setError(null);
    }
    String password = mPasswordView.getText().toString();
    {
      mPasswordView.setError(null);
    }
    if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      LoginActivityMetrics.EmailError(email);
      mEmailView.setError(getString(R.string.non_empty_error));
      mEmailView.requestFocus();
    } else if (TextUtils.isEmpty(password)) {
      LoginActivityMetrics.PasswordError();
      mPasswordView.setError(getString(R.string.non_empty_error));
      mPasswordView.requestFocus();
    } else {
      // The form is hidden before the call so a second tap can't start another authorization; it
      // comes back only on a failure response.
      showProgress(true);
      // observeOn moves the callbacks to the main thread, which onNext needs because it touches
      // views and shows toasts.
      authorizer.authorize(email, password)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<Authorizer.LoginResponse>() {
            @Override
            public void onCompleted() {
              // no action needed
            }

            @Override
            public void onError(Throwable e) {
              // A stream error closes the screen without clearing the emergency procedures, while
              // a failure response keeps the form open instead.
              finish();
            }

            @Override
            public void onNext(Authorizer.LoginResponse response) {
              String.format("Login request complete %s", response);
              // failReason stays null only for success: success leaves it null,
              // TextUtils.isEmpty(null) is true, so the procedures are cleared;
              // errorNotFounUserVenue gets the same message as a wrong password, and any unlisted
              // value falls to the internal error text.
              String failReason = null;
              switch (response) {
                case success:
                  break;
                case errorNoInternet:
                  failReason = getString(R.string.limited_connectivity_timeout);
                  break;
                case errorIncorrectUserNameOrPassword:
                case errorNotFounUserVenue:
                  failReason = getString(R.string.password_email_error);
                  break;
                case errorUnknown:
                default:
                  failReason = getString(R.string.internal_error);
                  break;
              }

              if (TextUtils.isEmpty(failReason)) {
                emergencyProcedures.clearAll();
                finish();
              } else {
                AndroidUtils.toast(LoginRecoveryActivity.this, failReason);

                // Restoring the form also re-enables back, since onBackPressed checks the progress
                // view.
                showProgress(false);
              }
            }

          });


    }


  }



  /**
   * Shows the progress UI and hides the login form.
   */
  public final void showProgress(final boolean show) {
    // hide keyboard while loading
    if (show) {
      AndroidUtils.hideSoftKeyboard(this, mPasswordView);}
    // The form and the progress view get opposite visibilities on every call, so exactly one is
    // shown; the keyboard is hidden only when progress is shown.
    mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
    mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  /**
   * While progress is visible the press is swallowed, so the user can't leave with a request in
   * flight.
   */
  @Override public void onBackPressed() {
    // block back while progress is showing
    if (mProgressView.getVisibility()!= View.VISIBLE)
    super.onBackPressed();
  }

// endregion bind stuff








  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must run before authorizer, httpClient and helloUrl are read below.
    PartenderApplication.inject(this);
    setParContentView( R.layout.login_recovery_activity);
    //does not allow to interrupt
    setFinishOnTouchOutside(false);





    // pre-populate login data if possible
    Optional<OffSessionInfo> curUser = authorizer.getCurUser();
    // With no stored user there is nothing to recover, so the screen closes straight away.
    if (curUser.isPresent()) {
      OffSessionInfo offSessionInfo = curUser.get();
      mEmailView.setText(offSessionInfo.email);

      // Progress stays up, blocking back, until a later call hides it or the screen finishes.
      showProgress(true);
      // FORCE_NETWORK skips the HTTP cache, so a cached reply can't stand in for a live server
      // response.
      Request request = new Request.Builder()
          .get()
          .url(helloUrl)
          .cacheControl(CacheControl.FORCE_NETWORK)
          .build();
      httpClient.newCall(request).enqueue(new HelloRequestCallback(this));
    } else {
      finish();
    }

  }









  public static final int defaultCode = 0;

  /**
   * validate current auth
   */
  public void checkCurrentAuthFails() {

    Map<String, String> authorization = authorizer.getAuthorization();
    // Only a map of exactly three entries is sent; any other size, e.g. two entries, makes no
    // request and just reveals the form for a manual login.
    if (authorization.size() != 3) {
      String s = "Error with current auth map : " + authorization;
      showProgress(false);

    } else {
      Request.Builder builder = new Request.Builder()
          .get()
          .url(sessionInfoUrl)
          .cacheControl(CacheControl.FORCE_NETWORK);
      // The stored authorization entries are put onto the builder by AuthorizerImpl before
      // build().
      AuthorizerImpl.addAuthorization(authorization, builder);
      Request request = builder.build();

      // OkHttp runs these callbacks off the main thread, so the view changes inside are posted
      // through mLoginFormView.
      httpClient.newCall(request).enqueue(new Callback() {
        @Override public void onFailure(Request request, IOException e) {
          finish();
        }

        @Override public void onResponse(Response response) {
          // The body is closed before the status is checked, since only the code is used.
          FileUtils.closeCloseable(response.body());
          if (!response.isSuccessful()) {
            // A 401 or 403 means the stored credentials were refused, so the form is shown for a
            // re-login; any other non-2xx status, such as 500, closes the screen, as does an I/O
            // failure.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED || response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
              mLoginFormView.post(new Runnable() {
                @Override public void run() {
                  AndroidUtils.toast(LoginRecoveryActivity.this, getString(R.string.authentication_issue));
                  showProgress(false);
                }
              });
            } else {
              String.format("auth check returned %s unexpected value", response.code());
              finish();
            }
          } else {
            // A 2xx reply shows the stored session still works, so recovery completes without
            // asking for the password.
            emergencyProcedures.clearAll();
            finish();
          }
        }
      });
    }
  }






}
