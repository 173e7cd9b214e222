/*
 * Loads the cropped picture and shows it in a TypeCreatorView so the user can set the full and
 * empty levels for a measurable type. onResume starts a LoadBitmap on
 * TypeHolder.sTypeHolder.croppedPicture, and updated adds the view once the bitmap arrives. The
 * Next menu item copies the view's max and min into TypeHolder before opening the summary. A
 * RESULT_OK from the summary closes this screen with RESULT_OK as well.
 */
package com.android.partender.ui.createtype;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.android.partender.R;
import com.android.partender.metrics.virtual_venue.CreateProductMetrics;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity;
import com.android.partender.ui.createtype.base.TypeHolder;
import com.android.partender.ui.view.TypeCreatorView;
import com.android.partender.utils.AndroidAnimUtils;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.SingleListener;

public class CreateType9SetMinMax extends BaseCreateTypeActivity implements SingleListener<Bitmap>
{
    @BindView(R.id.leveler_container)
    public FrameLayout mLevelerContainer;

    @BindView(R.id.image_load_progress)
    public ProgressBar mProgressBar;

    @BindView(R.id.layout_container)
    public RelativeLayout mLayoutContainer;


    /**
     * Created in updated; onOptionsItemSelected reads its max and min from it.
     */
    public TypeCreatorView levelerView;
    /**
     * Non-null only while a load is running; onResume uses it to keep the progress bar showing.
     */
    public LoadBitmap loadBitmapTask;
    /**
     * Kept after loading, so coming back from the summary shows the existing view without loading
     * again.
     */
    public Bitmap loadedBitmap;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setParContentView(R.layout.create_type_set_min_max);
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
        // Until the picture has loaded there is no leveler to read the levels from.
        if (item.getItemId() == R.id.action_next && this.levelerView != null)
        {
            // The values are stored in the shared TypeHolder before navigating, so the summary
            // reads them from there.
            TypeHolder.sTypeHolder.maxFill = this.levelerView.getMax();
            TypeHolder.sTypeHolder.minFill = this.levelerView.getMin();
            Intent data = new Intent(this, CreateType10Summary.class);
            startActivityForResult(data, 0x3F4);
            AndroidAnimUtils.ActivityTransitionRight(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Without a cropped file this screen has nothing to show, so it reports an error and
        // finishes.
        if (TypeHolder.sTypeHolder.croppedPicture != null && TypeHolder.sTypeHolder.croppedPicture.exists())
        {
            // On the first resume there is no task and no bitmap, so a load starts; a resume
            // during loading only shows the progress bar; a resume after returning from the
            // summary shows the container as it was left.
            if (this.loadBitmapTask != null)
            {
                showProgressBar();
            }
            else if (this.loadedBitmap == null)
            {
                //kick off bitmap load
                Uri filePath = Uri.fromFile(TypeHolder.sTypeHolder.croppedPicture);
                this.loadBitmapTask = new LoadBitmap(filePath, this, true);
                this.loadBitmapTask.execute();
                showProgressBar();
            }
            else
            {
                mProgressBar.setVisibility(View.GONE);
                mLayoutContainer.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            AndroidUtils.toast(this, getString(R.string.could_not_load_image));
            showProgressBar();
            this.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            this.setResult(Activity.RESULT_OK);
            this.finish();
        }
    }

    @Override
    public void updated(Bitmap bitmap)
    {
        // Clears the task, adds the new view to the container, then swaps the progress bar for the
        // layout.
        this.loadedBitmap = bitmap;
        this.loadBitmapTask = null;
        this.levelerView = new TypeCreatorView(bitmap);
        mLevelerContainer.addView(levelerView);

        mProgressBar.setVisibility(View.GONE);
        mLayoutContainer.setVisibility(View.VISIBLE);
    }

    public final void showProgressBar()
    {
        mProgressBar.setVisibility(View.VISIBLE);
        mLayoutContainer.setVisibility(View.GONE);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        CreateProductMetrics.EnterPage9();
        this.getSupportActionBar().setTitle(R.string.full_empty_title);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        CreateProductMetrics.ExitPage9();
    }
}
