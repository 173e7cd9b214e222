/*
 * Delete operation: it marks the focus as deleted locally and sends a remote delete. On success it
 * deletes the focus locally and returns the focus, not the server's response. The revert step runs
 * the same local delete.
 */
package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.models.base.UuidBoundObject;

import javax.inject.Inject;

public class ConductorDelete<T, P extends UuidBoundObject> extends Conductor3Step<T, P, T> {

    @Inject
    public ConductorDelete() {

    }

    @Override
    public T applyLocally() {
        return mLocalProvider.markDeleted(mFocus);
    }

    @Override
    public T doNetRequest() {
        return mRemoteProvider.delete(mFocus);
    }

    @Override
    public T applyNetRequest(T arg) {
        mLocalProvider.delete(mFocus);
        return mFocus;
    }

    @Override
    public void revertChangesOnError() {
        applyNetRequest(null);
    }

    @Override
    public String toString() {
        return "DELETE";
    }
}
