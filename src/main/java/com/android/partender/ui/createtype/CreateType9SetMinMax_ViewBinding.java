/*
 * Binds CreateType9SetMinMax's leveler container, progress bar and layout container from the
 * activity's layout; there are no click handlers, so unbind only clears the three fields.
 */
package com.android.partender.ui.createtype;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.partender.R;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity_ViewBinding;

public class CreateType9SetMinMax_ViewBinding extends BaseCreateTypeActivity_ViewBinding {
    /**
     * Null after unbind, so a second unbind call throws instead of clearing again.
     */
    public CreateType9SetMinMax target11;

    @UiThread
    public CreateType9SetMinMax_ViewBinding(CreateType9SetMinMax target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        CreateType9SetMinMax target = this.target11;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target11 = null;
            target.mLevelerContainer = null;
            target.mProgressBar = null;
            target.mLayoutContainer = null;
            super.unbind();
        }
    }

    @UiThread
    public CreateType9SetMinMax_ViewBinding(CreateType9SetMinMax target, View source) {
        super(target, source);
        this.target11 = target;
        // Each lookup throws if its id is missing from the layout or the view found is not of the
        // given class.
        target.mLevelerContainer = Utils.findRequiredViewAsType(source, R.id.leveler_container, "field 'mLevelerContainer'", FrameLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.image_load_progress, "field '" +
                "mProgressBar'", ProgressBar.class);
        target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", RelativeLayout.class);
    }
}
