package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.models.base.UuidBoundObject;

import javax.inject.Inject;

/**
 * Updates an single model via a network call
 * @param <T> The model type that this conductor will run with
 * @param <P> The parent model type that this conductor will run by
 */
public class ConductorUpdate<T, P extends UuidBoundObject> extends Conductor3Step<T, P, T> {

    /**
     * Constructor - from injection
     */
    @Inject
    public ConductorUpdate() {
        super();
    }

    /**
     * Apply the update locally
     * @return
     */
    @Override
    public T applyLocally() {
        // The local change is made before the network call, so the caller sees it at once.
        return mLocalProvider.startLocalUpdate(mFocus);
    }

    /**
     * Apply the network request result locally
     * @param request
     * @return
     */
    @Override
    public T applyNetRequest(T request) {
        // The server result replaces the optimistic local copy.
        return mLocalProvider.completedTransform(request);
    }

    /**
     * Perform the update network op
     * @return
     */
    @Override
    public T doNetRequest() {
        return mRemoteProvider.update(mFocus);
    }

    /**
     * Revert the update
     */
    @Override
    public void revertChangesOnError() {
        // Rolls back the local change made in applyLocally when the network step fails.
        mLocalProvider.updateFailed(mFocus);
    }

    /**
     * To string method
     */
    @Override
    public String toString() {
        return "UPDATE";
    }
}
