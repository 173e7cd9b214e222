/*
 * Base screen for the type-creation steps. onCreate injects dependencies, hands the key-value
 * storage to TypeHolder and restores any cached type in progress, and onPause writes that state
 * back, so the shared TypeHolder is kept between steps and across process restarts. onStart
 * installs the toolbar as the action bar with a back chevron; both the home item and the back key
 * go back with a left transition. Two AsyncTasks do the image work off the main thread and report
 * to a listener on the main thread. LoadBitmap decodes a Uri and retries at a coarser sample size
 * after running out of memory. SaveBitmap either copies a Uri's bytes or writes a bitmap as PNG to
 * a file.
 */
package com.android.partender.ui.createtype.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.utils.AndroidAnimUtils;
import com.android.partender.utils.FileUtils;
import com.android.partender.utils.ImageUtils;
import com.android.partender.utils.MemoryUtils;
import com.android.partender.utils.SimpleSuccessListener;
import com.android.partender.utils.SingleListener;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.net.ContainerTypes;
import com.welmetro.core.models.net.ProductType;
import com.welmetro.core.provider.SimpleProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

public abstract class BaseCreateTypeActivity extends WelmetroActivity {
    /**
     * Request code sent with the storage permission request and matched in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_FILE_PERMISSIONS = 1001;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @Inject
    public Log mLog;

    @Inject
    public SimpleKeyValueStorage mSimpleKeyValueStorage;

    @Inject
    public SimpleProvider<ProductType.ProductTypes> mProductTypeSimpleManager;

    @Inject
    public SimpleProvider<ContainerTypes> mContainerTypeSimpleManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Inject dependencies
        PartenderApplication.inject(this);

        // Has to follow injection, which fills mSimpleKeyValueStorage, and come before
        // loadCachedValue, which reads through this static; cache and clear use it too.
        TypeHolder.sSimpleKeyValueStorage = mSimpleKeyValueStorage;
        TypeHolder.loadCachedValue();
    }


    /**
     * Asks only when the permission is not yet granted; the answer arrives later in
     * onRequestPermissionsResult.
     */
    public void checkFilePermissions() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_FILE_PERMISSIONS);
        }
    }


    @Override
    public boolean emergencyProceduresEnabled() {
        return true;
    }


    @Override
    public void onStart() {
        super.onStart();

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            // Enables home-as-up with a chevron icon; onOptionsItemSelected routes the home item
            // to onBackPressed.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_chevron_left);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the left transition applies to the activity being
        // finished.
        AndroidAnimUtils.ActivityTransitionLeft(BaseCreateTypeActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow is handled like the back key, so it gets the same transition.
            case android.R.id.home:
                onBackPressed();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_FILE_PERMISSIONS:
                // An empty result array means the request was cancelled and counts as denied; the
                // media directory is requested only once permission is granted.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted
                    FileUtils.getMediaDir(this);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the shared holder on every pause, so onCreate of the next screen or a restarted
        // process can restore it.
        TypeHolder.cache();
    }


    /**
     * Decodes the image at uri on a background thread and hands the result, or null on failure, to
     * listener.
     */
    public static class LoadBitmap extends AsyncTask<Void, Void, Bitmap> {

        public final Uri uri;

        /**
         * When false the loop runs once, and an out-of-memory error then ends in null.
         */
        public final boolean retryOnOutOfMemory;

        public final SingleListener<Bitmap> listener;

        /**
         * Optional size limit passed to ImageUtils.scaleIfNecessary; null skips that step.
         */
        public final ImageUtils.WidthHeight targetSize;


        @SuppressWarnings("SameParameterValue")
        public LoadBitmap(Uri uri, SingleListener<Bitmap> bitmapListener, boolean retryOnOutOfMemory) {
            this(uri, bitmapListener, null, retryOnOutOfMemory);
        }

        public LoadBitmap(final Uri uri, final SingleListener<Bitmap> bitmapListener, final ImageUtils.WidthHeight targetSize, final boolean retryOnOutOfMemory) {
            this.uri = uri;
            this.listener = bitmapListener;
            this.retryOnOutOfMemory = retryOnOutOfMemory;
            this.targetSize = targetSize;
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            // Doubles after each out-of-memory error, so the passes use 1, then 2, then 4, and so
            // on.
            int sampleSize = 1;

            // Each pass opens a new stream, because the finally block closed the one the failed
            // decode had read.
            do {
                InputStream inputStream = null;
                Bitmap bitmap = null;
                try {

                    bitmap = null;

                    inputStream = PartenderApplication.getAppContext().getContentResolver().openInputStream(uri);

                    bitmap = ImageUtils.getScaledBitmap(inputStream, sampleSize);

                    if (targetSize != null) {
                        try {
                            // If scaling fails, the unscaled bitmap is returned instead of failing
                            // the load.
                            bitmap = ImageUtils.scaleIfNecessary(bitmap, targetSize);
                        } catch (OutOfMemoryError | IllegalArgumentException e) {
                            // Keep the unscaled bitmap
                        }
                    }
                    return bitmap;
                } catch (FileNotFoundException e) {
                    //IO disaster, leave
                    String.format("doInBackground Error loading bitmap %s", uri);
                    // A missing source ends the task with null at once, without retrying.
                    return null;
                } catch (OutOfMemoryError e) {
                    // Memory is freed before the next, coarser pass; for example, a failure at
                    // sample size 2 retries at 4.
                    MemoryUtils.free();
                    sampleSize = sampleSize * 2;
                } finally {
                    // Closes the stream on every path, including a retry and an early return.
                    FileUtils.closeCloseable(inputStream);
                }
            } while (retryOnOutOfMemory);

            return null;

        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread; a null bitmap is how failure reaches the listener.
            listener.updated(bitmap);
        }
    }

    /**
     * Writes a file on a background thread, then calls operationSuccessful or operationFailed on
     * the main thread.
     */
    public static class SaveBitmap extends AsyncTask<Void, Void, Void> {
        public final File file;

        public final Uri sourceUri;

        public final Bitmap bitmap;

        public final SimpleSuccessListener listener;

        /**
         * Set in doInBackground on the worker thread and read in onPostExecute on the main thread;
         * it starts false, so every path that skips writing reports failure.
         */
        public volatile boolean success = false;

        /**
         * Copy mode: the source bytes are written unchanged, with no re-encoding.
         */
        public SaveBitmap(Uri sourceUri, File targetFile, SimpleSuccessListener listener) {
            this.bitmap = null;
            this.sourceUri = sourceUri;
            this.file = targetFile;
            this.listener = listener;
        }


        /**
         * Encode mode: the bitmap is written as PNG.
         */
        public SaveBitmap(Bitmap bitmap, File targetFile, SimpleSuccessListener listener) {
            this.bitmap = bitmap;
            this.sourceUri = null;
            this.file = targetFile;
            this.listener = listener;
        }


        @Override
        public Void doInBackground(Void... voids) {
            // With no target file, or with neither a bitmap nor a source Uri, nothing is written
            // and the listener gets operationFailed.
            if (file != null && (bitmap != null || sourceUri != null)) {
                //Just in case
                file.delete();

                // sourceUri is checked first, but each constructor sets only one of the two
                // sources.
                if (sourceUri != null) {
                    InputStream input = null;
                    OutputStream output = null;
                    try {
                        input = PartenderApplication.getAppContext().getContentResolver().openInputStream(sourceUri);
                        output = new FileOutputStream(file);
                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        byte[] buffer = new byte[1024];
                        int bytesRead;

                        while ((bytesRead = input.read(buffer)) != -1) {
                            output.write(buffer, 0, bytesRead);
                        }
                        success = true;
                    } catch (FileNotFoundException e) {
                        success = false;
                    } catch (IOException e) {
                        success = false;
                    } finally {
                        FileUtils.closeCloseable(input);
                        FileUtils.closeCloseable(output);
                    }
                } else if (bitmap != null) {
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // PNG is lossless, so the quality value of 100 does not change the output.
                        boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            //Leave
                        }
                        success = compressed;
                        FileUtils.closeCloseable(fileOutputStream);
                    } catch (FileNotFoundException e) {
                        //IO disaster, leave
                        String.format("doInBackground Error loading bitmap %s", file);
                    }
                } else {
                    success = false;
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // The volatile flag chooses which listener callback runs.
            if (success == true) {
                listener.operationSuccessful();
            } else {
                listener.operationFailed();
            }
        }
    }


}
