/*
 * Draws an image background with two horizontal level bars, top and bottom, that the user drags up
 * and down inside a scrollable region. Each bar's position is stored as a fill fraction from 0 at
 * the region's bottom to 1 at its top. Touch events go through one ScrollGestureListener per bar,
 * which captures a drag that starts inside its bar's touch zone and rewrites that bar's fraction.
 * On each draw the view measures, paints the background and then places each bar at the y
 * coordinate computed from its fraction.
 */
package com.android.partender.ui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.android.partender.PartenderApplication;

public class TypeCreatorView extends View {

    private final TypeLeveler mTopLeveler = new TypeLeveler(this);
    private final ScrollGestureListener mTopGestureListener = new ScrollGestureListener(true);
    private final TypeLeveler mBottomLeveler = new TypeLeveler(this);
    private final ScrollGestureListener mBottomGestureListener = new ScrollGestureListener(false);
    private final TypeBackground mTypeBackground;

    /**
     * Region returned by TypeBackground.measure; it stays empty until the first measure with a
     * non-zero size, so the scroll total is 0 until then.
     */
    private Rect mScrollableRegionRect = new Rect();
    private int mDrawingRegionWidth, mDrawingRegionHeight;
    private int mPrefWidth = -1, mPrefHeight = -1;

    /**
     * The top bar starts at full (1) and the bottom bar at empty (0); the two are independent, so
     * either may end up higher.
     */
    private float mTopFill = 1f;
    private float mBottomFill = 0f;
    private int min_y_value_for_scroll;
    private int max_y_value_for_scroll;
    private float scroll_region_total;

    public TypeCreatorView(Bitmap bitmap) {
        super(PartenderApplication.getAppContext());
        mTypeBackground = new TypeBackground(bitmap, this);
    }

    /**
     * Converts a fill fraction to a screen y by measuring up from the region's bottom; with top
     * 100 and bottom 500 the total is 400, so 0.25 gives 500 - 100 = 400.
     */
    private int getYCoordFromPercent(float percent) {
        return (int) (mScrollableRegionRect.bottom - (scroll_region_total * percent));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Measuring happens here because width and height are known only after layout; measure
        // returns early when nothing changed.
        measure();

        mTypeBackground.draw(canvas);
        mTopLeveler.draw(canvas, getYCoordFromPercent(mTopFill));
        mBottomLeveler.draw(canvas, getYCoordFromPercent(mBottomFill));
    }

    /**
     * Because either bar may sit above the other, these return the filled range whatever the order
     * of the two bars.
     */
    public float getMax() {
        return Math.max(mTopFill, mBottomFill);
    }

    public float getMin() {
        return Math.min(mTopFill, mBottomFill);
    }


    public void measure() {
        int width = getWidth();
        int height = getHeight();

        // A zero size means layout has not run yet, so nothing is measured and the cached size
        // stays unset.
        if (width == 0 || height == 0) return;

        // The last measured size is cached so the levelers and background are resized only when
        // the view size changes.
        if(mPrefWidth != width || mPrefHeight != height) {
            mPrefWidth = width;
            mPrefHeight = height;
        } else {
            return;
        }

        mTopLeveler.measure(width, height);
        mBottomLeveler.measure(width, height);
        mScrollableRegionRect = mTypeBackground.measure(width, height);
        scroll_region_total = mScrollableRegionRect.bottom - mScrollableRegionRect.top;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A listener already holding a drag gets every event first, so a drag on one bar is not
        // taken by the other when their touch zones overlap.
        if (mTopGestureListener.isTracking()) {
            mTopGestureListener.onTouchEvent(event);
            invalidate();
            return true;
        }

        if (mBottomGestureListener.isTracking()) {
            mBottomGestureListener.onTouchEvent(event);
            invalidate();
            return true;
        }


        // With no drag in progress the top bar gets the first chance to capture a down event, then
        // the bottom bar.
        if (mTopGestureListener.onTouchEvent(event)){
            invalidate();
            return true;
        }

        if (mBottomGestureListener.onTouchEvent(event)){
            invalidate();
            return true;
        }

        return false;
    }

    public class ScrollGestureListener {

        private float mToAdjust;
        private final boolean mIsTopBar;
        private boolean mMotionCaptured;

        public boolean isTracking() {
            return mMotionCaptured;
        }

        public boolean onTouchEvent(MotionEvent event) {
            float eventX = event.getX();
            float eventY = event.getY();
            int action = event.getAction();

            // A down inside the bar's touch zone only starts the capture and returns at once; the
            // fraction changes from the next event on. The touch zone is where the bar was last
            // drawn.
            if (!mMotionCaptured && event.getAction() == MotionEvent.ACTION_DOWN) {
                if (mIsTopBar) {
                    if (mTopLeveler.getTouchZoneRect().contains((int) eventX, (int) eventY)) {
                        mMotionCaptured = true;
                        return true;
                    }
                } else {
                    if (mBottomLeveler.getTouchZoneRect().contains((int) eventX, (int) eventY)) {
                        mMotionCaptured = true;
                        return true;
                    }
                }
            }

            if (mMotionCaptured) {
                if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_DOWN) {
                    // Clamp to the scrollable region, otherwise map the y coordinate to a fill ratio
                    if (eventY <= mScrollableRegionRect.top) {
                        if (mIsTopBar)
                            mTopFill = 1.0f;
                        else
                            mBottomFill = 1.0f;
                    } else if (eventY >= mScrollableRegionRect.bottom) {
                        if (mIsTopBar)
                            mTopFill = 0.0f;
                        else
                            mBottomFill = 0.0f;
                    } else {
                        // Maps y inside the region to a fraction; with top 100 and a total of 400,
                        // y = 200 gives 1 - 0.25 = 0.75.
                        float ratio = 1.0F - ((eventY - mScrollableRegionRect.top) / scroll_region_total);
                        mToAdjust = ratio;
                        if (mIsTopBar)
                            mTopFill = mToAdjust;
                        else
                            mBottomFill = mToAdjust;
                    }

                    return true;
                }

                // Up or cancel ends the capture, and false is returned; the view still reports the
                // event handled because the capture was active when it arrived.
                if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                    mMotionCaptured = false;
                }
            }

            return false;
        }

        private ScrollGestureListener(boolean isTopBar_) {
            mToAdjust = isTopBar_? mTopFill : mBottomFill;
            mIsTopBar = isTopBar_;
        }

    } //end inner class

}
