/*
 * An ImageView that shows a default image while a URL's bitmap loads through AndroidImageManager.
 * setImageUrl switches URLs, drops the listener of any request still pending for the old URL,
 * shows the default and requests the new image. requestImage may return the bitmap at once;
 * otherwise it arrives later through setImage. Attaching to a window requests again if needed, and
 * detaching restores the default and resets the request state. The constructors inject the logger
 * and image manager through PartenderApplication.
 */
package com.android.partender.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.android.partender.PartenderApplication;
import com.android.partender.managers.AndroidImageManager;
import com.android.partender.managers.ImageMan;
import com.android.partender.utils.AndroidUtils;
import com.welmetro.core.log.Log;

import javax.inject.Inject;

public class NetworkDiskImageView extends ImageView implements ImageMan.ImageLoadListener {

    @Inject
    public Log mLog;

    @Inject
    public AndroidImageManager mAndroidImageManager;

    private String mImageUrl;

    /**
     * This is true once a request has been made for the current URL since the last detach or URL
     * change.
     */
    private boolean mRequested = false;

    private Bitmap mBitmap = null;

    /**
     * The value -1 means no default resource has been set.
     */
    private int mDefautlResId = -1;

    private Drawable mDefaultDrawable = null;


    public NetworkDiskImageView(Context context) {
        super(context);
        init();
    }

    public NetworkDiskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NetworkDiskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NetworkDiskImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        PartenderApplication.inject(this);
    }

    private void requestImage() {
        mRequested = true;
        // A null result leaves the default image showing until setImage delivers the bitmap.
        mBitmap = mAndroidImageManager.requestImage(mImageUrl, this);
        if (mBitmap != null) {
            setImageBitmap(mBitmap);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A view detached and attached again, such as a recycled row, asks for its URL again
        // because detaching cleared mRequested.
        if (!TextUtils.isEmpty(mImageUrl) && !mRequested){
            requestImage();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setDefaultImage();
        // The listener is removed only while a request is still waiting, meaning no bitmap has
        // arrived.
        if (mRequested && !TextUtils.isEmpty(mImageUrl) && mBitmap == null) {
            mAndroidImageManager.removeListener(mImageUrl, this);
        }
        mBitmap = null;
        mRequested = false;
    }

    public void setDefaultDrawable(Drawable drawable) {
        this.mDefaultDrawable = drawable;
        setDefaultImage();
    }

    public void setDefaultImage(@DrawableRes int resId) {
        AndroidUtils.isOnMainThread();
        this.mDefautlResId = resId;
        setDefaultImage();
    }

    public void setImageUrl(String uri) {
        AndroidUtils.isOnMainThread();
        // An empty URI drops the old URL's listener. A different URI drops it only if the old
        // bitmap never came. The same URI with a bitmap already held just shows that bitmap and
        // returns. The same URI with no bitmap falls through and requests again.
        if (TextUtils.isEmpty(uri)) {
            if (!TextUtils.isEmpty(mImageUrl)) {
                mAndroidImageManager.removeListener(mImageUrl, this);
            }
        }
        else if (TextUtils.isEmpty(mImageUrl) || !mImageUrl.equalsIgnoreCase(uri)) {
            if (mBitmap == null && !TextUtils.isEmpty(mImageUrl)) {
                mAndroidImageManager.removeListener(mImageUrl, this);
            }
        }
        else if (mBitmap != null && mImageUrl.equalsIgnoreCase(uri)) {
            mRequested = true;
            setImageBitmap(mBitmap);
            return;
        }

        mBitmap = null;
        mImageUrl = uri;
        mRequested = false;

        setDefaultImage();

        if (TextUtils.isEmpty(mImageUrl)) {
            return;
        }
        requestImage();
    }

    @Override
    public void setImage(String imageUri, Bitmap bitmap) {
        AndroidUtils.isOnMainThread();
        // Bitmaps for any URL other than the current one, compared without case, are dropped. For
        // example, after switching from "a" to "b", a late bitmap for "a" does not replace the
        // image.
        if (bitmap != null && !TextUtils.isEmpty(imageUri) && imageUri.equalsIgnoreCase(mImageUrl)) {
            setImageBitmap(bitmap);
            mBitmap = bitmap;
        }
    }

    private void setDefaultImage() {
        AndroidUtils.isOnMainThread();
        // A default drawable takes precedence over a resource id. With neither set, the image is
        // cleared.
        if (mDefaultDrawable != null) {
            setImageDrawable(mDefaultDrawable);
        }
        else if (mDefautlResId != -1) {
            setImageResource(mDefautlResId);
        }
        else {
            setImageBitmap(null);
        }
    }
}
