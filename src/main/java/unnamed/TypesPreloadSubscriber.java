package unnamed;

import com.android.partender.core.net.PreloadAggregator;
import com.welmetro.core.models.offline.OffType;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Takes the preload on from the public types read: the venue's private types, areas, sections and
 * products, then the product-type and container-type lists, one after the other off the main
 * thread. The aggregator hears exactly one onCompleted or onError at the end.
 */
public class TypesPreloadSubscriber extends Subscriber<List<OffType>> {
    public final PreloadAggregator aggregator;
    public final int timeoutSeconds;
    public final boolean fullLoad;

    public TypesPreloadSubscriber(PreloadAggregator aggregator, int timeoutSeconds, boolean fullLoad) {
        this.aggregator = aggregator;
        this.timeoutSeconds = timeoutSeconds;
        this.fullLoad = fullLoad;
    }

    /**
     * An incremental read hands null here; nothing is kept from it.
     */
    @Override
    public void onNext(List<OffType> types) {
    }

    @Override
    public void onError(Throwable error) {
        aggregator.onError(error);
    }

    @Override
    public void onCompleted() {
        final boolean isUpdate = !fullLoad;
        Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                aggregator.typeConductor.readAllPrivate(isUpdate).get(timeoutSeconds, TimeUnit.SECONDS);
                aggregator.areaConductor.readAll(isUpdate).get(timeoutSeconds, TimeUnit.SECONDS);
                aggregator.sectionConductor.readAll(isUpdate).get(timeoutSeconds, TimeUnit.SECONDS);
                aggregator.productInstConductor.readAll(isUpdate).get(timeoutSeconds, TimeUnit.SECONDS);
                aggregator.productTypesProvider.getAll().get(timeoutSeconds, TimeUnit.SECONDS);
                aggregator.containerTypesProvider.getAll().get(timeoutSeconds, TimeUnit.SECONDS);
                return Boolean.TRUE;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aggregator);
    }
}
