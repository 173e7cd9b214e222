/*
 * Backs a RecyclerView with the children of one parent object, loading them off the main thread
 * and letting the user reorder rows before saving or reverting. onStart registers the adapter with
 * the write lock and calls fetchLocal. fetchLocal reads every child of mParent on mDbSched, drops
 * rows marked deleted, and hands the list to mCurrentList on the main thread. reloadCursor repeats
 * that load when the write lock reports a change, and onStop unregisters the adapter and cancels
 * any pending load. The first onItemMoved of a drag snapshots the list into mOriginalList;
 * cancelDataChange restores that snapshot, and saveDataChange writes new order values through the
 * conductor.
 */
package com.android.partender.ui.recycle.adapter;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.android.partender.core.db.AndroidWriteLock;
import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.android.partender.ui.recycle.viewholder.ParViewHolder;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.MainThreadHandler;
import com.welmetro.core.Conductor;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.core.provider.LocalProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Named;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class ParBaseAdapter<T extends ParObject, P extends ParObject, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH>   implements AndroidWriteLock.UpdateListener {
    public final LayoutInflater     mLayoutInflator;
    public final Scheduler     mDbSched;
    public final MainThreadHandler mHandler;
    public final AndroidWriteLock   mWriteLock;
    /**
     * Null while no reorder is pending; otherwise holds the row order as it was before the first
     * move of the current drag.
     */
    public List<T>         mOriginalList;
    public final AndroidLocalParObjectProvider<T, P> mAndroidProvider;
    /**
     * The load in flight, or null; it is cleared on completion, error, stop and reload.
     */
    public Subscription        mSubscription;
    public final ParViewHolder.ParRowListener<T>   mRowListener;
    public final P                                 mParent;
    public final Conductor<T, P>                   mConductor;
    public final LocalProvider<T, P>               mLocalProvider;
    /**
     * Starts as an empty list, so getItemCount returns 0 until the first load delivers.
     */
    public List<T>         mCurrentList = Collections.emptyList();

    public ParBaseAdapter(P parent, LayoutInflater mLayoutInflator, AndroidWriteLock writeLock,
                   ParViewHolder.ParRowListener<T> rowListener,
                   LocalProvider<T, P> localProvider, Conductor<T, P> conductor,
                   @Named("DB_SCHEDULER") Scheduler dbSched, MainThreadHandler handler) {

        mHandler = handler;
        mDbSched = dbSched;
        mWriteLock = writeLock;
        mParent = parent;
        this.mLayoutInflator = mLayoutInflator;
        mRowListener = rowListener;
        mLocalProvider = localProvider;
        // The constructor throws ClassCastException if the provider passed in is not also an
        // AndroidLocalParObjectProvider.
        mAndroidProvider = (AndroidLocalParObjectProvider<T, P>) localProvider;
        mConductor = conductor;
        // Stable ids let RecyclerView match rows across notifyDataSetChanged; the ids come from
        // getItemId.
        this.setHasStableIds(true);
    }

    /**
     * If a reorder is pending, puts the snapshot back and discards it; otherwise reloads from the
     * database instead.
     */
    public void cancelDataChange() {
        if(mOriginalList != null) {
           mCurrentList = mOriginalList;
            mOriginalList = null;
        }
        else {
            fetchLocal();
        }
    }

    public void fetchLocal() {
        AndroidUtils.isOnMainThread();

        mSubscription = Observable.create(new Observable.OnSubscribe<List<T>>() {
            @Override
            public void call(Subscriber<? super List<T>> subscriber) {
                List<T> contArray = mLocalProvider.readAllWithParent(mParent);

                // Removing through the iterator avoids ConcurrentModificationException, and it
                // needs the provider to return a modifiable list.
                for(Iterator<T> iterator = contArray.iterator(); iterator.hasNext(); ) {
                    T section = iterator.next();
                    if(section.isMarkedDeleted) {
                        iterator.remove();
                    }
                }

                subscriber.onNext(contArray);
                subscriber.onCompleted();
            }
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(mDbSched)
            .subscribe(new Observer<List<T>>() {
                @Override
                public void onCompleted() {
                    AndroidUtils.isOnMainThread();
                    if(mSubscription != null) {
                        mSubscription.unsubscribe();
                        mSubscription = null;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are handled like completion: the subscription is cleared and
                    // mCurrentList keeps its previous contents.
                    onCompleted();
                }

                @Override
                public void onNext(List<T> objects) {
                    AndroidUtils.isOnMainThread();
                    mCurrentList = objects;
                    notifyDataSetChanged();
                }
            });
    }

    public abstract void setEditing(boolean editing);

    @Override
    public int getItemCount() {
        return mCurrentList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses only the least significant 64 bits of the row's id as the stable id.
        return mCurrentList.get(position).id.getLeastSignificantBits();
    }

    public void onItemMoved(int fromPos, int toPos) {
        // Only the first move of a drag takes the snapshot, so a cancel returns to the order
        // before the drag began, not to the order before the last swap.
        if(mOriginalList == null) {
            mOriginalList = new ArrayList<>(mCurrentList);
        }
        // Swaps only the two positions; for example, moving from 2 to 3 exchanges those two
        // entries.
        Collections.swap(mCurrentList, fromPos, toPos);
        notifyItemMoved(fromPos, toPos);
    }

    public void onStart() {
        AndroidUtils.isOnMainThread();
        mWriteLock.setCursorListener(this);
        fetchLocal();
    }

    public void onStop() {
        AndroidUtils.isOnMainThread();
        mWriteLock.removeCursorListener(this);
        if(mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    @Override
    public void reloadCursor() {
        // The reload is posted to the main thread, where fetchLocal must run. Any load in flight
        // is cancelled first so its older result cannot overwrite the new one.
        mHandler.submitToMainThread(new Runnable() {
            @Override
            public void run() {
                if(mSubscription != null) {
                    mSubscription.unsubscribe();
                    mSubscription = null;
                }
                fetchLocal();
            }
        });
    }

    public void saveDataChange() {
        List<T> writeList = new ArrayList<>();
        // Rows are only written when a drag left a snapshot; without one, nothing is sent to the
        // conductor.
        if(mOriginalList != null) {
            // persist the new order of every row whose position changed
            int i =0;
            for (T par : mCurrentList) {
                // Example: if the rows now carry orders [0, 2, 1], positions 1 and 2 differ from
                // their stored order, so two objects are written, with orders 1 and 2.
                if(i != par.order) {
                    // Builds a ParObject with the row's id and its new position as the order, then
                    // converts it to T through the Android provider.
                    T outPar = mAndroidProvider.getFromParObject(new ParObject(par.id, i, false));
                    writeList.add(outPar);
                }
                i++;
            }
        }
        if(writeList.size()!=0) {
            mConductor.update(mParent, writeList);
        }
        // The snapshot is cleared even when nothing changed, so the next drag takes a fresh one.
        mOriginalList= null;
    }
}
