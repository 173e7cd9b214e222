/*
 * Shows the product instances of one section, each row paired with its type. The fetchLocal
 * override reads the section's types and its products together on mDbSched. It delivers them as a
 * Pair to the main thread, replaces mCurrentList and types in the same callback, and then notifies
 * once. Products are shown exactly as read, without the base class's isMarkedDeleted filter. At
 * bind time each product's typeUri is matched against the loaded types; fetchType runs the same
 * lookup for callers and wraps the result in an Optional.
 */
package com.android.partender.ui.recycle.adapter;

import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.partender.R;
import com.android.partender.core.db.AndroidWriteLock;
import com.android.partender.core.db.providers.ProductInstLocalProvider;
import com.android.partender.ui.recycle.viewholder.ParViewHolder;
import com.android.partender.ui.recycle.viewholder.ProductInstViewHolder;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.MainThreadHandler;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.welmetro.core.Conductor;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.provider.LocalProvider;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Named;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ProductInstAdapter extends ParBaseAdapter<OffProductInst, OffSection, ProductInstViewHolder>  {

    public boolean   editing;
    /**
     * Starts empty, so type lookups made before the first load find nothing.
     */
    public List<OffType> types = Collections.emptyList();
    public final ProductInstLocalProvider productInstProvider;

    public ProductInstAdapter(OffSection parObject, LayoutInflater layoutInflater, AndroidWriteLock writeLock,
                              ParViewHolder.ParRowListener<OffProductInst> rowListener,
                              LocalProvider<OffProductInst, OffSection> localProvider,
                              Conductor<OffProductInst, OffSection> conductor,
                              @Named("DB_SCHEDULER") Scheduler dbSched, MainThreadHandler handler) {
        super(parObject, layoutInflater, writeLock, rowListener, localProvider, conductor, dbSched, handler);
        // The constructor throws ClassCastException unless the provider is a
        // ProductInstLocalProvider, which supplies typesInSection.
        productInstProvider = (ProductInstLocalProvider) localProvider;
    }

    @Override
    public void fetchLocal() {
        AndroidUtils.isOnMainThread();

        mSubscription = Observable.create(new Observable.OnSubscribe<Pair<List<OffProductInst>,
                                                                         List<OffType>>>() {
            @Override
            public void call(Subscriber<? super Pair<List<OffProductInst>, List<OffType>>> subscriber) {
                // Both reads run in one pass on the database scheduler, so one emission carries
                // both lists.
                List<OffType> typeArray = productInstProvider.typesInSection(mParent);
                List<OffProductInst> productArray = mLocalProvider.readAllWithParent(mParent);
                subscriber.onNext(new Pair<List<OffProductInst>, List<OffType>>(productArray, typeArray));
                subscriber.onCompleted();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(mDbSched)
                .subscribe(new Observer<Pair<List<OffProductInst>, List<OffType>>>() {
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
                        e.getMessage();
                        // An error leaves both lists unchanged and clears the subscription.
                        onCompleted();
                    }

                    @Override
                    public void onNext(Pair<List<OffProductInst>, List<OffType>> container) {
                        AndroidUtils.isOnMainThread();
                        // Both fields are set in the same main-thread callback, before notifying,
                        // so a bind never pairs products from one load with types from another.
                        mCurrentList = container.first;
                        types        = container.second;
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Linear scan that returns the first type whose uri equals typeUri. Objects.equal accepts
     * nulls, so a null typeUri matches a type whose uri is null.
     */
    public Optional<OffType>  fetchType(String typeUri) {
        Optional<OffType> productTypeOpt = Optional.absent();

        Iterator<OffType> typeIter = types.iterator();
        while (typeIter.hasNext()) {
            OffType type = typeIter.next();
            if (Objects.equal(typeUri, type.uri)) {
                productTypeOpt = Optional.of(type);
                break;
            }
        }
        return productTypeOpt;
    }

    @Override
    public void setEditing(boolean editing){
        this.editing = editing;
    }

    @Override
    public void onBindViewHolder(ProductInstViewHolder viewHolder, int pos) {
        OffProductInst data = mCurrentList.get(pos);

        String typeUri = data.typeUri;
        OffType offType = null;
        // A null or empty typeUri skips the search, and the row is bound with a null type.
        if(!TextUtils.isEmpty(typeUri)) {
            Iterator<OffType> iter = types.iterator();
            while (iter.hasNext()) {
                OffType soff = iter.next();
                // The first type with a matching uri wins; the row gets null when none matches.
                if(Objects.equal(soff.uri, typeUri)) {
                    offType = soff;
                    break;
                }
            }
        }
        viewHolder.setData(data, offType, editing);
    }

    @Override
    public ProductInstViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates row_bottle; attachToRoot is false because RecyclerView attaches the
        // view.
        View folderRootView = mLayoutInflator.inflate(R.layout.row_bottle, parent, false);
        ProductInstViewHolder productViewHolder = new ProductInstViewHolder(folderRootView, mRowListener);
        return productViewHolder;
    }

}
