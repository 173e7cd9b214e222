/*
 * Shows the picture chosen in the previous step in a crop view fixed at 3:4, lets the user rotate
 * it, and saves the crop before moving on. onResume drives a small state machine over
 * loadedBitmap, loadBitmapTask, scaleSaveTask, cropCompleted and loadFailed. It starts a
 * LoadBitmap for TypeHolder.sTypeHolder.originalPicture, which reports through updated. accept
 * starts ScaleAndSaveBitmap, which reports through operationSuccessful or operationFailed. After a
 * successful save the next screen is the min/max step for measurable types and the summary
 * otherwise; a RESULT_OK coming back from either screen closes this one with RESULT_OK too.
 */
package com.android.partender.ui.createtype;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.partender.R;
import com.android.partender.metrics.virtual_venue.CreateProductMetrics;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity;
import com.android.partender.ui.createtype.base.TypeHolder;
import com.android.partender.utils.AndroidAnimUtils;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.FileUtils;
import com.android.partender.utils.ImageUtils;
import com.android.partender.utils.MemoryUtils;
import com.android.partender.utils.SimpleSuccessListener;
import com.android.partender.utils.SingleListener;
import com.edmodo.cropper.CropImageView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class CreateType8Crop extends BaseCreateTypeActivity implements SingleListener<Bitmap>, SimpleSuccessListener
{
    /**
     * Largest size the original is loaded at for cropping; it is passed to LoadBitmap in onResume.
     */
    public static final ImageUtils.WidthHeight CROPPER_MAX_DIMENSIONS = new ImageUtils.WidthHeight(1000, 1000);

    @BindView(R.id.spinner)
    public ProgressBar mProgressBar;

    @BindView(R.id.crop_view)
    public CropImageView mCropImageView;

    @BindView(R.id.button_holder)
    public View mButtonBar;

    public Bitmap loadedBitmap;
    public LoadBitmap loadBitmapTask;
    public ScaleAndSaveBitmap scaleSaveTask;
    /**
     * Set when a save succeeds, so onResume can perform the navigation if the activity was in the
     * background at that moment.
     */
    public boolean cropCompleted;
    /**
     * Set by updated when loading yields no bitmap; onResume then leaves the screen instead of
     * retrying.
     */
    public boolean loadFailed = false;


    @OnClick(R.id.accept_button)
    public void accept()
    {
        // The task's constructor reads the cropped bitmap on the UI thread, before any background
        // work starts.
        this.scaleSaveTask = new ScaleAndSaveBitmap(this);
        this.scaleSaveTask.execute();

        showProgressSpinner();
    }

    @OnClick(R.id.rotate_left_button)
    public void rotateLeft()
    {
        mCropImageView.rotateImage(-90);
    }

    @OnClick(R.id.rotate_right_button)
    public void rotateRight()
    {
        mCropImageView.rotateImage(90);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setParContentView(R.layout.create_type_crop_picture);

        // The crop frame is locked to 3 wide by 4 high.
        mCropImageView.setAspectRatio(3, 4);
        mCropImageView.setFixedAspectRatio(true);
        mCropImageView.setGuidelines(2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_next, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_next)
        {
            // The Next menu item does the same as the accept button, which is only shown once the
            // picture is loaded and no save is running.
            if (this.loadedBitmap != null && this.loadBitmapTask == null && this.scaleSaveTask == null)
                this.accept();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * All load and save state is cleared so that, when the user comes back from the next screen,
     * onResume sees no bitmap and no task and reloads the original from disk.
     */
    public final void navigateToNextStep()
    {
        cropCompleted = false;
        loadedBitmap = null;
        scaleSaveTask = null;
        loadBitmapTask = null;

        // Measurable types go to the min/max screen, and all others go straight to the summary;
        // onActivityResult handles a RESULT_OK from either one.
        if (TypeHolder.sTypeHolder.measurable)
        {
            Intent data = new Intent(this, CreateType9SetMinMax.class);
            startActivityForResult(data, 0x32C);
            AndroidAnimUtils.ActivityTransitionRight(this);
        }
        else
        {
            Intent data = new Intent(this, CreateType10Summary.class);
            startActivityForResult(data, 0x390);
            AndroidAnimUtils.ActivityTransitionRight(this);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // A failed load and a missing original file both lead back out; onBackPressed also deletes
        // the picture files.
        if (this.loadFailed || TypeHolder.sTypeHolder.originalPicture == null || !TypeHolder.sTypeHolder.originalPicture.exists())
        {
            AndroidUtils.toast(this, getString(R.string.could_not_load_image));
            this.onBackPressed();
            return;
        }

        // Branch order matters. After accept, loadedBitmap is set and scaleSaveTask is non-null,
        // so the fourth branch keeps the spinner up; after returning from the next screen, both
        // loadedBitmap and loadBitmapTask are null, so the third branch reloads.
        if (this.cropCompleted)
        {
            navigateToNextStep();
        }
        else if (this.loadedBitmap == null && this.loadBitmapTask == null)
        {
            //kick off bitmap load
            Uri filePath = Uri.fromFile(TypeHolder.sTypeHolder.originalPicture);
            this.loadBitmapTask = new LoadBitmap(filePath, this, CROPPER_MAX_DIMENSIONS, true);
            this.loadBitmapTask.execute();
            showProgressSpinner();
        }
        else if (this.scaleSaveTask != null || this.loadBitmapTask != null)
        {
            showProgressSpinner();
        }
        else
        {
            showCropView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only success from a later screen is acted on; otherwise the screen stays, and onResume
        // rebuilds what it shows.
        if (resultCode == Activity.RESULT_OK)
        {
            this.setResult(Activity.RESULT_OK);
            this.finish();
        }
    }

    @Override
    public void updated(Bitmap bitmap)
    {
        // A null bitmap means loading failed. If the activity is not resumed, only the flag is
        // kept, and onResume leaves the screen later.
        if (bitmap == null)
        {
            this.loadFailed = true;
            if (this.isActivityResumed())
            {
                AndroidUtils.toast(this, getString(R.string.could_not_load_image));
                this.onBackPressed();
            }
        }
        else
        {
            loadedBitmap = bitmap;
            // The task is cleared before the crop view is shown, so a later onResume does not show
            // the spinner again.
            this.loadBitmapTask = null;
            mCropImageView.setImageBitmap(bitmap);
            showCropView();
        }
    }

    public final void showProgressSpinner()
    {
        mProgressBar.setVisibility(View.VISIBLE);
        mCropImageView.setVisibility(View.GONE);
        mButtonBar.setVisibility(View.GONE);
    }

    public final void showCropView()
    {
        mProgressBar.setVisibility(View.GONE);
        mCropImageView.setVisibility(View.VISIBLE);
        mButtonBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void operationSuccessful()
    {
        // If the activity is in the background, cropCompleted makes onResume do the navigation
        // when the activity returns, instead of starting an activity now.
        this.scaleSaveTask = null;
        showCropView();
        cropCompleted = true;
        if (this.isActivityResumed())
        {
            navigateToNextStep();
        }
    }

    @Override
    public void operationFailed()
    {
        this.scaleSaveTask = null;
        showCropView();
        AndroidUtils.toast(this, getString(R.string.internal_error));
        this.setResult(Activity.RESULT_CANCELED);
        this.finish();
    }

    @Override
    public void onBackPressed()
    {
        // Runs the normal back behaviour first, then deletes both the cropped and the original
        // picture files.
        super.onBackPressed();

        if (TypeHolder.sTypeHolder.croppedPicture != null)
            TypeHolder.sTypeHolder.croppedPicture.delete();

        if (TypeHolder.sTypeHolder.originalPicture != null)
            TypeHolder.sTypeHolder.originalPicture.delete();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        CreateProductMetrics.EnterPage8();
        this.getSupportActionBar().setTitle(R.string.crop_photo);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        CreateProductMetrics.ExitPage8();
    }

    /**
     * Writes the crop to TypeHolder.sTypeHolder.croppedPicture. The crop is read on the UI thread
     * in the constructor, scaled and written as PNG in the background, and the outcome in saved is
     * reported on the UI thread.
     */
    public class ScaleAndSaveBitmap extends AsyncTask<Void, Void, Void>
    {
        public final SimpleSuccessListener listener;
        /**
         * Written on the background thread and read in onPostExecute.
         */
        public volatile boolean saved = false;
        public Bitmap bitmapToSave;

        public ScaleAndSaveBitmap(SimpleSuccessListener listener)
        {
            this.bitmapToSave = mCropImageView.getCroppedImage();
            // The crop view drops its reference to the image once the crop has been taken, before
            // scaling starts.
            mCropImageView.setImageBitmap(null);

            this.listener = listener;
        }

        @Override
        public Void doInBackground(Void... v)
        {
            // With no crop, saved stays false, so the listener gets operationFailed.
            if (this.bitmapToSave == null)
                return null;

            Bitmap inBitmap = null;
            int loopAttempts = 0;
            // Each OutOfMemoryError frees memory and retries with the same source bitmap, which is
            // cleared only after a successful scale. loopAttempts is compared before it is
            // incremented, so the first five failures retry and the sixth gives up, for at most
            // six attempts.
            do {
                try {
                    ImageUtils.WidthHeight targetDimensions = new ImageUtils.WidthHeight(700, 700);
                    inBitmap = ImageUtils.scaleIfNecessary(this.bitmapToSave, targetDimensions);
                    this.bitmapToSave = null;
                } catch (OutOfMemoryError e) {
                    if (loopAttempts++ == 5) {
                        this.saved = false;
                        return null;
                    }
                    MemoryUtils.AttemptToFreeMemory(null);
                } catch (IllegalArgumentException e) {
                    this.saved = false;
                    return null;
                }
            } while (inBitmap == null);

            //Finished with bitmap
            this.bitmapToSave = null;

            // Any earlier crop file is removed before the new one is written.
            if (TypeHolder.sTypeHolder.croppedPicture.exists())
                TypeHolder.sTypeHolder.croppedPicture.delete();

            FileOutputStream outStream = null;

            try
            {
                outStream = new FileOutputStream(TypeHolder.sTypeHolder.croppedPicture);
                // PNG is lossless, so the quality value of 100 does not change the output.
                this.saved = inBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                FileUtils.closeCloseable(outStream);
                TypeHolder.sTypeHolder.croppedPicture.exists();
            }
            catch (FileNotFoundException e)
            {
                String error = String.format("doInBackground Error loading bitmap %s", TypeHolder.sTypeHolder.croppedPicture.toString());
                this.saved = false;
            }

            return null;
        }

        @Override
        public void onPostExecute(Void unused)
        {
            // Runs on the UI thread, so the listener callbacks can update views and start
            // activities.
            if (this.saved)
            {
                this.listener.operationSuccessful();
            }
            else
            {
                this.listener.operationFailed();
            }
        }
    }

}
