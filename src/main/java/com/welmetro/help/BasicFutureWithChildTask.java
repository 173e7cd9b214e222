package com.welmetro.help;

import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.Future;

/**
 * A future that also cancels one child task along with itself.
 */
public class BasicFutureWithChildTask<T> extends BasicFuture<T>  {
    public Future<T> childTask;

    public BasicFutureWithChildTask(FutureCallback callback) {
        super(callback);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelParent = super.cancel(mayInterruptIfRunning);
        // Runs even when the parent was already done; skipped when no child task has been set.
        boolean cancelChild = childTask == null || childTask.cancel(mayInterruptIfRunning);
        return cancelParent && cancelChild;
    }

    public void setChildTask(Future<T> childTask) {
        // Replacing a child cancels the previous one first.
        if(this.childTask != null) {
            this.childTask.cancel(true);
        }
        this.childTask = childTask;
    }
}
