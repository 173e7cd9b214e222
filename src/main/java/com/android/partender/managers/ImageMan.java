package com.android.partender.managers;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Manager runs load and post of images
 */
public interface ImageMan {

    /**
     * Request the provided url to be loaded.
     *
     * @param url to load.
     */
    void requestImage(String url);

    /**
     * Queues every URL for loading without listeners.
     */
    void requestImages(ArrayList<String> urls);

    /**
     * Called when any image requested from the manager loads.
     */
    public interface ImageLoadListener {
        /**
         * Set the provided bitmap.
         *
         * @param url to use.
         * @param bitmap bitmap to use.
         */
        void setImage(String url, Bitmap bitmap);
    }

    /**
     * Request the image from a given url. The listener is notified once the
     * image loads.
     *
     * @param url requesting an image from.
     * @param listener to be notified when we have an image.
     * @return the cached bitmap if there is one, else null.
     */
    public Bitmap requestImage(String url , ImageLoadListener listener);

    /**
     * Removes the given listener for a url.
     *
     * @param url the listener was registered for.
     * @param listener to remove.
     */
    public void removeListener(String url, @NonNull ImageLoadListener listener);

}
