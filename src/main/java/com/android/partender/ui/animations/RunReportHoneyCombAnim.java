/*
 * Drives the run-report screen through its stages by cross-fading, bouncing and spinning the view
 * fields inherited from the base class. reportPrechecks starts an endless spinner and then calls
 * pCheckForInternet. hasInternet and queueCheckComplete bounce in the two pre-check marks.
 * showReportInProgress then calls pStartReportRequest once the second report check has bounced in.
 * Each of the four outcome methods (noInternet, connection issue, failure, success) fades to a
 * final layout and calls stopSpin when one of its fades ends. The static helpers change a view's
 * visibility, alpha or scale as soon as they are called, not when the animator starts.
 */
package com.android.partender.ui.animations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import com.android.partender.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class RunReportHoneyCombAnim extends RunReportBaseAnim {


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public RunReportHoneyCombAnim(View view) {
        super(view);
    }


    /**
     * Rotation animator started by reportPrechecks; it stays null when no spin is running, and
     * stopSpin both cancels and clears it.
     */
    public ObjectAnimator spinAnimator;
    /**
     * Milliseconds per full turn of the spinner, so it turns once a second.
     */
    public static final int SPIN_SPEED = 1000;

    /**
     * Duration in milliseconds of each scale animation built by bounceIn.
     */
    public static final int BOUNCE = 800;
    /**
     * Duration in milliseconds of every fade built by fadeTo and fadeOut.
     */
    public static final int BASE = 500;

    /**
     * The null check lets several end listeners call this one after another; only the first call
     * cancels anything, and later calls do nothing.
     */
    public static void stopSpin(RunReportHoneyCombAnim obj) {
        if (null != obj.spinAnimator) {
            obj.spinAnimator.cancel();
            obj.spinAnimator = null;
        }
    }

    /**
     * Same result as fadeInSimple: a 500 ms linear fade from 0 to full opacity.
     */
    public static ObjectAnimator fadeInView(View v) {
        return fadeTo(v, 1f);
    }

    /**
     * Builds, without starting, a set that scales the view from 0 to 1 on both axes at once over
     * BOUNCE ms. The OvershootInterpolator carries the scale slightly past 1 before it settles
     * back.
     */
    public static AnimatorSet bounceIn(View v) {
        v.setVisibility(View.VISIBLE);
        v.setAlpha(1);

        final int width = v.getMeasuredWidth();
        final int height = v.getMeasuredHeight();

        // The pivot comes from the measured size with integer division, so a 101-pixel-wide view
        // gets pivot 50. A view not yet measured has pivot 0 and grows from its top-left corner.
        v.setPivotX(width / 2);
        v.setPivotY(height / 2);
        // The scale is zeroed now so the view does not show at full size before the returned set
        // is started.
        v.setScaleY(0);
        v.setScaleX(0);

        ObjectAnimator bounceAnim = null;

        bounceAnim = ObjectAnimator.ofFloat(v, "scaleX", new float[] {0f, 1f});
        bounceAnim.setDuration(BOUNCE);
        bounceAnim.setInterpolator(new OvershootInterpolator());

        final ObjectAnimator bounceYAnim = ObjectAnimator.ofFloat(v, "scaleY", new float[] {0f, 1f});
        bounceYAnim.setDuration(BOUNCE);
        bounceYAnim.setInterpolator(new OvershootInterpolator());
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(bounceAnim, bounceYAnim);
        return set;
    }
    public static ObjectAnimator fadeInSimple(View v) {
        return fadeTo(v, 1);
    }

    /**
     * The view becomes visible and fully transparent right away, and the fade always starts from 0
     * even if the view was partly shown. For example, fadeTo(v, 0.2f) runs 0 to 0.2 over 500 ms.
     */
    public static ObjectAnimator fadeTo(View v, float alpha) {
        v.setVisibility(View.VISIBLE);
        v.setAlpha(0f);

        final ObjectAnimator anim = ObjectAnimator.ofFloat(v, "alpha", new float[] {0f, alpha});
        anim.setDuration(BASE);
        anim.setInterpolator(new LinearInterpolator());

        return anim;
    }

    /**
     * The view is left VISIBLE at alpha 0, not hidden, so it still takes up its place in the
     * layout.
     */
    public static ObjectAnimator fadeOut(View v) {
        v.setVisibility(View.VISIBLE);
        v.setAlpha(1);

        final ObjectAnimator anim = ObjectAnimator.ofFloat(v, "alpha", new float[] {1, 0f});
        anim.setDuration(BASE);
        anim.setInterpolator(new LinearInterpolator());

        return anim;
    }

    @Override
    public void hasInternet() {
        final AnimatorSet set = bounceIn(mPreCheckOne);
        set.addListener(new EndAnimListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the first pre-check mark has finished bouncing in, the base class carries
                // on to the queue check.
                pCheckQueueEmpty();
            }
        });
        set.start();
    }

    @Override
    public void noInternet() {
        // The texts and image are swapped before the fades start. The fade-ins begin from alpha 0,
        // so the change is never seen on screen.
        mFinishedText.setText(R.string.label_sync_failed);
        mTitle1.setText(R.string.title_sync_failed);
        mBigImage1.setImageResource(R.drawable.nosignal);

        final ObjectAnimator fadeOutTitle2 = fadeOut(mTitle2);
        final ObjectAnimator fadeInTitle1 = fadeInSimple(mTitle1);
        final ObjectAnimator fadeOutCheckOne = fadeOut(mPreCheckOneContainer);
        final ObjectAnimator fadeOutCheckTwo = fadeOut(mPreCheckTwoContainer);
        final ObjectAnimator fadeinFinished = fadeInSimple(mFinishedText);
        final ObjectAnimator fadeoutSpinner = fadeOut(mProgressSpinner);
        final ObjectAnimator fadeInCancelRetry = fadeInSimple(mCancelRetryContainer);
        final ObjectAnimator fadeInBigOne = fadeInSimple(mBigImage1);
        final ObjectAnimator fadeOutBigTwo = fadeOut(mBigImage2);

        // The spinner keeps rotating while it fades out; its rotation is cancelled only when the
        // fade finishes.
        fadeoutSpinner.addListener(new EndAnimListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                stopSpin(RunReportHoneyCombAnim.this);
            }
        });

        final AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeOutTitle2, fadeInTitle1, fadeOutCheckOne, fadeOutCheckTwo,
                fadeinFinished, fadeoutSpinner, fadeInCancelRetry, fadeInBigOne, fadeOutBigTwo);
        set.start();
    }

    @Override
    public void queueCheckComplete() {
        final AnimatorSet set = bounceIn(mPreCheckTwo);
        set.addListener(new EndAnimListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Waits 500 ms after the second pre-check mark lands before switching to the
                // report-in-progress layout, using the check image's handler to post the delay.
                mCheckTwoImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showReportInProgress();
                    }
                }, 500);

            }
        });
        set.start();
    }

    @Override
    public void reportCompletedConnectionIssue() {
        // The error mark bounces in first, and the timeout layout is built only in its end
        // listener. This way the fades read the view states left after the bounce.
        final AnimatorSet set = bounceIn(mErrorThree);
        set.addListener(new EndAnimListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mFinishedText.setText(R.string.label_sync_failed);
                mTitle1.setText(R.string.title_attempt_timedout);
                mBigImage1.setImageResource(R.drawable.nosignal);

                final ObjectAnimator fadeOutTitle2 = fadeOut(mTitle2);
                final ObjectAnimator fadeInTitle1 = fadeInView(mTitle1);
                final ObjectAnimator fadeOutCheckOne = fadeOut(mCheckOneContainer);
                final ObjectAnimator fadeOutCheckTwo = fadeOut(mCheckTwoContainer);
                final ObjectAnimator fadeOutCheckThree = fadeOut(mCheckThreeContainer);
                final ObjectAnimator fadeinFinished = fadeInView(mFinishedText);
                final ObjectAnimator fadeoutSpinner = fadeOut(mProgressSpinner);
                final ObjectAnimator fadeInCancelRetry = fadeInView(mCancelRetryContainer);
                final ObjectAnimator fadeInBigOne = fadeInView(mBigImage1);
                final ObjectAnimator fadeOutBigTwo = fadeOut(mBigImage2);

                final ObjectAnimator fadeOutError = fadeOut(mErrorThree);
                // The spin is stopped when the cancel/retry fade ends. This fade has the same 500
                // ms length as the spinner fade, so both end together.
                fadeInCancelRetry.addListener(new EndAnimListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        stopSpin(RunReportHoneyCombAnim.this);
                    }
                });
                final AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(fadeOutTitle2, fadeInTitle1, fadeOutCheckOne, fadeOutCheckTwo,
                        fadeOutCheckThree, fadeinFinished, fadeoutSpinner, fadeInCancelRetry,
                        fadeInBigOne, fadeOutBigTwo, fadeOutError);
                animSet.start();
            }
        });
        set.start();
    }

    @Override
    public void reportCompletedFailure(String report) {
        mTitle2.setText(R.string.title_snapshot_created);
        // The report text is shown over the envelope. The error mark replaces the third check
        // through a nested bounce set played alongside the fades.
        mErrorOverEnvelope.setText(report);

        final ObjectAnimator fadeInTitle2 = fadeInSimple(mTitle2);
        final ObjectAnimator fadeOutTitle1 = fadeOut(mTitle1);
        final ObjectAnimator fadeInError1 = fadeInSimple(mErrorOverEnvelope);
        final ObjectAnimator fadeOutCheckThree = fadeOut(mCheckThree);
        final AnimatorSet fadeInError3 = bounceIn(mErrorThree);
        final ObjectAnimator fadeOutSpinner = fadeOut(mProgressSpinner);
        final ObjectAnimator fadeInContactUs = fadeInSimple(mCancelContactContainer);
        // The spin is stopped when the contact-us container finishes fading in.
        fadeInContactUs.addListener(new EndAnimListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
               stopSpin(RunReportHoneyCombAnim.this);
            }
        });
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeInTitle2, fadeOutTitle1, fadeInError1, fadeOutCheckThree,
                fadeInError3, fadeOutSpinner, fadeInContactUs);
        set.start();
    }

    @Override
    public void reportCompletedSuccess() {
        // The third check mark bounces in before the success layout is built in its end listener.
        final AnimatorSet set = bounceIn(mCheckThree);
        set.addListener(new EndAnimListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mTitle2.setText(R.string.title_success);
                mFinishedText.setText(R.string.label_success);

                final ObjectAnimator fadeOutTitle1 = fadeOut(mTitle1);
                final ObjectAnimator fadeInTitle2 = fadeInView(mTitle2);

                // The circle check's bounce set is nested in the outer set and runs together with
                // the 500 ms fades.
                final AnimatorSet bounceCircle = bounceIn(mCircleCheck);

                final ObjectAnimator fadeOutCheckOne = fadeOut(mCheckOneContainer);
                final ObjectAnimator fadeOutCheckTwo = fadeOut(mCheckTwoContainer);
                final ObjectAnimator fadeOutCheckThree = fadeOut(mCheckThreeContainer);
                final ObjectAnimator fadeinFinished = fadeInView(mFinishedText);
                final ObjectAnimator fadeoutSpinner = fadeOut(mProgressSpinner);
                final ObjectAnimator fadeInClose = fadeInView(mCloseButton);
                // The spin is cancelled when the finished label's fade-in ends.
                fadeinFinished.addListener(new EndAnimListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        stopSpin(RunReportHoneyCombAnim.this);
                    }
                });

                final AnimatorSet set = new AnimatorSet();
                set.playTogether(fadeOutTitle1, fadeInTitle2, bounceCircle, fadeOutCheckOne, fadeOutCheckTwo,
                        fadeOutCheckThree, fadeinFinished, fadeoutSpinner, fadeInClose);
                set.start();
            }
        });
        set.start();
    }

    @Override
    public void reportPrechecks() {
        // Both pre-check marks are made visible but fully transparent. They stay unseen while
        // their containers fade in, until bounceIn later sets their alpha to 1.
        mPreCheckOne.setVisibility(View.VISIBLE);
        mPreCheckOne.setAlpha(0);

        mPreCheckTwo.setVisibility(View.VISIBLE);
        mPreCheckTwo.setAlpha(0);

        final ObjectAnimator fadeoutTitle1 = fadeOut(mTitle1);
        final ObjectAnimator fadeinTitle2 = fadeInSimple(mTitle2);
        final ObjectAnimator fadeOutBigOne = fadeOut(mBigImage1);
        final ObjectAnimator fadeInBigTwo = fadeInSimple(mBigImage2);
        final ObjectAnimator fadeOutFinished = fadeOut(mFinishedText);
        final ObjectAnimator fadeinPrecheckOne = fadeInSimple(mPreCheckOneContainer);
        final ObjectAnimator fadeinPrecheckTwo = fadeInSimple(mPreCheckTwoContainer);
        final AnimatorSet bounceInSpinner = bounceIn(mProgressSpinner);

        final ObjectAnimator fadeOutCancel;
        final View cancelContainer;
        // Whichever cancel container is showing gets faded out. If the run container is not
        // visible, the retry container from a failed attempt is assumed to be the one on screen.
        if (mCancelRunContainer.getVisibility() == View.VISIBLE) {
            fadeOutCancel = fadeOut(mCancelRunContainer);
            cancelContainer = mCancelRunContainer;
        } else {
            cancelContainer = mCancelRetryContainer;
            fadeOutCancel = fadeOut(mCancelRetryContainer);
        }

        fadeOutCancel.addListener(new EndAnimListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the fade, the container is set to GONE so it no longer takes up layout
                // space, unlike views handled only by fadeOut.
                cancelContainer.setVisibility(View.GONE);

            }
        });
        bounceInSpinner.addListener(new EndAnimListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The internet check starts only after the spinner has finished scaling in.
                pCheckForInternet();
            }
        });

        // The rotation goes from 360 to 0, one counter-clockwise turn per SPIN_SPEED ms, repeated
        // without end. The field keeps it so stopSpin can cancel it later.
        this.spinAnimator = ObjectAnimator.ofFloat(mProgressSpinner, "rotation", new float[] {360, 0});
        this.spinAnimator.setInterpolator(new LinearInterpolator());
        this.spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.spinAnimator.setDuration(SPIN_SPEED);
        this.spinAnimator.start();

        final AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeoutTitle1, fadeinTitle2, fadeOutBigOne, fadeInBigTwo,
                fadeOutFinished, fadeinPrecheckOne, fadeinPrecheckTwo, fadeOutCancel,
                bounceInSpinner, this.spinAnimator);
        set.start();
    }

    /**
     * Timeline: the fades take 0 to 500 ms, the first check mark bounces from 500 to 1300 ms, and
     * the second from 1000 to 1800 ms. The report request starts when the second bounce ends.
     */
    public void showReportInProgress() {
        mTitle1.setText(R.string.title_running_report);
        mBigImage1.setImageResource(R.drawable.envelope);

        final ObjectAnimator fadeinTitle1 = fadeInSimple(mTitle1);
        final ObjectAnimator fadeOutTitle2 = fadeOut(mTitle2);
        // The envelope image is only dimmed, to 0.2 alpha, so it stays faintly behind the report
        // checks.
        final ObjectAnimator fadeDimBigOne = fadeTo(mBigImage1, 0.2f);
        final ObjectAnimator fadeOutBigTwo = fadeOut(mBigImage2);
        final ObjectAnimator fadeOutCheckOne = fadeOut(mPreCheckOneContainer);
        final ObjectAnimator fadeOutCheckTwo = fadeOut(mPreCheckTwoContainer);
        final ObjectAnimator fadeinReportOne = fadeInSimple(mCheckOneContainer);
        final ObjectAnimator fadeinReportTwo = fadeInSimple(mCheckTwoContainer);
        final ObjectAnimator fadeinReportThree = fadeInSimple(mCheckThreeContainer);
        final AnimatorSet bounceInCheckOne = bounceIn(mCheckOneImage);
        bounceInCheckOne.setStartDelay(500);
        final AnimatorSet bounceInCheckTwo = bounceIn(mCheckTwoImage);
        bounceInCheckTwo.setStartDelay(1000);
        bounceInCheckTwo.addListener(new EndAnimListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                pStartReportRequest();
            }
        });


        final AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeinTitle1, fadeOutTitle2, fadeDimBigOne, fadeOutBigTwo,
               fadeOutCheckOne, fadeOutCheckTwo, fadeinReportOne, fadeinReportTwo, fadeinReportThree,
               bounceInCheckOne, bounceInCheckTwo);
        set.start();
    }

    /**
     * Gives empty start, repeat and cancel callbacks so each use only overrides onAnimationEnd. On
     * Android, cancelling an animator also calls onAnimationEnd, so these callbacks still run
     * after a cancel.
     */
    public static abstract class EndAnimListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {}

        @Override
        public void onAnimationRepeat(Animator animation) {}

        @Override
        public void onAnimationCancel(Animator animation) {}
    }
}
