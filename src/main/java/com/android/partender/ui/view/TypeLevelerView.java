/*
 * Shows a bottle background with a liquid fill rectangle and one draggable level bar, and writes
 * the chosen fill fraction back to a MutableBottle. The OffType sets whether the bottle can be
 * levelled, the lowest and highest allowed fill, and the liquid colour. On each draw the view
 * recomputes regions from its size, raises the fill to the current fraction, and paints fill,
 * background and bar in that order. Touches are classified by a BottleGestureParser: vertical
 * presses and drags move the level, and SwipeTutorialHelper is told when levelling completes or a
 * horizontal swipe starts.
 */
package com.android.partender.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.FloatRange;

import com.android.partender.PartenderApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.models.offline.MutableBottle;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffType;

import io.sentry.Sentry;

import java.util.List;
import java.util.Map;

public class TypeLevelerView extends View {

    private final TypeLeveler mTypeLeveler;
    private final TypeBackground mTypeBackground;
    private final float mMaxFill;
    private final float mMinFill;
    private final boolean mIsMeasurable;


    private int mBottleDrawingHeight;
    // Screen region where the actual pour amount will be drawn. Updated during measurement and on each draw
    private Rect mFillPercentageDrawingRegion = new Rect();
    private Rect mFillRect;
    private float mFillPercentage;
    private int max_y_value_for_scroll;
    private int min_y_value_for_scroll;
    private float scroll_region_total;

    private float mAlpha = 1.0F;
    private Paint mLiquidFillPaint;
    public BottleGestureParser mGestureParser;
    private final SwipeTutorialHelper mSwipeHelper;
    private MutableBottle mBottle;

    public TypeLevelerView(SimpleKeyValueStorage storage, MutableBottle mutableBottle, OffType type,
                           View overlayView, List<OffProductInst> allInstances, Map<String, OffType> allTypes) {
        super(PartenderApplication.getAppContext());
        mBottle = mutableBottle;
        // The starting level comes from the bottle, so a reopened view shows the saved height.
        mFillPercentage = mutableBottle.getLiquid_height();

        mLiquidFillPaint = new Paint();
        if (type != null) {
            mMaxFill = type.max_height;
            mMinFill = type.min_height;
            mIsMeasurable = type.measurable;
        }
        else {
            mMaxFill = 0;
            mMinFill = 0;
            mIsMeasurable = false;
        }

        mFillRect = new Rect(0, 0, 0, 0);
        if (type != null && !TextUtils.isEmpty(type.liquid_color)) {
            if (type.liquid_color.equalsIgnoreCase("red")) {
                mLiquidFillPaint.setColor(0xFFFF0000);
            } else {
                // Any colour other than red is logged to Crashlytics and Sentry, and the fill is
                // still painted red.
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append("NEW COLOR:").append(type.liquid_color);
                FirebaseCrashlytics.getInstance().log(logBuilder.toString());
                Sentry.captureMessage("NEW COLOR:" + type.liquid_color);
                //TODO: we can set colors to all known tails here
                mLiquidFillPaint.setColor(0xFFFF0000);
            }
        } else {
            mLiquidFillPaint.setColor(Color.BLACK);
        }

        mTypeLeveler = new TypeLeveler(this);
        mTypeBackground = new TypeBackground(type, this);

        mGestureParser = new BottleGestureParser(this);
        mSwipeHelper = new SwipeTutorialHelper(storage, overlayView, mTypeLeveler,
                this, allInstances, allTypes);
    }

    /**
     * Raises the top of the fill to the current fraction from the measured bottom; a 400 px bottle
     * at 0.3 puts the top 120 px above the bottom.
     */
    private void updateFill() {
        mFillRect.top = mFillRect.bottom - (int)(mBottleDrawingHeight * mFillPercentage);
        mFillPercentageDrawingRegion.top = mFillPercentageDrawingRegion.bottom - (int)(mBottleDrawingHeight * mFillPercentage);
    }

