/*
 * Lets the user supply a picture for the type being created, either from a camera app or from a
 * content picker, and then moves on to the crop step. takePicture opens a chooser, and its result
 * comes back through onActivityResult. A camera capture is written straight to
 * TypeHolder.sTypeHolder.cameraPicture, while a picked image is copied by a SaveBitmap task that
 * takes this activity as its listener. The pendingCropNavigation and saveBitmapTask fields carry
 * state into onResume, which then launches the crop screen, shows the progress bar, or shows the
 * button again.
 */
package com.android.partender.ui.createtype;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.partender.R;
import com.android.partender.metrics.virtual_venue.CreateProductMetrics;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity;
import com.android.partender.ui.createtype.base.TypeHolder;
import com.android.partender.utils.AndroidAnimUtils;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.FileUtils;
import com.android.partender.utils.SimpleSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class CreateType7AddImage extends BaseCreateTypeActivity implements SimpleSuccessListener
{
    /**
     * Request code for the picture chooser; onActivityResult treats any other request code that
     * arrives with RESULT_OK as the crop chain finishing.
     */
    public static final int REQUEST_CODE = 1000;

    @BindView(R.id.addPictureTitle)
    public TextView mTitle;

    @BindView(R.id.take_picture_button)
    public Button mTakePictureButton;

    @BindView(R.id.image_load_progress)
    public ProgressBar mProgressBar;


    /**
     * Set when a camera capture has arrived; onResume consumes it to start the crop screen once
     * this activity is in front again.
     */
    public boolean pendingCropNavigation = false;
    /**
     * Non-null while a picked image is being copied to disk, so onResume keeps the progress bar up
     * instead of showing the button again.
     */
    public SaveBitmap saveBitmapTask = null;


    @OnClick(R.id.take_picture_button)
    public void takePicture()
    {
        // Prepares the TypeHolder file fields that the output Uri below and the result handling
        // both read.
        TypeHolder.createLocalFileObjects();

        List<Intent> cameraIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = getPackageManager();
        // One explicit capture intent is built for each installed camera activity, so each can be
        // listed beside the picker in the chooser.
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        Uri outputFileUri;

        // Before API 24 a plain file Uri can be handed to the camera; from API 24 on, exposing a
        // file Uri to another app throws, so a FileProvider content Uri is used instead, whose
        // authority (package name plus .provider) has to match the provider declared for the app.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            outputFileUri = Uri.fromFile(TypeHolder.sTypeHolder.cameraPicture);
        else {
            outputFileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", TypeHolder.sTypeHolder.cameraPicture);
            getApplicationContext().grantUriPermission(getApplicationContext().getPackageName(), outputFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        for (ResolveInfo res : listCam)
        {
            String packageName = res.activityInfo.packageName;
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            // EXTRA_OUTPUT makes the camera write the full image into cameraPicture rather than
            // return a thumbnail, and onActivityResult relies on that file to recognise a camera
            // result.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and above the Uri is also set as the intent data with
                // FLAG_GRANT_READ_URI_PERMISSION, so the grant travels with the intent to that
                // camera app.
                intent.setDataAndType(outputFileUri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            cameraIntents.add(intent);
        }

        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

        // The content picker is the chooser's main intent; the camera intents are added as extra
        // initial entries.
        Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.select_source));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));

        startActivityForResult(chooserIntent, REQUEST_CODE);

        // Hides the button while the chooser is open; if the user cancels, onResume finds no save
        // task and brings the button back.
        showProgressBar();
    }

    public final void showProgressBar()
    {
        mTakePictureButton.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setParContentView(R.layout.create_type_get_picture);

        this.mTitle.setText(this.getString(R.string.take_pictures_title, TypeHolder.sTypeHolder.name));

        // File permissions are checked only when the app's media directory does not exist yet.
        if (!FileUtils.getMediaDir(this).exists())
        {
            this.checkFilePermissions();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // onActivityResult runs before onResume, so a camera result recorded there is acted on
        // here; the early return leaves the button state alone.
        if (this.pendingCropNavigation)
        {
            this.pendingCropNavigation = false;
            Intent data = new Intent(this, CreateType8Crop.class);
            startActivityForResult(data, 0x2C8);
            AndroidAnimUtils.ActivityTransitionRight(this);
            return;
        }

        if (this.saveBitmapTask != null)
            this.showProgressBar();
        else
        {
            this.mTakePictureButton.setVisibility(View.VISIBLE);
            this.mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Listener callback for the image copy started in onActivityResult: clears the task so
     * onResume stops showing the progress bar, then opens the crop screen with the same request
     * code onResume uses.
     */
    @Override
    public void operationSuccessful()
    {
        this.pendingCropNavigation = true;
        this.saveBitmapTask = null;
        this.pendingCropNavigation = false;
        Intent data = new Intent(this, CreateType8Crop.class);
        startActivityForResult(data, 0x2C8);
        AndroidAnimUtils.ActivityTransitionRight(this);
    }

    @Override
    public void operationFailed()
    {
        this.mTakePictureButton.setVisibility(View.VISIBLE);
        this.mProgressBar.setVisibility(View.GONE);
        AndroidUtils.toastWEDONTKNOWERROR(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent imageReturnedIntent)
    {
        // Reset on every result, so the flag is set again only on the camera path below.
        this.pendingCropNavigation = false;

        // Cancelled or failed results, from the chooser or from the crop screen, go to the base
        // class and leave this screen open; onResume then restores the button.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
            return;
        }

        if (requestCode == REQUEST_CODE)
        {
            final boolean isCamera;

            // A camera capture is recognised by its output file existing; that file then becomes
            // the original picture that the crop step loads.
            if (TypeHolder.sTypeHolder.cameraPicture != null && TypeHolder.sTypeHolder.cameraPicture.exists())
            {
                isCamera = true;
                TypeHolder.sTypeHolder.originalPicture = TypeHolder.sTypeHolder.cameraPicture;
            }
            else
            {
                // Otherwise a picker result must carry a data Uri; with neither, the attempt
                // fails.
                if (imageReturnedIntent != null && imageReturnedIntent.getData() != null)
                {
                    isCamera = false;
                }
                else
                {
                    this.operationFailed();
                    return;
                }
            }

            // Camera: navigation is deferred to onResume through the flag. Picker: the chosen
            // content is copied into originalPicture in the background, and the progress bar stays
            // up meanwhile.
            if (isCamera)
                this.pendingCropNavigation = true;
            else
            {
                Uri selectedImage = imageReturnedIntent.getData();
                saveBitmapTask = new SaveBitmap(selectedImage, TypeHolder.sTypeHolder.originalPicture, this);
                saveBitmapTask.execute();
                this.showProgressBar();
            }

            return;
        }

        // Any other request code with RESULT_OK is the crop screen (started with 0x2C8) reporting
        // that the whole chain finished, so this screen passes RESULT_OK back and closes.
        this.setResult(Activity.RESULT_OK);
        this.finish();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The page enter and exit metrics are paired across onStart and onStop.
        CreateProductMetrics.EnterPage7();
        this.getSupportActionBar().setTitle(R.string.take_picture);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        CreateProductMetrics.ExitPage7();
    }
}
