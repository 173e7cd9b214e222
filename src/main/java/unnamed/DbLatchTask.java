package unnamed;

import java.util.concurrent.CountDownLatch;

import rx.Observable;

/**
 * Runs on the database executor for the upgrade of stored versions 18 and 19: once the database
 * work queued before it has run, it releases the upgrade step waiting on the latch.
 */
public class DbLatchTask implements Runnable {
    public final Observable.OnSubscribe outer;
    public final CountDownLatch latch;

    public DbLatchTask(Observable.OnSubscribe outer, CountDownLatch latch) {
        this.outer = outer;
        this.latch = latch;
    }

    @Override
    public void run() {
        latch.countDown();
    }
}
