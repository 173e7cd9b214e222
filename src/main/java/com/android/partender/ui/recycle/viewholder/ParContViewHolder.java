/*
 * Binds a container row for a ParContObject. The constructor sends row clicks, overflow-button
 * clicks and drag-handle touches to the base holder's handlers. setData stores the item and edit
 * flag, then shows the name, a saving spinner, and either the drag handle (editing) or the
 * overflow button (not editing).
 */
package com.android.partender.ui.recycle.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.partender.R;
import com.android.partender.utils.AndroidUtils;
import com.welmetro.core.models.offline.ParContObject;

public class ParContViewHolder<T extends ParContObject> extends ParViewHolder<T> {
    public final ProgressBar mProgressBar;
    public final TextView mName;

    public final ImageButton mMore;
    public final ImageButton mDragHandle;

    public ParContViewHolder(View itemView, ParRowListener<T> listener) {
        super(itemView, listener);

        this.mProgressBar = (ProgressBar) itemView.findViewById(R.id.saving_progressbar);
        this.mName = (TextView) itemView.findViewById(R.id.section_name);
        this.mMore = (ImageButton) itemView.findViewById(R.id.more_elipse);
        this.mDragHandle = (ImageButton) itemView.findViewById(R.id.drag_handle);

        itemView.setOnClickListener(this);
        mMore.setOnClickListener(this);
        mDragHandle.setOnTouchListener(this);
    }

    public void setData(T t, boolean isEdit) {
        // This must run before the name is set, because the next line reads mT, which
        // setCurrentData assigns.
        setCurrentData(t, isEdit);
        mName.setText(mT.name);
        // The spinner shows only when the object reports dirty and a network is available; in
        // every other case it is removed from layout.
        mProgressBar.setVisibility(t.isDirty() && AndroidUtils.isNetworkAvailable() ? View.VISIBLE : View.GONE);
        mDragHandle.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mMore.setVisibility(isEdit ? View.GONE : View.VISIBLE);
    }

}
