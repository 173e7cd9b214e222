/*
 * Drives the stacked-card transitions between the three onboarding pages and tracks which page is
 * shown. Card positions are measured once, after page 1 is laid out, and every animation reuses
 * those values. The front card sits at page1X/page1Y at full width, and each card behind it is
 * raised by pageOffset and narrowed by 10%. Moving forward slides the front card off to the left
 * and brings the next card forward, and goBack reverses that. Each page change also reports exit
 * and entry to the registration metrics.
 */
package com.android.partender.ui.onboarding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.cardview.widget.CardView;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.partender.R;
import com.android.partender.metrics.registration.RegistrationPage1Metrics;
import com.android.partender.metrics.registration.RegistrationPage2Metrics;
import com.android.partender.metrics.registration.RegistrationPage3Metrics;

public class OnboardingAnimator {
    public final OnboardingActivity activity;
    @BindView(R.id.page1) public CardView mPage1;
    @BindView(R.id.page2) public CardView mPage2;
    @BindView(R.id.page3) public CardView mPage3;
    /**
     * Holds 1, 2 or 3; the activity saves it and passes it back into the constructor after
     * recreation.
     */
    public int currentPage = 1;
    public float page1Width;
    public float page1X;
    public float pageOffset;
    public float page1Y;
    /**
     * Guards layoutPages so measuring and the initial placement happen only once, whichever path
     * calls it first.
     */
    public volatile boolean laidOut = false;

    public OnboardingAnimator(OnboardingActivity activity, int pageIndex) {
        this.activity = activity;
        this.currentPage = pageIndex;
        ButterKnife.bind(this, activity.mViewRoot);

        activity.getResources().getColor(R.color.background);
        activity.getResources().getColor(R.color.background_darker);
        activity.getResources().getColor(R.color.background_darkerest);

        // A zero width means page 1 has not been measured yet, so layout waits for the first
        // global layout pass. The listener removes itself after running, so it fires only once.
        if (mPage1.getWidth() == 0) {
            mPage1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layoutPages();

                    mPage1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            layoutPages();
        }
    }

