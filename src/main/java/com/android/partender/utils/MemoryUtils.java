package com.android.partender.utils;

import com.android.partender.managers.ParLruCache;

/**
 * Both methods sleep, so they must not be called where blocking is not allowed.
 */
public class MemoryUtils {
    // blocks the calling thread for 500ms
    public static void AttemptToFreeMemory(ParLruCache cache) {
        AndroidUtils.isOnMainThread();

        System.gc();
        if(cache != null) {
            // Evicts the entire cache, so every cached entry must be reloadable.
            cache.parEvictAll();
        }
        Utils.sleep(500);
    }

    // this call will block the calling thread for 250ms
    public static void free() {
        // Eviction comes before gc so the evicted entries are already unreferenced when collection
        // runs.
        ParLruCache.getInstance().parEvictAll();
        Utils.sleep(250);
        System.gc();
    }
}
