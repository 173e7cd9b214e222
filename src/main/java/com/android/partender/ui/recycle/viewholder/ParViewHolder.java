/*
 * Abstract base row holder that keeps the bound item and edit flag and forwards row interactions
 * to a ParRowListener. Subclasses register themselves as click and touch listener and must call
 * setCurrentData when binding, since the handlers pass mT to the listener.
 */
package com.android.partender.ui.recycle.viewholder;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.partender.R;
import com.welmetro.core.models.offline.ParObject;

public abstract class ParViewHolder<T extends ParObject> extends RecyclerView.ViewHolder
    implements View.OnClickListener, View.OnTouchListener {

    public final ParRowListener<T> mListener;
    public T mT;

    public boolean mIsEditing = false;

    public ParViewHolder(View itemView, ParRowListener<T> listener) {
        super(itemView);
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // While editing, every click is ignored. Otherwise the overflow button's id routes to
        // morePressed and any other clicked view to rowPressed.
        if (!mIsEditing) {
            if (view.getId() == R.id.more_elipse) {
                mListener.morePressed(mT, view);
            }
            else {
                mListener.rowPressed(mT, view);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // This fires for every touch event on the registered view (down, move, up), so the
        // listener can be called many times per gesture. Returning true consumes the event.
        mListener.dragHandlePressed(this);
        return true;
    }

    public void setCurrentData(T offType, boolean isEditing) {
        mT = offType;
        mIsEditing = isEditing;
    }

    public interface ParRowListener<T> {
        void dragHandlePressed(RecyclerView.ViewHolder holder);
        void morePressed(T t, View v);
        void rowPressed(T t, View v);
    }
}
