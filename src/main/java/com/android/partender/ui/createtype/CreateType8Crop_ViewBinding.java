/*
 * Binds CreateType8Crop's button bar, spinner and crop view, and wires the accept, rotate left and
 * rotate right buttons to their methods. unbind clears each field and listener before the base
 * binding does its own cleanup.
 */
package com.android.partender.ui.createtype;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.partender.R;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity_ViewBinding;
import com.edmodo.cropper.CropImageView;

public class CreateType8Crop_ViewBinding extends BaseCreateTypeActivity_ViewBinding {
    /**
     * Null once unbound; a second unbind call throws instead of clearing twice.
     */
    public CreateType8Crop target10;
    /**
     * The three clickable views are kept so unbind can detach the listeners installed on them.
     */
    public View acceptView;
    public View rotateLeftView;
    public View rotateRightView;

    @UiThread
    public CreateType8Crop_ViewBinding(CreateType8Crop target) {
        // Looks up the views in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        CreateType8Crop target = this.target10;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target10 = null;
            target.mButtonBar = null;
            target.mProgressBar = null;
            target.mCropImageView = null;
            this.acceptView.setOnClickListener(null);
            this.acceptView = null;
            this.rotateLeftView.setOnClickListener(null);
            this.rotateLeftView = null;
            this.rotateRightView.setOnClickListener(null);
            this.rotateRightView = null;
            super.unbind();
        }
    }

    @UiThread
    public CreateType8Crop_ViewBinding(final CreateType8Crop target, View source) {
        super(target, source);
        this.target10 = target;
        // mButtonBar is bound as a plain View; only the spinner and the crop view are checked
        // against a type. Any missing id throws.
        target.mButtonBar = Utils.findRequiredView(source, R.id.button_holder, "field 'mButtonBar'");
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mProgressBar'", ProgressBar.class);
        target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'mCropImageView'", CropImageView.class);
        // The accept button gets no field on the activity; only its clicks reach accept, through a
        // listener that ignores rapid repeat clicks, so one tap starts one save task.
        View view = Utils.findRequiredView(source, R.id.accept_button, "method 'accept'");
        this.acceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accept();
            }
        });
        // The view variable is reused for each button after its reference has been stored.
        view = Utils.findRequiredView(source, R.id.rotate_left_button, "method 'rotateLeft'");
        this.rotateLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rotateLeft();
            }
        });
        view = Utils.findRequiredView(source, R.id.rotate_right_button, "method 'rotateRight'");
        this.rotateRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rotateRight();
            }
        });
    }
}
