/*
 * Shows container-type children: each row inflates area_recycle_view into a ParContViewHolder and
 * is bound to the item at its position together with the current editing flag. Loading, reordering
 * and saving all come from ParBaseAdapter. The activity argument is neither stored nor passed on;
 * only parObject becomes the parent.
 */
package com.android.partender.ui.recycle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.partender.R;
import com.android.partender.core.db.AndroidWriteLock;
import com.android.partender.ui.bar.WelmetroListActivity;
import com.android.partender.ui.recycle.viewholder.ParContViewHolder;
import com.android.partender.ui.recycle.viewholder.ParViewHolder;
import com.android.partender.utils.MainThreadHandler;
import com.welmetro.core.Conductor;
import com.welmetro.core.models.offline.ParContObject;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.core.provider.LocalProvider;

import javax.inject.Named;

import rx.Scheduler;

public class ParContRecycleAdapter<T extends ParContObject, P extends ParObject>
             extends ParBaseAdapter<T, P, ParContViewHolder<T>>  {
    public boolean editing;

    public ParContRecycleAdapter(WelmetroListActivity<T, P, ?> parent, P parObject, LayoutInflater layoutInflater,
                                 AndroidWriteLock writeLock,
                                 ParViewHolder.ParRowListener<T> rowListener,
                                 LocalProvider<T, P> localProvider, Conductor<T, P> conductor,
                                 @Named("DB_SCHEDULER") Scheduler dbScheduler, MainThreadHandler handler) {
        super(parObject, layoutInflater, writeLock,  rowListener, localProvider, conductor, dbScheduler, handler);
        this.editing = false;
    }

    @Override
    public void setEditing(boolean editing){
        // Only stores the flag, with no notify call; rows pick it up the next time they are bound.
        this.editing = editing;
    }

    @Override
    public void onBindViewHolder(ParContViewHolder<T>  viewHolder, int pos) {
        T data = mCurrentList.get(pos);
        viewHolder.setData(data, editing);
    }

    @Override
    public ParContViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View folderRootView = mLayoutInflator.inflate(R.layout.area_recycle_view, parent, false);
        ParContViewHolder<T> productViewHolder = new ParContViewHolder<T>(folderRootView, mRowListener);
        return productViewHolder;
    }

}
