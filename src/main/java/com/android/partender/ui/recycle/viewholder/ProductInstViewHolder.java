/*
 * Binds one product instance row. It shows the bottle thumbnail, name and capacity from its
 * OffType, the shelf quantity, a saving spinner, and either the drag handle or the overflow button
 * depending on edit mode. Clicks and drag-handle touches go through the ParViewHolder handlers to
 * the ParRowListener.
 */
package com.android.partender.ui.recycle.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.partender.R;
import com.android.partender.ui.view.NetworkDiskImageView;
import com.android.partender.utils.AndroidUtils;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffType;

public class ProductInstViewHolder extends ParViewHolder<OffProductInst> {
    public final NetworkDiskImageView bottleImage;
    public final ProgressBar savingProgressBar;
    public final TextView bottleNameText;
    public final TextView alcoholSizeText;
    public final TextView numOnShelfText;
    public final ImageButton moreButton;
    public final ImageView dragHandle;

    public ProductInstViewHolder(View itemView, ParRowListener<OffProductInst> listener) {
        super(itemView, listener);
        this.bottleImage = (NetworkDiskImageView) itemView.findViewById(R.id.type_bottle_image);
        // The placeholder is the default image, so it shows while a thumbnail loads and whenever
        // the URL is cleared.
        this.bottleImage.setDefaultImage(R.drawable.bottle_placeholder_thumb);
        this.savingProgressBar = (ProgressBar)itemView.findViewById(R.id.saving_progressbar);
        this.dragHandle = (ImageView) itemView.findViewById(R.id.drag_handle);
        this.dragHandle.setOnTouchListener(this);
        this.moreButton = (ImageButton) itemView.findViewById(R.id.more_elipse);
        this.moreButton.setOnClickListener(this);

        this.bottleNameText = (TextView) itemView.findViewById(R.id.type_bottle_name);
        this.alcoholSizeText = (TextView) itemView.findViewById(R.id.type_alcohol_size);
        this.numOnShelfText =  (TextView) itemView.findViewById(R.id.num_on_shelf);

        itemView.setOnClickListener(this);
    }

    /**
     * With a null offType the image, name and size are cleared, so a recycled row does not
     * show the previous item's type details.
     */
    public void setData(@NonNull OffProductInst prodInst, @Nullable OffType offType, boolean isEditing) {
        // Setting the base item first makes the click and touch handlers report this instance.
        super.setCurrentData(prodInst, isEditing);
        if (offType != null) {
            bottleImage.setImageUrl(offType.thumbnail_url);
            bottleNameText.setText(offType.name);
            // For example, capacity_mL 750 shows as "750 mL".
            alcoholSizeText.setText(offType.capacity_mL + " mL");
        } else {
            bottleImage.setImageUrl(null);
            bottleNameText.setText("");
            alcoholSizeText.setText("");
        }
        // Negative quantities show as "0". For example, -2 gives "0" and 5 gives "5".
        numOnShelfText.setText(prodInst.quantity < 0 ? "0": (prodInst.quantity + ""));
        // The spinner is visible only when the instance reports dirty and a network is available.
        savingProgressBar.setVisibility(prodInst.isDirty() && AndroidUtils.isNetworkAvailable() ? View.VISIBLE : View.GONE);
        // Edit mode shows the drag handle and hides the overflow button, and normal mode does the
        // opposite, so only one of the two is ever visible.
        dragHandle.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        moreButton.setVisibility(isEditing ? View.GONE : View.VISIBLE);
    }
}
