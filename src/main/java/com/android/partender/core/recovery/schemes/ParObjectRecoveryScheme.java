/*
 * Recovers one locally modified item against the network. runRecovery, on the network executor,
 * reads the item's cross reference and chooses to do nothing, delete, create then update, or
 * update, starting conductors from the injected providers. After a delete or update, a
 * general-executor task waits on the conductor's work future and then queues on the database
 * executor a local write of the item's id with a zero count. Any exception while choosing or
 * starting the work removes the cross reference and deletes the item locally.
 */
package com.android.partender.core.recovery.schemes;

import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.core.recovery.RecoveryScheme;
import com.welmetro.help.UuidUtil;
import com.welmetro.impl.conductor.contracts.ConductorCreate;
import com.welmetro.impl.conductor.contracts.ConductorDelete;
import com.welmetro.impl.conductor.contracts.ConductorUpdate;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * T is the item type and P its parent type; both are passed through to the local provider and to
 * the three conductor kinds.
 */
public abstract class ParObjectRecoveryScheme<T extends ParObject, P extends ParObject> implements RecoveryScheme<T> {

    @Inject public Log log;
    @Inject public ParIdCrossRef parIdCrossRef;
    @Inject public LocalProvider<T, P> mLocalProvider;

    @Inject public Provider<ConductorCreate<T, P>> mCreateProvider;
    @Inject public Provider<ConductorDelete<T, P>> mDeleteProvider;
    @Inject public Provider<ConductorUpdate<T, P>> mUpdateProvider;

    /**
     * Local writes go to dbExecutor, the blocking wait on a conductor's future runs on
     * genExecutor, and runRecovery's decision runs on netExecutor.
     */
    @Inject @Named("DB_EXECUTOR") public ExecutorService dbExecutor;
    @Inject @Named("GEN_EXECUTOR") public ExecutorService genExecutor;
    @Inject @Named("NET_EXECUTOR") public ExecutorService netExecutor;

    public ParObjectRecoveryScheme() {
    }

    /**
     * Removes the cross reference on the calling thread, then queues the local delete on
     * dbExecutor, so the two steps do not happen together.
     */
    public void onRecoveryError(final T item) {
        // If we can't recover, then we delete
        parIdCrossRef.delete(item.id);
        dbExecutor.submit(new Runnable() {
            @Override
            public void run() {
                mLocalProvider.delete(item);
            }
        });
    }

    /**
     * Queues no reset of its own; runRecovery always follows it with recoverUpdate, whose future
     * gates the reset.
     */
    public void recoverCreate(final T object) {
        String.format("Creating then updating %s", UuidUtil.printUuid(object.id));
        ConductorCreate<T, P> creator = mCreateProvider.get();
        creator.setFocus(object);
        creator.startNetWork();
    }

    public void recoverDelete(final T object) {
        String.format("Deleting %s", UuidUtil.printUuid(object.id));
        ConductorDelete<T, P> deletor = mDeleteProvider.get();
        deletor.setFocus(object);
        deletor.startNetWork();
        Future contract = deletor.getWorkContract();
        // Execute null update to remove modifications from DB
        resetModCountOnRecover(contract, object);
    }

    public void recoverUpdate(final T object) {
        String.format("Updating %s", UuidUtil.printUuid(object.id));
        ConductorUpdate<T, P> updator = mUpdateProvider.get();
        updator.setFocus(object);
        updator.startNetWork();
        Future contract = updator.getWorkContract();
        // Execute null update to remove modifications from DB
        resetModCountOnRecover(contract, object);
    }

    public void resetModCountOnRecover(final Future contract, final T object) {
        genExecutor.submit(new ModCountResetTask(this, contract, object));
    }

    private static class ModCountResetTask implements Callable {

        private final ParObjectRecoveryScheme scheme;
        private final Future future;
        private final ParObject object;

        public ModCountResetTask(final ParObjectRecoveryScheme scheme,
                                 final Future future,
                                 final ParObject object) {
            this.scheme = scheme;
            this.future = future;
            this.object = object;
        }

        @Override
        public Object call() {
            // Wait for recovery task (update, delete) to complete
            try {
                // Blocks a genExecutor thread until the conductor's work ends; if the work fails
                // or the wait is interrupted, the local update is never queued and the stored
                // modification stays.
                future.get();
                // Reset mod count
                scheme.dbExecutor.submit(new LocalUpdateTask(this));
            } catch (InterruptedException | ExecutionException e) {
                if (e instanceof InterruptedException) {
                    // Restores the interrupt flag that the blocked wait cleared, so the executor
                    // thread can still see it.
                    Thread.currentThread().interrupt();
                }
                android.util.Log.e("ParObjectRecoveryScheme",
                        String.format("Error completing recovery task for %s", UuidUtil.printUuid(object.id)), e);
            }
            return null;
        }

        private static class LocalUpdateTask implements Runnable {

            private final ModCountResetTask task;

            public LocalUpdateTask(final ModCountResetTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                // Needs mLocalProvider to be an AndroidLocalParObjectProvider, otherwise the cast
                // fails inside the dbExecutor task; it turns a bare ParObject holding only the id
                // and 0 into the provider's type and stores it.
                task.scheme.mLocalProvider.update(((AndroidLocalParObjectProvider) task.scheme.mLocalProvider).getFromParObject(new ParObject(task.object.id, 0)));
            }
        }

    }

    @Override
    public void runRecovery(final T item) {
        netExecutor.submit(new Runnable() {
            @Override
            public void run() {
                String.format("runRecovery %s", item.toString());
                ParIdCrossRef.ParCrossRef crossRef;
                try {
                    try {
                        // A failed read is not treated as an error: a fresh cross reference for
                        // the id is used and the choice below goes ahead.
                        crossRef = parIdCrossRef.read(item.id);
                    } catch (Exception e) {
                        // Fall back to a new cross reference
                        crossRef = new ParIdCrossRef.ParCrossRef(item.id);
                    }
                    // Example: marked deleted with a synched cross reference leads to
                    // recoverDelete; not deleted and not synched leads to recoverCreate then
                    // recoverUpdate; marked deleted and not synched sends nothing and queues no
                    // reset.
                    if (item.isMarkedDeleted && !crossRef.synched) {
                        String.format("No need to recover %s", UuidUtil.printUuid(item.id));
                    } else if (item.isMarkedDeleted) {
                        // Delete
                        recoverDelete(item);
                    } else if (!crossRef.synched) {
                        // Create and Update
                        recoverCreate(item);
                        // The create's work future is not awaited before the update starts; only
                        // the update's future gates the count reset.
                        recoverUpdate(item);
                    } else {
                        // Update
                        recoverUpdate(item);
                    }
                } catch (Exception e) {
                    String.format("Error trying to recover %s", UuidUtil.printUuid(item.id));
                    onRecoveryError(item);
                }
            }
        });
    }

}
