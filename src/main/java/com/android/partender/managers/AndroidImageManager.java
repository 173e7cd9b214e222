/*
 * Loads bitmaps on a background looper thread run by an Android service, and hands them to waiting
 * listeners on the thread that owns mainHandler. requestImage and requestImages check the shared
 * LRU cache and otherwise call enqueueImage, which puts the url into one of two static queues and
 * starts the service. Each start posts one message to LoaderHandler, which takes one url, loads it
 * from a local file, the internal-storage cache or the network, and posts an ImageDelivery.
 * ImageDelivery removes the url's listener list and calls each listener in turn. The queues,
 * listener map, cache and handler are static, so every instance shares them.
 */
package com.android.partender.managers;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.partender.PartenderApplication;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.FileUtils;
import com.android.partender.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Android backing image manager
 */
@Singleton
public class AndroidImageManager extends Service implements ImageMan {

    /* Lru cache for images */
    public static final ParLruCache                             cache              =
            ParLruCache.getInstance();

    /**
     * Handler() binds to the looper of the thread that initializes this class, and every
     * ImageDelivery runs on that thread.
     */
    public static final Handler                                 mainHandler        =
            new Handler();

    /* Queues of urls to load */
    public static final LinkedList<String>                      preloadUrls        = new LinkedList<>();

    /**
     * Urls that have a listener waiting; handleMessage drains this queue before it looks at
     * preloadUrls.
     */
    public static final LinkedList<String>                      listenerUrls       = new LinkedList<>();

    /* Listeners waiting for images, by url. */
    public static final Map<String, List<ImageLoadListener>>    listenersByUrl     =
            Collections.<String, List<ImageLoadListener>>synchronizedMap(new HashMap<String, List<ImageMan.ImageLoadListener>>());


    /**
     * Set in onCreate; onStart relies on Android calling onCreate before it.
     */
    public volatile LoaderHandler                               loaderHandler;

    public volatile Looper                                      looper;

    @Inject
    public AndroidImageManager() {
    }

