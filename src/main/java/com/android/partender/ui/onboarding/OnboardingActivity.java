/*
 * Runs a three-card sign-up flow. It builds an OnboardingAnimator and three page controllers over
 * the bound card views, restores the shown page from saved state, and reports the account-creation
 * result. The animator owns currentPage, which is saved here and read back in onCreate. The page
 * objects reach back through the public fields (httpClient, mProgressContainer, page2, animator)
 * to share views and state. While mProgressContainer is visible a request is running.
 */
package com.android.partender.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.ui.bar.EstabLoaderActivity;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.ui.intro.IntroActivity;
import com.android.partender.utils.AndroidAnimUtils;
import com.android.partender.utils.AndroidUtils;
import com.welmetro.core.network.Authorizer;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Inject;

public class OnboardingActivity extends WelmetroActivity {
    public static final String PAGE_KEY = "com.welmetro.onboarding.PAGE_KEY";

    /**
     * Starts the activity from the intro screen, then applies the right-hand slide transition.
     */
    public static void start(IntroActivity introActivity) {
        Intent intent = new Intent(introActivity, OnboardingActivity.class);
        introActivity.startActivity(intent);
        AndroidAnimUtils.ActivityTransitionRight(introActivity);
    }

    @BindView(R.id.root)
    public View mViewRoot;
    @BindView(R.id.progress_container)
    public View mProgressContainer;
    @BindView(R.id.progress_spinner_label)
    public TextView mProgessLabel;
    @BindView(R.id.page1)
    public CardView mPage1;
    @BindView(R.id.page2)
    public CardView mPage2;
    @BindView(R.id.page3)
    public CardView mPage3;

    @Inject public Authorizer authorizer;
    @Inject public OkHttpClient httpClient;
    public OnboardingAnimator animator;
    public OnboardingPage1 page1;
    public OnboardingPage2 page2;
    public OnboardingPage3 page3;
    public Authorizer.CreateAccountResponse pendingResponse;

    @Override
    public void onBackPressed() {
        // Back is ignored while the progress overlay is shown, so the user cannot leave
        // mid-request. goBack returns false only on page 1, and then the activity finishes with
        // the left transition.
        if (mProgressContainer.getVisibility() == View.GONE) {
            if (!animator.goBack()) {
                super.onBackPressed();
                AndroidAnimUtils.ActivityTransitionLeft(this);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setParContentView(R.layout.activity_onboarding);
        PartenderApplication.inject(this);
        // Page 1 is the default; a PAGE_KEY saved by onSaveInstanceState overrides it after
        // recreation.
        int pageIndex = 1;
        if (savedInstanceState != null) {
            pageIndex = savedInstanceState.getInt(PAGE_KEY, pageIndex);
        }

        // The animator binds to mViewRoot and the pages bind to mPage1..mPage3, so those views
        // must already be bound here. Page 1's keyboard listener reaches page2 only when it fires
        // later, so creating page1 before page2 is fine.
        animator = new OnboardingAnimator(this, pageIndex);
        page1 = new OnboardingPage1(this);
        page2 = new OnboardingPage2(this);
        page3 = new OnboardingPage3(this);

        page1.mFirstNameEditText.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A held response is handled once on resume and then cleared, so it is not delivered
        // twice.
        if (pendingResponse != null) {
            userCreated(pendingResponse);
            pendingResponse = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PAGE_KEY, animator.currentPage);
    }

    /**
     * A null errorMessage (ordinal 0) means success and opens EstabLoaderActivity. Any other value
     * toasts a message and hides the overlay, which also lets back presses work again. Reordering
     * the enum's constants would change which message each response gets, and every ordinal above
     * 3 falls to internal_error.
     */
    public void userCreated(Authorizer.CreateAccountResponse response) {
        String errorMessage;
        // Mapped by the response's position in its enum
        switch (response.ordinal()) {
            case 0:
                errorMessage = null;
                break;
            case 1:
                errorMessage = getString(R.string.limited_connectivity_timeout);
                break;
            case 2:
                errorMessage = getString(R.string.password_email_error);
                break;
            case 3:
                errorMessage = getString(R.string.error_email_in_use);
                break;
            default:
                errorMessage = getString(R.string.internal_error);
                break;
        }
        if (errorMessage == null) {
            EstabLoaderActivity.start(this);
        } else {
            AndroidUtils.toast(this, errorMessage);
            mProgressContainer.setVisibility(View.GONE);
        }
    }
}
