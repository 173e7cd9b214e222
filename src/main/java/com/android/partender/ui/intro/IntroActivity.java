/*
 * Offers a signed-out user two buttons. Each records a metric and then opens the next screen on
 * top of this one. Entering and leaving this screen are counted through onResume and onPause.
 */
package com.android.partender.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.partender.R;
import com.android.partender.metrics.IntroActivityMetrics;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.ui.onboarding.OnboardingActivity;
import com.android.partender.utils.AndroidAnimUtils;

/**
 * The screen a signed-out user lands on: log in, or sign up for a new account.
 */
public class IntroActivity extends WelmetroActivity {

    /**
     * Opens this screen and finishes the loader, so back from here leaves the app.
     */
    public static void start(LoadActivity loadActivity) {
        loadActivity.startActivity(new Intent(loadActivity, IntroActivity.class));
        AndroidAnimUtils.ActivityTransitionLeft(loadActivity);
        loadActivity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_activity);
        findViewById(R.id.intro_login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntroActivityMetrics.LoginButtonPressed();
                // This screen is not finished, so back from login returns here.
                LoginActivity.start(IntroActivity.this);
            }
        });
        findViewById(R.id.intro_signup_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntroActivityMetrics.SignupButtonPressed();
                // Sign-up goes through onboarding, which also leaves this screen in the back
                // stack.
                OnboardingActivity.start(IntroActivity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with IntroExited in onPause, so coming back from login or onboarding counts as a
        // new entry.
        IntroActivityMetrics.IntroEntered();
    }

    @Override
    public void onPause() {
        super.onPause();
        IntroActivityMetrics.IntroExited();
    }
}
