/*
 * Loads images from content URIs or app-private files as Bitmaps, shrinking them while decoding.
 * Most paths first decode only the bounds, pick a power-of-two sample with calculateInSampleSize,
 * then reopen the source and decode again through getScaledBitmap, because a decode consumes its
 * stream. GetBitmap instead retries after an OutOfMemoryError, clearing the cache and doubling the
 * sample each time. The WidthHeight helpers compute aspect-preserving sizes that scaleBitmap then
 * applies to an already decoded Bitmap.
 */
package com.android.partender.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;

import com.android.partender.PartenderApplication;
import com.android.partender.managers.ParLruCache;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
    /**
     * getScaledImage passes each size as both the required width and height of
     * calculateInSampleSize, so they bound the sampling in pixels rather than fix the exact output
     * size.
     */
    public static final int THUMBNAIL_SIZE = 72;
    public static final int STANDARD_SIZE = 700;

    /**
     * Memory is freed once before the first decode and again before every retry, so maxRetry 2
     * allows three decodes and three frees. A FileNotFoundException from opening the URI
     * propagates, and a decode that returns null, such as for unreadable data, ends the loop with
     * null.
     */
    public static Bitmap GetBitmap(Uri uri, int maxRetry, boolean sampling, ParLruCache cache) throws FileNotFoundException {
        AndroidUtils.isOnMainThread();

        MemoryUtils.AttemptToFreeMemory(cache);

        int sampleSize = 1;
        Bitmap retBitmap = null;
        int retries = 0;
        do {
            // A decode consumes its stream, so every attempt reads the image afresh.
            InputStream stream = PartenderApplication.getAppContext()
                    .getContentResolver().openInputStream(uri);
            try {
                if(sampling) {
                    retBitmap = getScaledBitmap(stream, sampleSize);
                } else {
                    retBitmap = BitmapFactory.decodeStream(stream);
                }
                break;
            } catch (OutOfMemoryError o) {
                // Once the retry budget is spent the loop ends with retBitmap still null, because
                // the failed decode never assigned it.
                if(retries >= maxRetry) break;
                retries++;
                MemoryUtils.AttemptToFreeMemory(cache);
                // With sampling the sample doubles per retry: retries 1 gives 2 and retries 2
                // gives 4, halving each side again; without sampling every retry decodes at full
                // size.
                sampleSize = sampling ? (int)Math.pow(2, retries) : 1;
            } finally {
                FileUtils.closeCloseable(stream);
            }
        } while (true);
        return retBitmap;
    }

    // negative width/height are rejected; scaling up always creates a new bitmap
    public static Bitmap scaleBitmap(Bitmap in, WidthHeight scaleTo, boolean scaleUp) {
        if(in == null || scaleTo.width < 0 || scaleTo.height < 0) {
            throw new IllegalArgumentException("Error - bad input");
        }
        WidthHeight source = new WidthHeight(in.getWidth(), in.getHeight());
        // Scaling up makes one side meet the bounds exactly even for a smaller image; otherwise
        // the size only shrinks, and an image already inside the bounds keeps its size.
        WidthHeight target = scaleUp ?
                scaleToFit(source, scaleTo)
                : scaleIfNecessary(source, scaleTo);
        // The caller then gets the very same Bitmap instance back rather than a new one.
        if(!scaleUp && source.width == target.width && source.height == target.height)
            return in;
        return Bitmap.createScaledBitmap(
                in, target.width, target.height, false);
    }

    public static class WidthHeight {
        public final int width;
        public final int height;
        public WidthHeight(int w, int h) {
            width = w;
            height = h;
        }
    }

    // scales to fill the given bounds, keeping the aspect ratio
    public static WidthHeight scaleToFit(WidthHeight in, WidthHeight scale){
        int inWidth = in.width;
        int inHeight = in.height;
        int scaleW = scale.width;
        int scaleH = scale.height;

        int retW = inWidth;
        int retH = inHeight;

        // gcdH is the width the input would have when scaled to height scaleH; a zero input height
        // makes this integer division throw ArithmeticException.
        int gcdH = ((inWidth * scaleH) / inHeight);

        // For 400x200 into 100x100, gcdH is 200 and too wide, so the width is capped, giving
        // 100x50; for 200x400, gcdH is 50 and fits, giving 50x100. Integer division truncates.
        if(gcdH > scaleW) {
            retH = ((inHeight * scaleW) / inWidth);
            retW = scaleW;
        } else {
            retH = scaleH;
            retW = gcdH;
        }
        return new WidthHeight(retW, retH);
    }

    public static WidthHeight scaleIfNecessary(WidthHeight in, WidthHeight max){
        int inWidth = in.width;
        int inHeight = in.height;
        int maxWidth = max.width;
        int maxHeight = max.height;

        int retW = inWidth;
        int retH = inHeight;

        // Clamps height first, then width, never enlarging: 1000x500 within 700x700 passes the
        // height check, then the width is clamped to 700 and the height becomes 500*700/1000 =
        // 350.
        if(inHeight > maxHeight) {
            retH = maxHeight;
            retW = ((inWidth * retH) / inHeight);
        }

        if(retW > maxWidth) {
            retW = maxWidth;
            // The height is recomputed from the original dimensions, not the already clamped retH,
            // so a second clamp keeps the source ratio.
            retH = ((inHeight * retW) / inWidth);
        }
        return new WidthHeight(retW, retH);
    }

    // scales to fill the given bounds, keeping the aspect ratio
    public static Bitmap scaleToFit(Bitmap in, WidthHeight scale){
        return scaleBitmap(in, scale, true);
    }

    public static Bitmap scaleIfNecessary(Bitmap in, WidthHeight scale){
        return scaleBitmap(in, scale, false);
    }

    // downscale an image from the app's internal files to about screen size, in place
    public static void copyToInternalAndScaleToScreen(String imageKey) {
        FileOutputStream fos = null;
        BufferedInputStream bis = null;
        try {
            if(TextUtils.isEmpty(imageKey)) return;


            bis = new BufferedInputStream(PartenderApplication.getAppContext()
                    .openFileInput(imageKey));

            BitmapFactory.Options op = getBitmapBounds(bis);
            bis.close();

            // BitmapFactory reports -1 when the bounds could not be decoded, so a file that is not
            // an image is left alone.
            if(op.outWidth == -1 || op.outHeight == -1) return;

            int inSample = 1;
            // target the screen width and three quarters of its height
            Point screenSize = AndroidUtils.getRealScreenSize();
            Point closeToScreenSize = new Point(screenSize.x, (int)(screenSize.y*.75));
            // For a 1080x2340 screen the target is 1080x1755; a 4000x3000 image then gets a sample
            // of 2 and decodes at 2000x1500.
            inSample = calculateInSampleSize(op, closeToScreenSize.x, closeToScreenSize.y);

            // A sample of 1 means the image already fits the target, so the file is not rewritten.
            if(inSample == 1) return;

            bis = new BufferedInputStream(PartenderApplication.getAppContext().openFileInput(imageKey));
            Bitmap bitmap = getScaledBitmap(bis, inSample);
            bis.close();
            if(bitmap == null) return;

            // The new image is written beside the old file, which it then replaces under the same key.
            String tmpKey = imageKey + ".tmp";
            fos = PartenderApplication.getAppContext().openFileOutput(tmpKey, Context.MODE_PRIVATE);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            if(!written) {
                PartenderApplication.getAppContext().deleteFile(tmpKey);
                return;
            }
            // Renaming over the old path makes the scaled image appear under the original key only
            // after it has been fully written.
            PartenderApplication.getAppContext().getFileStreamPath(tmpKey)
                    .renameTo(PartenderApplication.getAppContext().getFileStreamPath(imageKey));
        } catch(FileNotFoundException fnf) {
            // the image is left as it is
        } catch(IOException ioe) {
            // the image is left as it is
        } finally {
            try {
                if(bis != null) {
                    bis.close();
                }
            } catch(IOException ioe) {
            }
            try {
                if(fos != null) {
                    fos.close();
                }
            } catch(IOException ioe) {
            }
        }
    }

    public static Bitmap getStandardSizeImage(Uri uri) {
        return getScaledImage(uri, STANDARD_SIZE);
    }

    public static Bitmap getThumbnail(Uri uri) {
        return getScaledImage(uri, THUMBNAIL_SIZE);
    }

    /**
     * inJustDecodeBounds makes the decode return no Bitmap and only fill outWidth and outHeight,
     * yet it still reads the stream, so callers reopen the source before decoding pixels.
     */
    public static BitmapFactory.Options getBitmapBounds(InputStream inputStream) {
        BitmapFactory.Options checkSizeOp = new BitmapFactory.Options();
        checkSizeOp.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, checkSizeOp);
        return checkSizeOp;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSample = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;

        // Any oversize side starts the sample at 2 even if the other side is small, so 800x100 for
        // 700x700 decodes at 400x50. Higher powers of two are taken only while both halved sides
        // stay above the request: for 4000x3000 and 700x700, 2000/2 and 1500/2 exceed 700, giving
        // 4, then 2000/4 does not, so 4 is returned and the decode is 1000x750.
        if(height > reqHeight || width > reqWidth) {
            inSample = 2;
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while(halfHeight / inSample > reqHeight
                    && halfWidth / inSample > reqWidth) {
                inSample *= 2;
            }
        }

        return inSample;
    }

    public static Bitmap getScaledImage(Uri uri, int bitmapSize) {
        InputStream inputStream = null;
        InputStream noBoundsInputStream = null;
        try {
            inputStream = PartenderApplication.getAppContext()
                    .getContentResolver().openInputStream(uri);

            BitmapFactory.Options checkSizeOp = getBitmapBounds(inputStream);
            inputStream.close();

            if(checkSizeOp.outWidth == -1 || checkSizeOp.outHeight == -1) {
                // invalid file
                return null;
            }

            noBoundsInputStream = PartenderApplication.getAppContext()
                    .getContentResolver().openInputStream(uri);
            Bitmap bitmap = getScaledBitmap(noBoundsInputStream,
                    calculateInSampleSize(checkSizeOp, bitmapSize, bitmapSize));
            noBoundsInputStream.close();
            return bitmap;

        } catch(FileNotFoundException fnf) {
            // falls through to return null
        } catch(IOException ioe) {
            // falls through to return null
        } finally {
            try {
                if(inputStream != null) {
                    inputStream.close();
                }

            } catch (IOException ioe) {
            }
            try {
                if(noBoundsInputStream != null) {
                    noBoundsInputStream.close();
                }
            } catch (IOException ioe) {
            }
        }
        return null;
    }

    public static Bitmap getScaledBitmap(InputStream inputStream, int inSample) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample of N decodes each side at about 1/N, so a sample of 4 needs roughly a sixteenth
        // of the memory.
        options.inSampleSize = inSample;
        return BitmapFactory.decodeStream(inputStream, null, options);
    }
}
