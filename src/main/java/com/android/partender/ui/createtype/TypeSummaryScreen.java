/*
 * Shows a summary of the type being created, read from the shared TypeHolder.sTypeHolder: name,
 * capacity, measurable mode, product type and the cropped picture. On resume it starts a
 * LoadBitmap task on croppedPicture and hides the content behind the progress bar, unless a bitmap
 * already exists or a load is running, in which case it fills the views straight away. The task
 * reports back through updated, which clears the task, shows the content and fills the views again
 * with the bitmap.
 */
package com.android.partender.ui.createtype;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity;
import com.android.partender.ui.createtype.base.TypeHolder;
import com.android.partender.utils.IntentUtils;
import com.android.partender.utils.SingleListener;
import com.welmetro.core.models.offline.OffType;

public class TypeSummaryScreen extends BaseCreateTypeActivity implements SingleListener<Bitmap> {
    @BindView(R.id.loadingType)
    public ProgressBar mProgressBar;

    @BindView(R.id.mainViewContainer)
    public ScrollView mMainView;

    @BindView(R.id.brand_name)
    public TextView mBrandName;

    @BindView(R.id.capacity)
    public TextView mCapacity;

    @BindView(R.id.bottle_image)
    public ImageView mImageView;

    @BindView(R.id.measurable)
    public Button mIsMeasurableButton;

    @BindView(R.id.product_type)
    public TextView mProductType;


    public Bitmap bitmap;

    public BaseCreateTypeActivity.LoadBitmap loadBitmapTask;


    /**
     * Puts offType into the intent's extras as a serializable value through IntentUtils.
     */
    public static void start(final OffType offType) {
        final Intent intent = new Intent(PartenderApplication.getAppContext(), TypeSummaryScreen.class);
        IntentUtils.addSerializableToBundle(intent, offType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PartenderApplication.getAppContext().startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setParContentView(R.layout.type_summary);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A load starts only when there is no bitmap and no running task, so repeated resumes do
        // not start parallel loads; passing true makes the task retry at a coarser sample size
        // after running out of memory.
        if(loadBitmapTask == null && bitmap == null){
            Uri uri = Uri.fromFile(TypeHolder.sTypeHolder.croppedPicture);
            loadBitmapTask = new BaseCreateTypeActivity.LoadBitmap(uri, this, true);
            loadBitmapTask.execute();
            showProgressBar();
        } else {
            setupView();
        }
    }

    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
        mMainView.setVisibility(View.VISIBLE);
    }

    public void setupView() {
        mBrandName.setText(TypeHolder.sTypeHolder.name);
        // Appending an empty string turns the int into text; a cleared holder shows -1.
        mCapacity.setText(TypeHolder.sTypeHolder.capcityMl + "");
        mImageView.setImageBitmap(bitmap);
        // The measurable flag picks one of two string resources for the button label.
        mIsMeasurableButton.setText(getString(TypeHolder.sTypeHolder.measurable ? R.string.measurable_units_measureable : R.string.measurable_units_whole) );
        // productType must already be set in the holder, or this dereference throws.
        mProductType.setText(TypeHolder.sTypeHolder.productType.name);
    }

    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
        mMainView.setVisibility(View.GONE);
    }

    @Override
    public void updated(Bitmap data) {
        bitmap = data;
        // Clearing the task lets a later resume start a new load if data came back null, because
        // bitmap stays null in that case.
        loadBitmapTask = null;
        hideProgressBar();
        setupView();
    }
}
