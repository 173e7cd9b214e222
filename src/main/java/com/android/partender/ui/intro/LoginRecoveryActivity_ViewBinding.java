/*
 * ButterKnife binding that wires LoginRecoveryActivity's four view fields and its sign-in click
 * handler to views found by id under a root view, and undoes that in unbind. The one-argument
 * constructor uses the window's decor view as the root. Each lookup is required, so a layout
 * lacking one of the ids fails at bind time with a message naming the field or method.
 */
package com.android.partender.ui.intro;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.partender.R;

public class LoginRecoveryActivity_ViewBinding implements Unbinder {
  public LoginRecoveryActivity target;

  public View emailSignInButton;

  @UiThread
  public LoginRecoveryActivity_ViewBinding(LoginRecoveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginRecoveryActivity_ViewBinding(final LoginRecoveryActivity target, View source) {
    this.target = target;

    View view;
    target.mLoginFormView = Utils.findRequiredView(source, R.id.login_form, "field 'mLoginFormView'");
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", EditText.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.login_progress, "field 'mProgressView'");
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailView'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.email_sign_in_button, "method 'attemptSignIn'");
    emailSignInButton = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap calls
    // attemptSignIn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.attemptSignIn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRecoveryActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginFormView = null;
    target.mPasswordView = null;
    target.mProgressView = null;
    target.mEmailView = null;

    // The listener is removed because it holds a reference to the target activity.
    emailSignInButton.setOnClickListener(null);
    emailSignInButton = null;
  }
}
