/*
 * Updates a list of models that belong to one parent via a network call, filling in
 * Conductor3Step's hooks. The parent is kept in mParent by setParent and passed, with the focus,
 * to both the local start of the update and the remote update, so it must be set before those
 * hooks run.
 */
package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.models.base.UuidBoundObject;

import java.util.List;

import javax.inject.Inject;

public class ConductorUpdateList<T, P extends UuidBoundObject> extends Conductor3Step<T, P, List<T>> {

    //-------------------------------------------------------------
    // Members
    //-------------------------------------------------------------

    public P mParent;

    //-------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------

    @Inject
    public ConductorUpdateList() {
        super();
    }

    //-------------------------------------------------------------
    // Completed Hooks
    //-------------------------------------------------------------

    @Override
    public List<T> applyLocally() {
        return mLocalProvider.startLocalUpdate(mFocus, mParent);
    }

    @Override
    public List<T> applyNetRequest(List<T> request) {
        // The list the remote update returned is handed to the local provider, and its transformed
        // list is what this hook returns.
        return mLocalProvider.completedTransform(request);
    }

    @Override
    public void revertChangesOnError() {
        // Only the focus is passed here; the parent plays no part in undoing the update.
        mLocalProvider.updateFailed(mFocus);
    }

    //-------------------------------------------------------------
    // Hooks
    //-------------------------------------------------------------

    @Override
    public List<T> doNetRequest() {
        return mRemoteProvider.update(mParent, mFocus);
    }

    //-------------------------------------------------------------
    // Setters
    //-------------------------------------------------------------

    public void setParent(P parent) {
        mParent = parent;
    }

    //-------------------------------------------------------------
    // To String
    //-------------------------------------------------------------

    @Override
    public String toString() {
        return "UPDATE_LIST";
    }
}
