package com.android.partender.ui.recycle;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.partender.ui.recycle.adapter.ParBaseAdapter;

/** Used with the ItemTouchHelper - operation: drag items up and down to reorder them. */
public class ParTouchHelperCallbacks extends ItemTouchHelper.Callback {

    /**
     * Opacity at zero swipe distance; alpha drops linearly from this.
     */
    public static final float ALPHA_FULL = 1.0f;

    public final ParBaseAdapter adapter;

    public ParTouchHelperCallbacks( ParBaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only vertical drags are enabled; swipe flags are zero so onSwiped never fires.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rows may be moved only over rows of the same view type, so headers and items never swap
        // places.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // Notify the adapter of the move
        adapter.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking from the
        // new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // ignore
    }

    /**
     * Called when an item has been dragged far enough to trigger a move. This is called every time
     * an item is shifted, and <strong>not</strong> at the end of a "drop" event.<br/>
     * <br/>
     * <em>If using notifyItemMoved(int, int) with a stable ID system, </em>or you don't care
     * about stable ids,<em> no extra steps must be taken to update the ID system</em>
     *
     * @param recyclerView The RecyclerView to which ItemTouchHelper is attached to.
     * @param draggingPos  The ViewHolder which is being dragged around by the user.
     * @param newPosition  The ViewHolder which was overlapped by the dragged item prior to a drop.
     * @param x            The <em>current</em> screen x coordinate of the left of the
     *                     dragged View.
     * @param y            The <em>current</em> screen y coordinate of the top of the
     *                     dragged View.
     */
    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder draggingPos,
            int oldPosition, RecyclerView.ViewHolder newPosition, int newPositionY, int x, int y) {

        super.onMoved(recyclerView, draggingPos, oldPosition, newPosition, newPositionY, x, y);
    }

    /**
     * {@code actionState} to be one of:
     * <ul>
     * <li>{@link ItemTouchHelper#ACTION_STATE_IDLE} to clear selected state
     * <li>{@link ItemTouchHelper#ACTION_STATE_SWIPE} to translate View by a swiping
     * finger gesture
     * <li>{@link ItemTouchHelper#ACTION_STATE_DRAG} to translate View by a
     * dragging finger gesture
     * </ul>
     *
     * @param viewHolder  The ViewHolder which is being interacted by the User or <code>null</code>
     *                    if no
     *                    user is interacting with the item.
     * @param actionState The type of interaction on the View. Is either {@link
     *                    ItemTouchHelper#ACTION_STATE_DRAG} or {@link ItemTouchHelper#ACTION_STATE_SWIPE}.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Resets the {@link ItemTouchHelper} custom drawing adjustments
     *
     * @param recyclerView The RecyclerView controlled by the ItemTouchHelper.
     * @param viewHolder   The ViewHolder which should be cleared.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * @param c                 The canvas which RecyclerView is drawing its children
     * @param recyclerView      The RecyclerView to which ItemTouchHelper is attached to.
     * @param viewHolder        The ViewHolder which is being interacted by the User or it was interacted and simply animating to its original position
     * @param dX                The amount of horizontal displacement caused by user's action
     * @param dY                The amount of vertical displacement caused by user's action
     * @param actionState       The type of interaction on the View. Is either {@link
     *                          ItemTouchHelper#ACTION_STATE_DRAG} or {@link ItemTouchHelper#ACTION_STATE_SWIPE}.
     * @param isCurrentlyActive True if this view is currently being controlled by the user or
     *                          false
     *                          it is simply animating back to its original state.
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            float dX,
            float dY, int actionState, boolean isCurrentlyActive) {
        // If delete swipe allow animate
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view while swiping left-right
            final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // Translation is set directly instead of calling super, which would also apply its own
            // translation.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drags use the default drawing, which translates the view by dX and dY.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
