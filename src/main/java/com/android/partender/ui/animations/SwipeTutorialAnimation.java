package com.android.partender.ui.animations;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.android.partender.R;
import com.android.partender.ui.view.TypeLeveler;
import com.android.partender.ui.view.TypeLevelerView;

/**
 * a static class that animates the swipe tutorial elements.
 */
public class SwipeTutorialAnimation {


    /**
     * Extra hold in ms on top of the bounce offsets before the helper swipes back out.
     */
    public static final int SWIPE_OUT_DURATION = 500;

    /**
     * Chevron 2 dims at 800 ms and chevron 1 at 1300 ms after the start, so the fades run one
     * after the other.
     */
    public static final int CHEVRON1_START_OFFSET = 1300;
    public static final int CHEVRON2_START_OFFSET = 800;

    /**
     * Base unit of the timeline: the entry delay, and three quarters of it (300 ms) is each slide
     * and fade length.
     */
    public static final int BOUNCE_START_OFFSET = 400;
    public static final int BOUNCE_DURATION = 500;

    public static final int CHEVRON_FADE_DURATION = 500;
    /**
     * Lowest alpha the chevrons dip to in the middle of their fades.
     */
    public static final float CHEVRON_MAX_TRANSPARENCY = 0.4f;
    /**
     * resets the swipe helper to its starting position and full opacity.
     *
     * @param swipeHelper the view to be used for the tutorial.
     * @param startX the starting x position of the swipe helper.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void resetSwipeHelper (final View swipeHelper, final float startX) {
        // Undoes the final state of swipeInTutorial when the helper has to be shown again at its
        // start.
        swipeHelper.setX(startX);
        swipeHelper.setAlpha(1f);
    }

    /**
     * animates the swipe tutorial element.
     *
     * @param swipeHelper the view to be used for the tutorial.
     * @param levelHelper the layout which holds the leveler. This is hidden during the tutorial.
     * @param typeLeveler the leveler itself. Its opacity is scaled down while the tutorial is shown.
     * @param startX the starting x position of the swipe helper.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void swipeInTutorial (final View swipeHelper, final TypeLeveler levelHelper, final TypeLevelerView typeLeveler, final float startX) {
        final int swipeHelperWidth = swipeHelper.getWidth();
        // Width is never negative, so this never returns; an unlaid-out view has width 0, hidden X
        // equals startX and the slide does not move.
        if (swipeHelperWidth < 0) {
            //nothing to animate without a valid width
            return;
        }

        //this is the x position where the swipe helper should be while the level helper is shown
        final float hiddenX = startX + swipeHelperWidth;

        //The first thing we want to do is set the swipe helper off screen.
        swipeHelper.setX(hiddenX);

        //retrieving the chevrons
        ImageView semanticChevron1 = (ImageView) swipeHelper.findViewById(R.id.chevron1);
        ImageView semanticChevron2 = (ImageView) swipeHelper.findViewById(R.id.chevron2);

        //storing the original X of the chevron
        final float originalChevron1X = semanticChevron1.getX();
        // The bounce amplitude comes from this width; e.g. 110 px wide gives an 10 px nudge left.
        final int chevron1Width = semanticChevron1.getWidth();

        //fading the background out of the levelHelper
        final ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(levelHelper, "alpha", new float[]{1f, 0f});
        fadeOutAnim.setDuration(BOUNCE_START_OFFSET * 3 / 4); //300ms
        fadeOutAnim.setInterpolator(new LinearInterpolator());

        //animation for the swipe tutorial swiping on screen
        final ObjectAnimator swipeInAnim = ObjectAnimator.ofFloat(swipeHelper, "x", new float[]{hiddenX, startX});
        swipeInAnim.setDuration(BOUNCE_START_OFFSET * 3 / 4); //300ms
        swipeInAnim.setInterpolator(new DecelerateInterpolator());
        swipeInAnim.setStartDelay(BOUNCE_START_OFFSET);

        //dimming the leveler to blend in with the background
        final ObjectAnimator dimLavelerAnim = ObjectAnimator.ofFloat(typeLeveler, "alpha", new float[]{1.0f, 0.5f});
        dimLavelerAnim.setDuration(BOUNCE_START_OFFSET * 3 / 4); //300ms
        dimLavelerAnim.setInterpolator(new LinearInterpolator());
        dimLavelerAnim.setStartDelay(BOUNCE_START_OFFSET);

        //Swiping the tutorial back out
        final ObjectAnimator swipeBackOut = ObjectAnimator.ofFloat(swipeHelper, "x", new float[]{startX, hiddenX});
        swipeBackOut.setDuration(BOUNCE_START_OFFSET * 3 / 4); //300ms
        swipeBackOut.setInterpolator(new LinearInterpolator());
        // Delay is 400 * 5 + 500 = 2500 ms, so the helper is fully in from 700 ms and stays on
        // screen about 1.8 s.
        swipeBackOut.setStartDelay(BOUNCE_START_OFFSET * 5 + SWIPE_OUT_DURATION);


        //brightening the leveler back in
        final ObjectAnimator brightenLevelerAnim = ObjectAnimator.ofFloat(typeLeveler, "alpha", new float[]{0.5f, 1f});
        brightenLevelerAnim.setDuration(BOUNCE_START_OFFSET * 3 / 4); //300ms
        brightenLevelerAnim.setInterpolator(new LinearInterpolator());
        brightenLevelerAnim.setStartDelay(BOUNCE_START_OFFSET * 5 + SWIPE_OUT_DURATION);

        //fading the background back into the level helper
        final ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(levelHelper, "alpha", new float[]{0f, 1f});
        // Starts at 2600 ms, while the helper is still sliding out (2500 to 2800 ms), and is done
        // at 3200 ms.
        fadeInAnim.setDuration(600); //600ms
        fadeInAnim.setInterpolator(new LinearInterpolator());
        fadeInAnim.setStartDelay(2600);


        //bouncing the first chevron to the side
        final ObjectAnimator bounceAnim1 = ObjectAnimator.ofFloat(semanticChevron1, "x", new float[]{originalChevron1X, originalChevron1X - chevron1Width / 11f, originalChevron1X});
        // Goes left and back over 500 ms, starting as the helper begins sliding in.
        bounceAnim1.setDuration(BOUNCE_DURATION);
        bounceAnim1.setInterpolator(new FastOutLinearInInterpolator());
        bounceAnim1.setStartDelay(BOUNCE_START_OFFSET);

        //fading in and out the 2nd chevron
        final ObjectAnimator chevronAnim2 = ObjectAnimator.ofFloat(semanticChevron2, "alpha", new float[]{1f, CHEVRON_MAX_TRANSPARENCY, 1f});
        chevronAnim2.setDuration(CHEVRON_FADE_DURATION);
        chevronAnim2.setInterpolator(new FastOutLinearInInterpolator());
        chevronAnim2.setStartDelay(CHEVRON2_START_OFFSET);

        //fading the 1st chevron in and out
        final ObjectAnimator chevronAnim1 = ObjectAnimator.ofFloat(semanticChevron1, "alpha", new float[]{1f, CHEVRON_MAX_TRANSPARENCY, 1f});
        chevronAnim1.setDuration(CHEVRON_FADE_DURATION);
        chevronAnim1.setInterpolator(new FastOutLinearInInterpolator());
        chevronAnim1.setStartDelay(CHEVRON1_START_OFFSET);

        final AnimatorSet set = new AnimatorSet();
        // All are played together, so the order is set only by each start delay; the whole run
        // takes 3200 ms.
        set.playTogether(fadeOutAnim, swipeInAnim, dimLavelerAnim, bounceAnim1, chevronAnim1, chevronAnim2, swipeBackOut, brightenLevelerAnim, fadeInAnim);
        set.start();
    }
}
