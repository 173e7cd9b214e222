/*
 * Base for workers that carry out one conductor operation in steps on two injected executors: a
 * local apply on the DB executor, a network request on the NET executor, and then a local apply of
 * the network result, again on the DB executor. The local apply is started separately through
 * applyWorkLocally, while startNetWork starts the network request, which queues the local apply of
 * its result by itself. getWorkContract returns the one future that onComplete completes or
 * onError fails. Any step that throws goes to onError, which also queues revertChangesOnError on
 * the DB executor.
 */
package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.ConductorWorkContract;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.base.UuidBoundObject;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.core.provider.RemoteProvider;
import com.welmetro.help.BasicFutureWithChildTask;
import com.welmetro.impl.conductor.ConductorImpl;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Named;

public abstract class Conductor3Step<T, P extends UuidBoundObject, R> implements ConductorWorkContract<R> {

    @Inject
    public Log mLog;

    @Inject
    public LocalProvider<T, P> mLocalProvider;

    @Inject
    public RemoteProvider<T, P> mRemoteProvider;

    @Inject
    @Named("DB_EXECUTOR")
    public ExecutorService mDbExec;

    @Inject
    @Named("NET_EXECUTOR")
    public ExecutorService mNetExec;

    /**
     * The record the subclass steps act on; it stays null unless setFocus is called.
     */
    public R mFocus;
    /**
     * A random id is assigned in the constructor, and setId can replace it.
     */
    public UUID mWorkerId;

    public String mOp;
    public String mCondName;
    public boolean isUpdate;
    /**
     * The single future handed to callers, created once in the constructor; it is final so that
     * every step completes or fails the same object.
     */
    public final BasicFutureWithChildTask<R> mStartedRequest;

    public Conductor3Step() {
        mWorkerId = UUID.randomUUID();
        mStartedRequest = new BasicFutureWithChildTask<>(null);
    }

    @Override
    public void setId(UUID workerId) {
        mWorkerId = workerId;
    }

    @Override
    public void setFocus(R focus)  {
        mFocus = focus;
    }

    public void setTag(String condName, String operation) {
        mCondName = condName;
        mOp = operation;
    }

    public void startApplyLocally() {
        // Non-read operations log their start here, and read operations log it in startNetRequest,
        // so each kind logs at the step that begins its work.
        if (!isRead()) {
            ConductorImpl.printStarted(mOp, mLog, mCondName);
        }
        mDbExec.submit(new ApplyChangeLocally());
    }

    @Override
    public void startNetWork() {
        startNetRequest();
    }

    public void startApplyNetResponseLocally(R netResult) {
        mDbExec.submit(new ApplyNetRequestLocally(netResult));
    }

    public void startNetRequest() {
        if (isRead()) {
            ConductorImpl.printStarted(mOp, mLog, mCondName);
        }
        // The Future of the network step is attached to mStartedRequest as its child task.
        Future<R> f =  mNetExec.submit(new SendNetRequest());
        mStartedRequest.setChildTask(f);
    }

    public void startRevertChanges() {
        mDbExec.submit(new RevertChanges());
    }

    public void onComplete(R result) {
        ConductorImpl.printCompleted(mOp, mLog, mCondName);
        mStartedRequest.completed(result);
    }

    public void onError(Throwable error) {
        ConductorImpl.printError(mOp, mLog, mCondName, error);
        // The error is wrapped in a new Exception before the contract fails, and only then is the
        // revert queued on the DB executor.
        mStartedRequest.failed(new Exception(error));
        startRevertChanges();
    }

    @Override
    public boolean isRead() {
        return false;
    }

    public abstract R applyLocally();
    public abstract R doNetRequest();
    public abstract R applyNetRequest(R arg);
    public abstract void revertChangesOnError();

    @Override
    public Future<R> getWorkContract() {
        return mStartedRequest;
    }

    @Override
    public void applyWorkLocally() {
        startApplyLocally();
    }

    @Override
    public UUID getWorkerId() {
        return mWorkerId;
    }

    @Override
    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public class ApplyChangeLocally implements Callable<R> {

        public ApplyChangeLocally() {

        }

        @Override
        public R call() {
            R localResult = null;
            ConductorImpl.printStarted(mOp, mLog, mCondName);
            try {
                localResult = applyLocally();
            }
            catch (Throwable e) {
                onError(e);
            }
            return localResult;
        }

    }

    public class SendNetRequest implements Callable<R> {

        public SendNetRequest() {

        }

        @Override
        public R call() {
            R result = null;
            try {
                result = doNetRequest();
                // On success the local apply of the response is queued on the DB executor, and the
                // contract completes only after that step.
                startApplyNetResponseLocally(result);
            }
            catch (Throwable e) {
                // A failure in the remote call, or a rejected submit of the follow-up step, fails
                // the contract and triggers the revert.
                onError(e);
            }
            return result;
        }

    }

    public class ApplyNetRequestLocally implements Callable<R> {

        public final R netResult;

        public ApplyNetRequestLocally(R netResult) {
            this.netResult = netResult;
        }

        @Override
        public R call() {
            R contractResult = null;

            try {
                contractResult = applyNetRequest(netResult);
                // onComplete sits inside the try, so an exception thrown while completing also
                // ends up in onError.
                onComplete(contractResult);
            }
            catch (Throwable e) {
                onError(e);
            }

            return contractResult;
        }
    }


    public class RevertChanges implements Callable<Void> {

        public RevertChanges() {

        }

        @Override
        public Void call() {
            try {
                revertChangesOnError();
            }
            catch (Throwable e) {
                ConductorImpl.printError(mOp, mLog, mCondName, e);
            }
            return null;
        }

    }
}