    /**
     * Queues the url and starts the service; urls with a listener are loaded first.
     */
    public final void enqueueImage(String url, @Nullable ImageLoadListener listener) {
        AndroidUtils.isOnMainThread();
        TextUtils.isEmpty(url);
        // Null or empty urls are dropped before any queue is touched or the service is started.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // A url with a listener goes to the priority queue; registering the same listener twice
        // keeps both entries, so setImage would then run twice.
        if (listener != null) {
            synchronized (listenersByUrl) {
                List<ImageLoadListener> listeners = listenersByUrl.get(url);
                if (listeners == null) {
                    listeners = new ArrayList<>(3);
                    listenersByUrl.put(url, listeners);
                }
                listeners.add(listener);
            }

            synchronized (listenerUrls) {
                listenerUrls.addLast(url);
            }
        } else {
            synchronized (preloadUrls) {
                preloadUrls.addLast(url);
            }
        }

        // Every enqueue starts the service once, and every start posts one message that takes one
        // url, so queued urls and handler messages grow together.
        PartenderApplication.getAppContext()
                            .startService(new Intent(
                                    PartenderApplication.getAppContext(),
                                    AndroidImageManager.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        final HandlerThread handlerThread =
                new HandlerThread("ImageLoader");
        handlerThread.start();

        looper = handlerThread.getLooper();
        loaderHandler = new LoaderHandler(looper);
    }

    @Override
    public void onDestroy() {
        AndroidUtils.isOnMainThread();
        // Quitting ends the loader thread, and any messages still queued on it are dropped.
        looper.quit();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // arg1 carries the startId so that handleMessage can pass it to stopSelf(int).
        final Message message = loaderHandler.obtainMessage();
        message.arg1 = startId;
        message.obj = intent;

        loaderHandler.sendMessage(message);
    }

    /**
     * The {@link Handler} that will eventually process all the load and
     * delivery behavior.
     */
    public final class LoaderHandler extends Handler {
        /**
         * @param looper the looper of the loader thread.
         */
        public LoaderHandler(Looper looper) {
            super(looper);

            // Reserve a buffer of 1/8 of the max heap, shrinking it on OOM.
            float reserveSize = 0;

            try {
                final Runtime runtime = Runtime.getRuntime();
                // A quarter-size example: a 256 MB maximum heap gives a 32 MB reserve.
                reserveSize = runtime.maxMemory() / 8;
            } catch (Exception e) {

            }

            // Retries until the allocation succeeds, shrinking 10% per try with a GC and a 100 ms
            // pause between tries: 32 MB, then 28.8 MB, then 25.92 MB. If maxMemory threw, the
            // size stays 0 and an empty array is allocated at once.
            while (null == heapReserve) {
                // backoff on OOM
                try {
                    heapReserve = new byte[(int) reserveSize];
                } catch (OutOfMemoryError e) {
                    heapReserve = null;
                    reserveSize *= 0.9f;
                    System.gc();
                    Utils.sleep(100);
                }
            }
        }

        public byte[] heapReserve;

        @Override
        public void handleMessage(Message message) {
            String urlToLoad;

            synchronized (listenerUrls) {
                // pollLast takes the newest url, so the most recent request is served first.
                urlToLoad = listenerUrls.pollLast();
            }

            // A preload url is taken only when no listener url is waiting.
            if (TextUtils.isEmpty(urlToLoad)) {
                synchronized (preloadUrls) {
                    urlToLoad = preloadUrls.pollLast();
                }
            }

            // Only a url that does not start with "https" and names an existing file takes the
            // local branch; all other urls go through the cache-file and network path.
            if (TextUtils.isEmpty(urlToLoad) || urlToLoad.startsWith("https")
                    || !new File(urlToLoad).exists()) {
                if (!TextUtils.isEmpty(urlToLoad)) {
                    final String cacheFileId = FileUtils.getSafeFileName(urlToLoad);
                    if (!TextUtils.isEmpty(cacheFileId) && !TextUtils.isEmpty(urlToLoad)) {
                        Bitmap bitmap = cache.getBitmap(urlToLoad);

                        // Counts as available when the bitmap is in the memory cache or a saved
                        // file exists; otherwise the image is fetched and saved under cacheFileId.
                        boolean success =
                                bitmap != null
                                        || FileUtils.doesFileExistsOnInternalStorage(cacheFileId);

                        if (!success) {
                            success =
                                    FileUtils.loadFromNetworkAndSave(urlToLoad,
                                            cacheFileId, heapReserve);
                            String.format("handleMessage loading from net url: %s success loading: %s",
                                    urlToLoad, success);
                        }

                        // Decoding and delivery happen only when a listener waits on the url, so a
                        // preload only fills internal storage.
                        if (success && listenersByUrl.containsKey(urlToLoad)) {
                            if (bitmap == null) {
                                bitmap =
                                        FileUtils.loadBitmapFromInternalStorage(
                                                cacheFileId, cache);

                                if (bitmap != null) {
                                    cache.put(urlToLoad, bitmap);
                                }
                            }

                            if (bitmap != null) {
                                mainHandler.post(new ImageDelivery(bitmap, urlToLoad));
                            }
                        }
                    }
                }
            } else {
                // A local path is read from the memory cache first and then from the file; a null
                // result is posted anyway, and ImageDelivery ignores it.
                Bitmap bitmap = cache.getBitmap(urlToLoad);

                if (bitmap == null) {
                    bitmap = FileUtils.loadBitmapFromFilePath(urlToLoad, cache);
                }

                mainHandler.post(new ImageDelivery(bitmap, urlToLoad));
            }

            // stop this iteration of the service
            stopSelf(message.arg1);
        }
    }

    /**
     * A simple runnable class for delivering bitmaps. Runs on the main UI
     * thread
     */
    public static class ImageDelivery implements Runnable {
        public final String url;

        public final Bitmap bitmap;

        public ImageDelivery(Bitmap bitmap, String url) {
            this.bitmap = bitmap;
            this.url = url;
        }

        @Override
        public void run() {
            AndroidUtils.isOnMainThread();
            TextUtils.isEmpty(url);
            if (TextUtils.isEmpty(url) || null == bitmap) {
                String.format("run Error reporting");
                return;
            }
            // Removing the whole list means each listener is called once per delivery, and a later
            // load of the same url finds no listeners. A null bitmap returns earlier, before
            // removal, so those listeners stay registered.
            final List<ImageLoadListener> listeners = listenersByUrl.remove(url);

            if (null != listeners) {
                for (ImageLoadListener listener : listeners) {
                    listener.setImage(url, bitmap);
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent, startId);
        // If the process is killed before stopSelf, the system restarts the service and redelivers
        // the intent.
        return START_REDELIVER_INTENT;
    }

    /**
     * Returns the cached bitmap, or its cached thumbnail, and queues the
     * image for loading when it is not cached.
     */
    @Override
    public Bitmap requestImage(@NonNull String url, ImageMan.ImageLoadListener listener) {
        AndroidUtils.isOnMainThread();
        TextUtils.isEmpty(url);
        // On a cache miss the url is queued with its listener, and the call may return null for
        // now.
        Bitmap toReturnBitmap =
                cache.getBitmap(url);

        // not cached yet
        if (toReturnBitmap == null) {
            enqueueImage(url, listener);
            // For a full image url, the last four characters are replaced: "a/b.jpg" becomes
            // "a/b.tb.png", and a cached thumbnail stands in until the full image arrives.
            final boolean endsWithThumbnailPNG = url.endsWith(".tb.png");

            // return a cached thumbnail until the full image loads
            if (!endsWithThumbnailPNG) {
                String thumbnailURL =
                        url.substring(0, url.length()
                                - 4)
                                + ".tb.png";
                cache.getBitmap(thumbnailURL);
                toReturnBitmap = cache.getBitmap(thumbnailURL);
            }
        }

        return toReturnBitmap;
    }

    @Override
    public void removeListener(@NonNull String url, @NonNull ImageLoadListener listener) {
        AndroidUtils.isOnMainThread();
        TextUtils.isEmpty(url);
        synchronized (listenersByUrl) {
            // Matches by identity and removes every occurrence of the listener; an emptied list
            // stays in the map.
            List<ImageLoadListener> listeners = listenersByUrl.get(url);

            if (listeners != null) {
                for (Iterator<ImageLoadListener> iterator = listeners.iterator();
                     iterator.hasNext(); ) {
                    final ImageLoadListener next = iterator.next();
                    if (next == listener) {
                        iterator.remove();
                    }
                }
            }

        }
    }

    @Override
    public void requestImage(@NonNull String url) {
        AndroidUtils.isOnMainThread();
        TextUtils.isEmpty(url);
        enqueueImage(url, null);
    }

    @Override
    public void requestImages(ArrayList<String> urls) {
        AndroidUtils.isOnMainThread();
        // Each url is queued as a preload, with no listener.
        for (String string : urls) {
            enqueueImage(string, null);
        }
    }
}
