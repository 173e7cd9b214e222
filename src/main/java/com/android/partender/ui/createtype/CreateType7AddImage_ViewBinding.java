/*
 * Binds CreateType7AddImage's title, button and progress bar views and routes clicks on the take
 * picture button to takePicture. unbind reverses every assignment before handing off to the base
 * binding.
 */
package com.android.partender.ui.createtype;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.partender.R;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity_ViewBinding;

public class CreateType7AddImage_ViewBinding extends BaseCreateTypeActivity_ViewBinding {
    /**
     * The bound activity; it is null after unbind, which is how a second unbind call is detected
     * and rejected.
     */
    public CreateType7AddImage target9;
    /**
     * Kept so unbind can remove the click listener installed on it.
     */
    public View takePictureView;

    @UiThread
    public CreateType7AddImage_ViewBinding(CreateType7AddImage target) {
        // Binds against the whole window's decor view; each required lookup below throws if its id
        // is missing from the layout.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        CreateType7AddImage target = this.target9;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target9 = null;
            target.mTakePictureButton = null;
            target.mProgressBar = null;
            target.mTitle = null;
            this.takePictureView.setOnClickListener(null);
            this.takePictureView = null;
            super.unbind();
        }
    }

    @UiThread
    public CreateType7AddImage_ViewBinding(final CreateType7AddImage target, View source) {
        super(target, source);
        this.target9 = target;
        View view = Utils.findRequiredView(source, R.id.take_picture_button, "field 'mTakePictureButton' and method 'takePicture'");
        target.mTakePictureButton = Utils.castView(view, R.id.take_picture_button, "field 'mTakePictureButton'", Button.class);
        this.takePictureView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // opens the chooser once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takePicture();
            }
        });
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.image_load_progress, "field 'mProgressBar'", ProgressBar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.addPictureTitle, "field 'mTitle'", TextView.class);
    }
}
