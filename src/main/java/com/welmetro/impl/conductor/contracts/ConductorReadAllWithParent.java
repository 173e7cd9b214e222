/*
 * List read scoped to a parent record. setParent must be called before the network step starts,
 * because the remote read, the local save through updateAllWithParent and the local read in
 * doNotModified all use mParent.
 */
package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.models.base.UuidBoundObject;

import java.util.List;

import javax.inject.Inject;

public class ConductorReadAllWithParent<T, P extends  UuidBoundObject> extends ConductorReadBase<T, P, List<T>> {

    /**
     * Null until setParent is called; it is separate from mFocus and is not filled from it.
     */
    public P mParent;

    @Inject
    public ConductorReadAllWithParent() {

    }

    public void setParent(P parent) {
        mParent = parent;
    }

    @Override
    public List<T> doNetRequest() {
        return mRemoteProvider.readAllWithParent(mParent);
    }

    @Override
    public List<T> applyNetRequest(List<T> arg) {
        return mLocalProvider.updateAllWithParent(arg, mParent);
    }

    @Override
    public List<T> doNotModified() {
        return mLocalProvider.readAllWithParent(mParent);
    }

    @Override
    public String toString() {
        return "READ_ALL_WITH_PARENT";
    }

}
