/*
 * Recovers a modified type without consulting a cross reference and without sending updates or
 * deletes. runRecovery works on the calling thread: when the item's uri parses as a UUID, it
 * starts a TypeCreate conductor and keeps its work future; otherwise it uses a future completed on
 * the spot. Either way, a general-executor task waits on that future and then queues on the
 * database executor a local write of the type's id with a zero count.
 */
package com.android.partender.core.recovery.schemes;

import com.android.partender.core.conductor.TypeCreate;
import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.core.recovery.RecoveryScheme;
import com.welmetro.help.BasicFuture;
import com.welmetro.help.UuidUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Named;

public class TypeRecoveryScheme implements RecoveryScheme<OffType> {

    @Inject public Log log;
    @Inject public LocalProvider<OffType, OffEstab> localProvider;

    @Inject @Named("DB_EXECUTOR") public ExecutorService dbExecutor;
    @Inject @Named("GEN_EXECUTOR") public ExecutorService genExecutor;

    @Inject public TypeRecoveryScheme() {
    }

    /**
     * Same wait-then-reset task as in ParObjectRecoveryScheme, bound to this scheme's
     * localProvider and executors.
     */
    private static class ModCountResetTask implements Callable {

        private final TypeRecoveryScheme scheme;
        private final Future future;
        private final OffType type;

        public ModCountResetTask(final TypeRecoveryScheme scheme,
                                 final Future future,
                                 final OffType type) {
            this.scheme = scheme;
            this.future = future;
            this.type = type;
        }

        @Override
        public Object call() {
            // Wait for recovery task to complete
            try {
                // On failure or interruption only a log line is written, and the reset is not
                // queued.
                future.get();
                // Reset mod count
                scheme.dbExecutor.submit(new LocalUpdateTask(this));
            } catch (InterruptedException | ExecutionException e) {
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                android.util.Log.e(TypeRecoveryScheme.class.getSimpleName(),
                        String.format("Error completing recovery task for %s", UuidUtil.printUuid(type.id)), e);
            }
            return null;
        }

        private static class LocalUpdateTask implements Runnable {

            private final ModCountResetTask task;

            public LocalUpdateTask(final ModCountResetTask task) {
                this.task = task;
            }

            /**
             * Requires localProvider to be an AndroidLocalParObjectProvider; the raw LocalProvider
             * cast lets the converted object be passed to update.
             */
            @Override
            public void run() {
                ((LocalProvider) task.scheme.localProvider).update(((AndroidLocalParObjectProvider) task.scheme.localProvider).getFromParObject(new ParObject(task.type.id, 0)));
            }
        }

    }

    public void resetModCountOnRecover(final Future contract, final OffType type) {
        genExecutor.submit(new ModCountResetTask(this, contract, type));
    }

    @Override
    public void runRecovery(OffType item) {
        Future contract;
        // Example: a uri that parses gives a non-null UUID and a create request; one that does not
        // parse gives null and no network work, yet the count is still reset.
        if(UuidUtil.parseUuidString(item.uri) != null) {
            TypeCreate typeCreator = new TypeCreate(item);
            typeCreator.setFocus(item);
            typeCreator.setTag(this.toString(), "CREATE");
            typeCreator.startNetWork();
            contract = typeCreator.getWorkContract();
        } else {
            // Completing the future here lets the reset task's wait return at once.
            BasicFuture defContract = new BasicFuture(null);
            contract = defContract;
            defContract.completed(null);
        }
        // Execute null update to remove modifications from DB
        resetModCountOnRecover(contract, item);
    }

}
