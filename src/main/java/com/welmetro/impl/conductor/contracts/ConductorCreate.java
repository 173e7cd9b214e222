/*
 * Create operation: it starts a local create for the focus, sends a remote create, and stores the
 * server's copy through completedTransform. On error, revert deletes the focus from the local
 * provider.
 */
package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.models.base.UuidBoundObject;

import javax.inject.Inject;

public class ConductorCreate<T, P extends UuidBoundObject> extends Conductor3Step<T, P, T> {

    @Inject
    public ConductorCreate() {

    }

    @Override
    public T applyLocally() {
        return mLocalProvider.startLocalCreate(mFocus);
    }

    @Override
    public T doNetRequest() {
        return mRemoteProvider.create(mFocus);
    }

    @Override
    public T applyNetRequest(T arg) {
        return mLocalProvider.completedTransform(arg);
    }

    @Override
    public void revertChangesOnError() {
        mLocalProvider.delete(mFocus);
    }

    @Override
    public String toString() {
        return "CREATE";
    }
}
