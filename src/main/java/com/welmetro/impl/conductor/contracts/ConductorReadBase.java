package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.models.base.UuidBoundObject;
import com.welmetro.core.provider.RemoteProvider;
import com.welmetro.impl.conductor.ConductorImpl;

import java.util.concurrent.Callable;

/**
 * Base conductor class for reads
 */
public abstract class ConductorReadBase<T, P extends UuidBoundObject, R> extends Conductor3Step<T, P, R> {

    @Override
    public void startApplyLocally() {
        //DO NOTHING FOR READS!!
    }

    /**
     * Error out
     */
    @Override
    public R applyLocally() {
        // Reads never take the local apply step, so reaching this means the step order was broken.
        throw new RuntimeException("Should not be called");
    }

    @Override
    public void revertChangesOnError() {
        //DO NOTHING FOR READS!!
    }

    @Override
    public void setFocus(R focus) {
        //DO NOTHING FOR READS!!
    }

    @Override
    public boolean isRead() {
        return true;
    }

    /**
     * A not-modified response is handled locally, other errors go to the base handling
     */
    @Override
    public void onError(Throwable error) {
        // A not-modified reply is not a failure: it is logged as completed and the result is read
        // from local data.
        if (error instanceof RemoteProvider.NotModifiedException) {
            ConductorImpl.printCompletedNotMod(mOp, mLog, mCondName);
            startNotModifiedList();
        } else {
            // Any other error goes through the normal error handling of the base class.
            super.onError(error);
        }
    }

    /**
     * Kicks off not modified list
     */
    public void startNotModifiedList() {
        // Runs on the database executor rather than on the thread that received the error.
        mDbExec.submit(new OnNotModified());
    }

    /**
     * Does not modified read locally
     * @return
     */
    public abstract R doNotModified();

    /**
     * Runs the not modified read and reports its result
     */
    public class OnNotModified implements Callable<R> {

        @Override
        public R call() {
            R r = null;
            // Both the local read and the completion report sit in the try, so a throw from either
            // is sent to onError.
            try {
                r = doNotModified();
                onComplete(r);
            } catch (Throwable e) {
                onError(e);
            }

            // Null is returned if the local read threw.
            return r;
        }
    }
}
