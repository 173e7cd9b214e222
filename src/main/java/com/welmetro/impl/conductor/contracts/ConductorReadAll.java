/*
 * List read: the network step asks the remote provider for all records, passing isUpdate, and
 * saves the returned list with updateAll. doNotModified reads the list from the local provider
 * with the same flag, so setIsUpdate must be called before the worker starts for both paths to use
 * it.
 */
package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.models.base.UuidBoundObject;

import java.util.List;

import javax.inject.Inject;

public class ConductorReadAll<T, P extends  UuidBoundObject> extends ConductorReadBase<T, P, List<T>> {

    @Inject
    public ConductorReadAll() {

    }

    @Override
    public List<T> doNetRequest() {
        return mRemoteProvider.readAll(isUpdate);
    }

    @Override
    public List<T> applyNetRequest(List<T> arg) {
        return mLocalProvider.updateAll(arg);
    }

    @Override
    public List<T> doNotModified() {
        return mLocalProvider.readAll(isUpdate);
    }

    @Override
    public String toString() {
        return "READ_ALL";
    }

}