    /**
     * Unlike the creator view there is no size cache, so every call rebuilds the rectangles and
     * resets the fill to the full region until updateFill runs.
     */
    public void measure() {
        int width = getWidth();
        int height = getHeight();

        if (width == 0 || height == 0) return;

        mTypeLeveler.measure(width, height);
        Rect mainDrawingRegion = mTypeBackground.measure(width, height);
        mBottleDrawingHeight = mainDrawingRegion.bottom - mainDrawingRegion.top;

        mFillPercentageDrawingRegion = new Rect(mainDrawingRegion);
        Rect mFillRectBorder = new Rect(mainDrawingRegion);
        mFillRect = new Rect(mainDrawingRegion);
        float abs_height = mainDrawingRegion.bottom - mainDrawingRegion.top;
        scroll_region_total = abs_height;

        //vertical region for scroll validation. We have to set the max and min values
        int abs_height_f = mainDrawingRegion.bottom - mainDrawingRegion.top;
        // A larger y is lower on screen, so the minimum fill gives the lowest allowed y and the
        // maximum fill the highest; with bottom 500, height 400, min 0.1 and max 0.9 this gives
        // 460 and 140.
        max_y_value_for_scroll = (int) (mainDrawingRegion.bottom - abs_height_f * mMinFill);
        min_y_value_for_scroll = (int) (mainDrawingRegion.bottom - abs_height_f * mMaxFill);
    }

    @Override
    public void onDraw(Canvas canvas) {
        measure();

        if (mIsMeasurable) {
            updateFill();
        }

        if (mIsMeasurable) {
            // Between 0.75 and 1 the fill fades strongly, for example 0.9 gives 255 * 0.9 * 0.1 =
            // 22; at 0.75 or less it is hidden, and 1 or more is opaque.
            if (mAlpha < 1 && mAlpha > 0.75f) {
                //We are in the intermediate level of fading, where we slowly disappear...
                int fillAlpha = Math.max((int) (255*mAlpha*0.1f), 0);
                mLiquidFillPaint.setAlpha(fillAlpha);
            } else if (mAlpha <= 0.75f) {
                mLiquidFillPaint.setAlpha(0);
            } else {
                mLiquidFillPaint.setAlpha(255);
            }

            // The fill is painted before the background so the background image is drawn over it,
            // and the bar is drawn last on top.
            canvas.drawRect(mFillPercentageDrawingRegion, mLiquidFillPaint);
        }

        mTypeBackground.draw(canvas);

        if (mIsMeasurable) {
            mTypeLeveler.draw(canvas, mFillPercentageDrawingRegion.top);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A bottle that cannot be levelled skips the gesture parser and gets the default View
        // handling.
        if (!mIsMeasurable) {
            return super.onTouchEvent(event);
        }

        switch (mGestureParser.motionEvent(event)) {
            case yPress:
                // A press also reports the levelling as completed, then falls through to move the
                // level to the touch point.
                mSwipeHelper.levelingMotionCompleted(mBottle.id);
                // fall through
            case yDrag:
                int y = (int) event.getY();
                // Touches above or below the allowed band snap to the maximum or minimum fill;
                // inside it, with bottom 500 and total 400, y = 300 gives 0.5.
                if (y <= min_y_value_for_scroll) {
                    mFillPercentage = mMaxFill;
                } else if (y >= max_y_value_for_scroll) {
                    mFillPercentage = mMinFill;
                } else {
                    float ratio = (mFillRect.bottom - y) / scroll_region_total;
                    mFillPercentage = ratio;
                }
                // Each change is written to the bottle right away, so the model always holds the
                // level on screen.
                mBottle.setLiquid_height(mFillPercentage);
                invalidate();
                return true;
            case xDrag:
                mSwipeHelper.swipeMotionStarted();
                return super.onTouchEvent(event);
            case yPressReleased:
                mSwipeHelper.levelingMotionCompleted(mBottle.id);
                return true;
            case invalid:
                return super.onTouchEvent(event);
            // Events still being classified are consumed so later events in the same gesture keep
            // coming here.
            case indeterminate:
            default:
                return true;
        }

    }

    /**
     * Overrides View.setAlpha without calling it, so the view's own alpha property stays
     * unchanged; the value only drives the fill fade and the background alpha.
     */
    @Override
    public void setAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        mAlpha = alpha;
        mTypeBackground.setAlpha(mAlpha);
        invalidate();
    }
}
