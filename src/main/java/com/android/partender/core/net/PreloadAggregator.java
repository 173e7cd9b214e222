/*
 * Runs a two-stage offline data preload and reports its progress to any number of string
 * observers. startPreload first reads the establishment data, and when that stream completes it
 * reads the type data, handing this aggregator to a TypesPreloadSubscriber along with the timeout
 * and load mode. A one-permit semaphore lets only one preload run at a time; callers who arrive
 * while it runs are only added to the observer list and share the result of the run already in
 * progress. The permit is released only in onCompleted and onError, and those two callbacks also
 * store the lookup timestamps and finish or fail every waiting observer.
 */
package com.android.partender.core.net;

import android.content.Context;

import com.android.partender.R;
import com.android.partender.utils.AndroidUtils;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.models.net.ContainerTypes;
import com.welmetro.core.models.net.ProductType;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.provider.SimpleProvider;
import com.welmetro.help.TextUtils;
import com.welmetro.impl.conductor.conductors.AreaConductor;
import com.welmetro.impl.conductor.conductors.EstabConductor;
import com.welmetro.impl.conductor.conductors.ProductInstConductor;
import com.welmetro.impl.conductor.conductors.SectionConductor;
import com.welmetro.impl.conductor.conductors.TypeConductor;
import com.welmetro.net.NetConnectionListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.TypesPreloadSubscriber;

@Singleton
public class PreloadAggregator implements Observer<Object> {
    public Date lastLookupTime;

    /**
     * One permit: startPreloadProcess takes it with tryAcquire, and only onCompleted or onError
     * gives it back, so a run that never reaches either callback blocks every later start.
     */
    public Semaphore lookupSemaphore = new Semaphore(1);

    /**
     * Observers waiting for progress text; they are cleared after completion and removed one by
     * one on error, so each run starts with only the callers who joined it.
     */
    public List<Observer<String>> observers = new ArrayList<>();

    public Context context;

    @Inject
    public NetConnectionListener netConnectionListener;
    @Inject
    public EstabConductor estabConductor;
    @Inject
    public AreaConductor areaConductor;
    @Inject
    public SectionConductor sectionConductor;
    @Inject
    public ProductInstConductor productInstConductor;
    @Inject
    public TypeConductor typeConductor;
    @Inject
    public SimpleProvider<ProductType.ProductTypes> productTypesProvider;
    @Inject
    public SimpleProvider<ContainerTypes> containerTypesProvider;
    @Inject
    public SimpleKeyValueStorage mKeyValueStorage;

    @Inject
    public PreloadAggregator(Context applicationContext) {
        this.context = applicationContext;
    }

    public final void startPreload(final int timeoutSeconds, final boolean fullLoad) {
        // The recorded lookup time is moved one minute before the start; for example, a preload
        // started at 10:00:00 later saves 09:59:00, so the next incremental request overlaps this
        // run by one minute.
        lastLookupTime = new Date(System.currentTimeMillis() - 60 * 1000);
        notifyObservers(context.getString(R.string.preload_establishment));
        // The establishment stage only signals when it is done; its items are ignored here and the
        // next stage starts from onCompleted.
        Subscriber<OffEstab> subscriber = new Subscriber<OffEstab>() {
            @Override
            public void onCompleted() {
                notifyObservers(context.getString(R.string.preload_types));


                String typesTimeStamp = mKeyValueStorage.getString("LAST_LOOKUP_FOR_TYPE_1_4_3");

                // An empty stored type timestamp means no type lookup has ever been saved, so the
                // full list is requested and given 360 seconds; once onCompleted has saved a
                // timestamp, later runs ask only for increments within the caller's timeout.
                boolean isIncrementedRequest = !TextUtils.isEmpty(typesTimeStamp);
                long timeout = TextUtils.isEmpty(typesTimeStamp) ? 360L : timeoutSeconds;
                // The read runs on the IO scheduler and results arrive on the Android main thread;
                // if the source goes longer than the timeout without emitting, the stream fails
                // with a timeout error.
                Observable.from(typeConductor.readAll(isIncrementedRequest)).timeout(timeout, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TypesPreloadSubscriber(PreloadAggregator.this, timeoutSeconds, fullLoad));
            }

            @Override
            public void onError(Throwable error) {
                // A failure in the establishment stage goes straight to the aggregator's own
                // onError, which frees the permit and fails all observers; the type stage is not
                // started.
                PreloadAggregator.this.onError(error);
            }

            @Override
            public void onNext(OffEstab estab) {
            }
        };

        Observable.from(estabConductor.read(null)).timeout(timeoutSeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Pushes a progress message to every current observer without removing anyone.
     */
    public final void notifyObservers(String message) {
        for (Observer<String> observer : observers) {
            observer.onNext(message);
        }
    }

    @Override
    public synchronized void onCompleted() {
        // The permit is released before the timestamps are written and observers are finished, so
        // a new start can begin while this method is still running.
        lookupSemaphore.release();
        String timeStampString = AndroidUtils.getTimeStampString(lastLookupTime);
        mKeyValueStorage.putString("LAST_PUBLIC_LOOKUP", timeStampString);
        // The same timestamp goes under both keys, so the next startPreload finds a type timestamp
        // and makes an incremental type request.
        mKeyValueStorage.putString("LAST_LOOKUP_FOR_TYPE_1_4_3", timeStampString);
        for (Observer<String> observer : observers) {
            observer.onCompleted();
        }

        observers.clear();
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public synchronized void onError(Throwable error) {
        lookupSemaphore.release();
        // Each observer is removed through the iterator before it is told of the error, so the
        // list is empty afterwards and none of them is notified twice.
        Iterator<Observer<String>> observerIterator = observers.iterator();
        while (observerIterator.hasNext()) {
            Observer<String> observer = observerIterator.next();
            observerIterator.remove();
            observer.onError(error);
        }
    }

    /**
     * Joins the observer to the run; a new full preload with a 60-second timeout starts only if
     * the permit is free, otherwise the observer just waits on the run already going.
     */
    public synchronized void startPreloadProcess(Observer<String> observer) {
        observers.add(observer);
        int timeout = 60;
        if (lookupSemaphore.tryAcquire()) {
            startPreload(timeout, true);
        }
    }

    /**
     * Only stops further messages to this observer; it does not cancel the preload or release the
     * permit.
     */
    public synchronized void unsubscribeFromPreloadProcess(Observer<String> observer) {
        observers.remove(observer);
    }

    /**
     * Like the single-argument form, but with the caller's timeout and fullLoad set to false; if a
     * run is already going, the timeout given here is not used.
     */
    public synchronized void startPreloadProcess(Observer<String> observer, int timeout) {
        observers.add(observer);
        if (lookupSemaphore.tryAcquire()) {
            startPreload(timeout, false);
        }
    }
}
