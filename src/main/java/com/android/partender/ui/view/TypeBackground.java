/*
 * Keeps either a type's bitmap or the shared placeholder drawable. measure fits the image into the
 * width by height-minus-tab region, centred horizontally, with its top half a tab height down.
 * draw paints the bitmap into that rectangle at the current alpha, or the placeholder in its
 * bounds when there is no bitmap. When a bitmap arrives through setImage after measuring, it
 * measures again and invalidates the parent.
 */
package com.android.partender.ui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.FloatRange;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.managers.ImageMan;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.ImageUtils;
import com.welmetro.core.models.offline.OffType;

/**
 * Draws the type's bottle bitmap, or the placeholder bottle while it is missing, sized to fit onto the canvas
 */
public class TypeBackground implements ImageMan.ImageLoadListener {

    /**
     * This is loaded lazily on the main thread and shared by all instances, so the placeholder's
     * bounds are whatever the latest measure call set.
     */
    private static Drawable sBottleDrawable;

    private Bitmap mCurBitmap;

    private Rect mTypeDrawingRect;
    private Rect mCurBitmapSrcRect;

    private final View mParent;
    private final Drawable mBottleDrawable;

    private int mDrawingRegionWidth = -1;
    private int mDrawingRegionHeight = -1;

    private final int mTabHeight;

    public float mAlpha = 1;

    public TypeBackground(OffType offType, View parent) {
        mParent = parent;
        mBottleDrawable = getBottleDrawable();
        mTypeDrawingRect = new Rect(0,0,0,0);
        mTabHeight = ViewConstants.getDpTabHeight();
        if (offType != null) {
            // A bitmap returned at once leaves the source rectangle null, and drawBitmap then uses
            // the whole bitmap.
            mCurBitmap = PartenderApplication.getImageMan().requestImage(offType.picture_url, this);
        }
    }

    public TypeBackground(Bitmap bitmap, View parent) {
        mParent = parent;
        mBottleDrawable = getBottleDrawable();
        mTypeDrawingRect = new Rect(0,0,0,0);
        mTabHeight = ViewConstants.getDpTabHeight();
        mCurBitmap = bitmap;
        if (mCurBitmap != null) {
            mCurBitmapSrcRect = new Rect(0, 0, mCurBitmap.getWidth(), mCurBitmap.getHeight());
        }
    }

    public static Drawable getBottleDrawable() {
        AndroidUtils.isOnMainThread();
        if (sBottleDrawable == null) {
            sBottleDrawable = PartenderApplication.getAppContext().getResources().getDrawable(R.drawable.bottle_placeholder);
        }
        return sBottleDrawable;
    }

    public void draw(Canvas canvas) {
        if (mCurBitmap != null) {
            // Full opacity skips creating a Paint. Otherwise alpha is scaled to 0–255, so 0.5
            // becomes 127.
            if (mAlpha == 1) {
                canvas.drawBitmap(mCurBitmap, mCurBitmapSrcRect, mTypeDrawingRect, null);
            }
            else {
                Paint paint = new Paint();
                paint.setAlpha((int) (mAlpha * 255));
                canvas.drawBitmap(mCurBitmap, mCurBitmapSrcRect, mTypeDrawingRect, paint);
            }
        }
        else {
            mBottleDrawable.draw(canvas);
        }
    }

    public Rect measure(int width, int height) {
        // For example, with width 200, height 300 and a tab height of 40, the fit region is
        // 200x260 and the top is 20. A scaled bottle of 100x260 then gets left 50 and the
        // rectangle (50,20,150,280).
        ImageUtils.WidthHeight drawRegion = new ImageUtils.WidthHeight(width, height - mTabHeight);
        mDrawingRegionWidth = width;
        // The full height is stored rather than the reduced one, so measuring again from setImage
        // subtracts the tab only once.
        mDrawingRegionHeight = height;
        ImageUtils.WidthHeight imageSize = mCurBitmap == null ? new ImageUtils.WidthHeight(mBottleDrawable.getIntrinsicWidth(),
                mBottleDrawable.getIntrinsicHeight())
                : new ImageUtils.WidthHeight(mCurBitmap.getWidth(), mCurBitmap.getHeight());
        ImageUtils.WidthHeight bottle = ImageUtils.scaleToFit(imageSize, drawRegion);
        int top = (int)(mTabHeight / 2.0f);
        int left = width / 2 - bottle.width / 2;
        int bottom = bottle.height + top;
        int right = bottle.width + left;
        mTypeDrawingRect = new Rect(left, top, right, bottom);
        mBottleDrawable.setBounds(mTypeDrawingRect);
        // A copy is returned so that callers cannot change the drawing rectangle.
        return new Rect(mTypeDrawingRect);
    }

    public void setAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        mAlpha = alpha;
    }

    @Override
    public void setImage(String s, Bitmap bitmap) {
        mCurBitmap = bitmap;
        mCurBitmapSrcRect = new Rect(0, 0, mCurBitmap.getWidth(), mCurBitmap.getHeight());
        // Before the first measure the width is -1, so the bitmap is only stored. After measuring,
        // the rectangle is recomputed for the new bitmap's size and a redraw is requested.
        if (mDrawingRegionWidth > 0) {
            measure(mDrawingRegionWidth, mDrawingRegionHeight);
            mParent.invalidate();
        }
    }
}
