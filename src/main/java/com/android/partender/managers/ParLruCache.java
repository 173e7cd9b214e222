/*
 * Holds one process-wide LRU bitmap cache sized in kilobytes: getInstance lazily creates a single
 * shared instance, and sizeOf counts each bitmap in kilobytes so it matches the capacity from
 * getDefaultLruCacheSize.
 */
package com.android.partender.managers;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class ParLruCache extends LruCache<String, Bitmap> {

    public static int getDefaultLruCacheSize() {
        // For a 256 MB maximum heap: 262144 KB, divided by 8, gives a capacity of 32768 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 8;
        return cacheSize;
    }

    public static ParLruCache getInstance() {
        synchronized (ParLruCache.class) {
            if (instance == null) {
                instance = new ParLruCache();
            }
        }

        return instance;
    }

    public static volatile ParLruCache instance;

    public ParLruCache() {
        super(getDefaultLruCacheSize());
    }

    public Bitmap getBitmap(String key) {
        return get(key);
    }

    public synchronized void parEvictAll() {
        evictAll();
    }

    public void putBitmap(String key, Bitmap bitmap) {
        put(key, bitmap);
    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        if (value == null) {
            return 0;
        } else {
            // Row bytes times height, in kilobytes: a 4000-byte row times 500 rows is 2,000,000
            // bytes, or 1953 KB. Bitmaps under 1 KB count as 0.
            return value.getRowBytes() * value.getHeight() / 1024;
        }
    }
}
