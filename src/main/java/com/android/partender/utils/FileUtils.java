package com.android.partender.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.partender.PartenderApplication;
import com.android.partender.managers.ParLruCache;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Files of the app: images cached in internal storage under safe names, and the media folder that
 * camera pictures are shared through.
 */
public class FileUtils {

    /**
     * Keeps letters, digits, '.', '-' and '_'; every other character becomes '_'.
     */
    public static String getSafeFileName(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    public static boolean doesFileExistsOnInternalStorage(String fileId) {
        return PartenderApplication.getAppContext().getFileStreamPath(fileId).exists();
    }

    /**
     * Downloads url into internal storage as fileId, through heapReserve as the copy buffer. A
     * failed download leaves no file behind.
     */
    public static boolean loadFromNetworkAndSave(String url, String fileId, byte[] heapReserve) {
        Context context = PartenderApplication.getAppContext();
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            in = connection.getInputStream();
            out = context.openFileOutput(fileId, Context.MODE_PRIVATE);
            int read;
            while ((read = in.read(heapReserve)) != -1) {
                out.write(heapReserve, 0, read);
            }
            return true;
        } catch (IOException e) {
            closeCloseable(out);
            out = null;
            context.deleteFile(fileId);
            return false;
        } finally {
            closeCloseable(in);
            closeCloseable(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static Bitmap loadBitmapFromInternalStorage(String fileId, ParLruCache cache) {
        return loadBitmapFromFilePath(PartenderApplication.getAppContext().getFileStreamPath(fileId).getPath(), cache);
    }

    /**
     * Decodes the file; when memory runs out, frees the cache and tries once more.
     */
    public static Bitmap loadBitmapFromFilePath(String path, ParLruCache cache) {
        try {
            return BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError e) {
            MemoryUtils.AttemptToFreeMemory(cache);
            return BitmapFactory.decodeFile(path);
        }
    }

    public static void closeCloseable(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing left to do with it
            }
        }
    }

    /**
     * The folder for pictures of new types; the FileProvider shares it with the camera.
     */
    public static File getMediaDir(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "media");
        dir.mkdirs();
        return dir;
    }
}
