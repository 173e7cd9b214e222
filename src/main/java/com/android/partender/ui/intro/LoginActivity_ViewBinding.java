/*
 * Connects LoginActivity's view fields and its two buttons to the layout, then undoes all of it in
 * unbind. The constructor looks up every view under the given root, and the one-argument form uses
 * the activity's decor view. findRequiredView and findRequiredViewAsType throw when a view is
 * absent, and the typed form also throws when the view has the wrong type. The button views are
 * kept in fields so unbind can remove their listeners.
 */
package com.android.partender.ui.intro;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.partender.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  public View signInButtonView;

  public View forgotPasswordButtonView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mLoginFormView = Utils.findRequiredView(source, R.id.login_form, "field 'mLoginFormView'");
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", EditText.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.login_progress, "field 'mProgressView'");
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailView'", AutoCompleteTextView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.build_version, "field 'mVersion'", TextView.class);
    target.mCopyrightText = Utils.findRequiredViewAsType(source, R.id.copyrightTextId, "field 'mCopyrightText'", TextView.class);
    target.mTermsText = Utils.findRequiredViewAsType(source, R.id.termsTextId, "field 'mTermsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.email_sign_in_button, "method 'signInButtonClicked'");
    signInButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run its
    // re-enable step after the first one. A quick double tap on sign in therefore calls
    // signInButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotpassword_button, "method 'forgotPasswordButtonClicked'");
    forgotPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws here, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginFormView = null;
    target.mPasswordView = null;
    target.mProgressView = null;
    target.mEmailView = null;
    target.mVersion = null;
    target.mCopyrightText = null;
    target.mTermsText = null;

    // The listeners capture target and would keep calling into the activity, so they are removed
    // along with the field references.
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
    forgotPasswordButtonView.setOnClickListener(null);
    forgotPasswordButtonView = null;
  }
}