    /**
     * ShiftY and Stretch animate y or scaleX between two values over 300 ms with the same
     * interpolator as the pivot animations, so all parts of a transition finish together.
     */
    public static ObjectAnimator ShiftY(View view, float start, float end) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "y", start, end);
        animator1.setInterpolator(new FastOutLinearInInterpolator());
        animator1.setDuration(300);
        return animator1;
    }

    public static ObjectAnimator Stretch(View view, float start, float end) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", start, end);
        animator.setInterpolator(new FastOutLinearInInterpolator());
        animator.setDuration(300);
        return animator;
    }

    public ObjectAnimator PivotIn(View view) {
        // Slides the view from x = -page1Width, where a card of page-1 width lies fully past the
        // left edge, to the front card's x. PivotOut runs the same path in reverse.
        ObjectAnimator animator0 = ObjectAnimator.ofFloat(view, "x", -page1Width, page1X);
        animator0.setInterpolator(new FastOutLinearInInterpolator());
        animator0.setDuration(300);
        return animator0;
    }

    public ObjectAnimator PivotOut(View view) {
        ObjectAnimator animator0 = ObjectAnimator.ofFloat(view, "x", page1X, -page1Width);
        animator0.setInterpolator(new FastOutLinearInInterpolator());
        animator0.setDuration(300);
        return animator0;
    }

    public final void layoutPages() {
        if (laidOut) {
            return;
        }
        laidOut = true;
        page1Width = mPage1.getWidth();
        float page1Height = mPage1.getHeight();
        // Centring the pivot makes page 2's scaleX shrink it equally on both sides.
        mPage2.setPivotX(page1Width / 2.0f);
        mPage2.setPivotY(page1Height / 2.0f);
        page1Y = mPage1.getY();
        page1X = mPage1.getX();
        // Example: a 400 px tall card gives pageOffset 20. Page 2 then sits 20 px and page 3 sits
        // 40 px above page 1, at 90% and 80% width, peeking out behind it.
        pageOffset = 0.05F * page1Height;
        mPage2.setY(page1Y - pageOffset);
        mPage3.setY(page1Y - pageOffset - pageOffset);
        mPage2.setScaleX(0.9f);
        mPage3.setScaleX(0.8f);

        if (currentPage == 1) {
            RegistrationPage1Metrics.Entered();
        } else if (currentPage == 2){
            // A restored page 2 is reached by running the normal forward animation from the
            // stacked layout.
            gotToPage2();
        } else if (currentPage == 3){
            currentPage = 2;
            gotToPage2();
        }
    }

    /**
     * Returns true when it animated one page back, and false on page 1, which tells the activity
     * to finish instead. From page 2 it undoes gotToPage2 exactly. From page 3 it brings page 2
     * back in and pushes page 3 behind it, leaving page 1 off screen.
     */
    public boolean goBack() {
        if (currentPage == 2) {
            RegistrationPage2Metrics.Exited();
            RegistrationPage1Metrics.Entered();
            currentPage = 1;

            ObjectAnimator animator1 = PivotIn(mPage1);
            ObjectAnimator animator2 = Stretch(mPage2, 1.0F, 0.90F);
            ObjectAnimator animator3 = Stretch(mPage3, 0.90F, 0.80F);
            ObjectAnimator animator4 = ShiftY(mPage2, page1Y, page1Y - pageOffset);
            ObjectAnimator animator5 = ShiftY(mPage3, page1Y - pageOffset, page1Y - pageOffset - pageOffset);
            // The page-2 control is turned off while page 2 is not in front; OnboardingPage1 turns
            // it on again before moving forward.
            activity.page2.mInventoryFrequency.setEnabled(false);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(animator1, animator2, animator3, animator4, animator5);
            set.start();
            return true;
        } else if (currentPage == 3) {
            RegistrationPage3Metrics.Exited();
            RegistrationPage2Metrics.Entered();
            currentPage = 2;

            ObjectAnimator animator1 = PivotIn(mPage2);
            ObjectAnimator animator2 = Stretch(mPage3, 1.0F, 0.90F);
            ObjectAnimator animator3 = ShiftY(mPage3, page1Y, page1Y - pageOffset);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(animator1, animator2, animator3);
            set.start();
            return true;
        }
        return false;
    }

    /**
     * Moves every card one place forward: page 1 slides out, page 2 takes the front position at
     * full width, and page 3 takes the second position.
     */
    public void gotToPage2() {
        RegistrationPage1Metrics.Exited();
        RegistrationPage2Metrics.Entered();

        currentPage = 2;
        ObjectAnimator animator1 = PivotOut(mPage1);
        ObjectAnimator animator2 = Stretch(mPage2, 0.9F, 1.0F);
        ObjectAnimator animator3 = Stretch(mPage3, 0.8F, 0.9F);
        ObjectAnimator animator4 = ShiftY(mPage2, page1Y - pageOffset, page1Y);
        ObjectAnimator animator5 = ShiftY(mPage3, page1Y - pageOffset - pageOffset, page1Y - pageOffset);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2, animator3, animator4, animator5);
        set.start();
    }

    /**
     * Second forward step: page 2 slides out and page 3 takes the front position, while page 1 is
     * already off screen from the first step.
     */
    public void gotoToPage3() {
        RegistrationPage2Metrics.Exited();
        RegistrationPage3Metrics.Entered();
        currentPage = 3;
        ObjectAnimator animator1 = PivotOut(mPage2);
        ObjectAnimator animator2 = Stretch(mPage3, 0.9F, 1.0F);
        ObjectAnimator animator3 = ShiftY(mPage3, page1Y - pageOffset, page1Y);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2, animator3);
        set.start();
    }

}
