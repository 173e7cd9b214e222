/*
 * Draws one level bar made of a stretched nine-patch crossbar between a left and a right tab,
 * centred on a y coordinate given at each draw. The three drawables are loaded once from app
 * resources and kept in static fields, so every instance shares the same objects. measure sets the
 * horizontal extents from the view width, draw sets the vertical extents and alpha and paints, and
 * the touch zone rectangle follows the last drawn position.
 */
package com.android.partender.ui.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import androidx.annotation.FloatRange;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.utils.AndroidUtils;

public class TypeLeveler {

    /**
     * Shared across all instances; because bounds and alpha live on the drawable, draw sets both
     * again right before each paint.
     */
    private static NinePatchDrawable sCenterBar = null;
    private static Drawable sLevelerLeft = null;
    private static Drawable sLevelerRight = null;


    private final View mParent;

    private final Drawable mLevelerLeft;
    private final Drawable mLevelerRight;
    private final NinePatchDrawable mCrossBar;

    private final int mHalfTabHeight;
    private final int mHalfBarHeight;
    private final int mTabWidth;

    private final Rect mLeftRect;
    private final Rect mRightRect;
    private final Rect mBarRect;
    private final Rect mTouchZoneRect;

    private float mAlpha = 1f;

    public static NinePatchDrawable getCenterBar() {
        if(sCenterBar == null) {
            sCenterBar = (NinePatchDrawable)
                    PartenderApplication.getAppContext().getResources().getDrawable(R.drawable.leveler_center);
        }

        return sCenterBar;
    }

    public static Drawable getLeftLeveler() {
        if (sLevelerLeft == null) {
            sLevelerLeft =
                    PartenderApplication.getAppContext().getResources().getDrawable(R.drawable.leveler_left);
        }

        return sLevelerLeft;
    }

    public static Drawable getRightLeveler() {
        if (sLevelerRight == null) {
            sLevelerRight =
                    PartenderApplication.getAppContext().getResources().getDrawable(R.drawable.leveler_right);
        }

        return sLevelerRight;
    }

    public TypeLeveler(View parent_) {
        mParent = parent_;

        mLevelerLeft = getLeftLeveler();
        mLevelerRight = getRightLeveler();
        mCrossBar = getCenterBar();
        int tabHeight = ViewConstants.getDpTabHeight();
        mHalfTabHeight = (int) (tabHeight / 2.0f);
        // Tab width keeps the drawable's aspect ratio; a 50 px tab height with a 20 by 40
        // intrinsic size gives 50 * 20 / 40 = 25 px.
        mTabWidth = tabHeight * mLevelerLeft.getIntrinsicWidth() / mLevelerLeft.getIntrinsicHeight();
        mHalfBarHeight = (int) (ViewConstants.getDpCrossbarHeight() / 2.0f);

        mLeftRect = new Rect(0,0, mTabWidth, tabHeight);
        mRightRect = new Rect(0,0, mTabWidth, tabHeight);
        // The crossbar starts 2 dp to the right of the left tab; its right edge is set in measure.
        mBarRect = new Rect(AndroidUtils.dpToPx(2) + mTabWidth, 0, 0, 0);
        mTouchZoneRect = new Rect(0,0,0,0);

    }

    /**
     * y is the bar's centre line; the crossbar spans y plus or minus half its height and the tabs
     * y plus or minus half the tab height.
     */
    public void draw(Canvas canvas, int y) {

        // Converts the 0 to 1 alpha to the 0 to 255 range the drawables take.
        int and_max_alpha = (int) (mAlpha * 255);

        mBarRect.top = y - mHalfBarHeight;
        mBarRect.bottom = y + mHalfBarHeight;
        mCrossBar.setAlpha(and_max_alpha);
        mCrossBar.setBounds(mBarRect);
        mCrossBar.draw(canvas);

        mLeftRect.top = mRightRect.top = y - mHalfTabHeight;
        // The touch zone reaches 10 px above and below the tabs and spans the full width, so the
        // bar is easier to grab than its drawn size.
        mTouchZoneRect.top = y - mHalfTabHeight - 10;
        mLeftRect.bottom = mRightRect.bottom = y + mHalfTabHeight;
        mTouchZoneRect.bottom = y + mHalfTabHeight + 10;

        mLevelerLeft.setAlpha(and_max_alpha);
        mLevelerLeft.setBounds(mLeftRect);
        mLevelerRight.setAlpha(and_max_alpha);
        mLevelerRight.setBounds(mRightRect);
        mLevelerLeft.draw(canvas);
        mLevelerRight.draw(canvas);
    }

    /**
     * Returns a copy so callers cannot move the internal rectangle; it holds the position from the
     * most recent draw.
     */
    public Rect getTouchZoneRect() {
        return new Rect(mTouchZoneRect);
    }

    /**
     * Only horizontal edges are set here: the right tab is pinned to the right edge and the
     * crossbar stops 2 dp before it. Until this runs, the right edges stay 0.
     */
    public void measure(int width, int height) {
        mTouchZoneRect.right = width;
        mRightRect.left = width - mTabWidth;
        mRightRect.right = width;

        mBarRect.right = width - (AndroidUtils.dpToPx(2) + mTabWidth);
    }

    /**
     * The new alpha is used on the next draw; invalidating the parent schedules that draw.
     */
    public void setAlpha(@FloatRange(from=0.0, to=1.0) float alpha) {
        mAlpha = alpha;
        mParent.invalidate();
    }

}
