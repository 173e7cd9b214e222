/*
 * Single-record read: the network step reads the focus from the remote provider and stores the
 * result with update. startApplyLocally skips the local step and goes straight to the network
 * request, so applyWorkLocally and startNetWork both start the same path. doNotModified returns
 * the copy stored locally.
 */
package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.models.base.UuidBoundObject;

import javax.inject.Inject;

public class ConductorRead<T, P extends UuidBoundObject> extends ConductorReadBase<T, P, T> {

    @Inject
    public ConductorRead() {

    }

    @Override
    public T doNetRequest() {
        return mRemoteProvider.read(mFocus);
    }

    @Override
    public T applyNetRequest(T arg) {
        return mLocalProvider.update(arg);
    }

    @Override
    public T doNotModified() {
        return mLocalProvider.read(mFocus);
    }

    @Override
    public void startApplyLocally() {
        startNetRequest();
    }
}
