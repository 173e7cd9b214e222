/*
 * Classifies each touch event of a TypeLevelerView into a Swipe value. State carries across the
 * events of one gesture. A down event claims the gesture from the parent and records the start
 * point. The first move beyond the touch slop locks the direction for the rest of the gesture. Up
 * or cancel releases the claim, reports a press or a release, and clears the capture.
 */
package com.android.partender.ui.view;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.android.partender.PartenderApplication;

/**
 * This looks at the motion events to determine if the gestures are a horizontal drag, a vertical drag
 * or a press, and whether the parent may intercept them.
 */
public class BottleGestureParser {

    private final TypeLevelerView mTypeLevelerView;
    private boolean mIsCaptured = false;
    private final int mScaledTouchSlop;
    private Point mStartPoint = new Point();
    private boolean mInMotion = false;

    public enum Swipe {
        xDrag, yDrag, yPress, yPressReleased, xPressReleased, indeterminate, invalid;
    }

    private Swipe mCurSwipe = Swipe.invalid;

    public BottleGestureParser(TypeLevelerView typeLevelerView) {
        this.mTypeLevelerView = typeLevelerView;
        // The touch slop, in pixels, is how far a finger may move before a drag is recognised.
        mScaledTouchSlop = ViewConfiguration.get(PartenderApplication.getAppContext()).getScaledTouchSlop();
    }

    private void attemptClaimDrag() {
        ViewParent p = mTypeLevelerView.getParent();
        if (p != null) {
            p.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void releaseDragClaim(){
        ViewParent p = mTypeLevelerView.getParent();
        if (p != null) {
            p.requestDisallowInterceptTouchEvent(false);
        }
    }

    public Swipe motionEvent(MotionEvent event) {
        // While the view is disabled, every event is rejected and no state changes.
        if (!mTypeLevelerView.isEnabled()) {
            return Swipe.invalid;
        }
        switch( event.getAction() )
        {
            case MotionEvent.ACTION_DOWN:
                // Disallowing parent interception keeps a scrolling parent from taking the events
                // before the direction is known.
                attemptClaimDrag();
                mStartPoint = new Point((int)event.getX(), (int)event.getY());
                mIsCaptured = true;
                mInMotion = false;
                return Swipe.indeterminate; //Move nothing, we don't know if it's a drag or not yet
            // A second finger going down returns invalid and changes no state.
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a direction is chosen, later moves return it without measuring again.
                if (mInMotion) {
                    return mCurSwipe;
                }
                if (mIsCaptured) {
                    // The horizontal axis is tested first, so it wins when both exceed the slop.
                    // With a slop of 16, a start at (100,100) and a move to (120,130), dx is 20,
                    // which gives xDrag even though dy is larger. An xDrag gives the claim back so
                    // the parent may intercept.
                    if (Math.abs((int)(event.getX() - mStartPoint.x)) > mScaledTouchSlop){
                        releaseDragClaim();
                        mCurSwipe = Swipe.xDrag;
                    }
                    else if (Math.abs(event.getY() - mStartPoint.y) > mScaledTouchSlop) {
                        mCurSwipe = Swipe.yDrag;
                    }
                    else {
                        return Swipe.indeterminate; //Move nothing
                    }
                }
                // A move with no earlier captured down restarts the gesture from this point
                // instead of classifying it.
                if (!mIsCaptured){
                        mStartPoint = new Point( (int) event.getX(), (int) event.getY());
                        mIsCaptured = true;
                        mInMotion = false;
                        return Swipe.indeterminate; //Move nothing
                }
                mInMotion = true;
                return mCurSwipe;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The drag state is read before the reset below clears it.
                boolean wasDragging = mInMotion;
                releaseDragClaim();
                mIsCaptured = false;
                mInMotion = false;
                // A gesture that never passed the slop is a press, and this holds for cancel as
                // well as up.
                if (!wasDragging) {
                    return Swipe.yPress;
                }
                // A vertical direction releases as yPressReleased, and anything else, such as
                // xDrag, releases as xPressReleased.
                switch (mCurSwipe) {
                    case yPress:
                    case yDrag:
                        return Swipe.yPressReleased;
                    default:
                        return Swipe.xPressReleased;
                }
        }
        return Swipe.invalid;
    }

}
