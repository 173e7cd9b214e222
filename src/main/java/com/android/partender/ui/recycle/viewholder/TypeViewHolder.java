/*
 * A bare recycler row holder that only keeps its view; its click handler does nothing.
 */
package com.android.partender.ui.recycle.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TypeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {
        // Implement Interface
    }
}
