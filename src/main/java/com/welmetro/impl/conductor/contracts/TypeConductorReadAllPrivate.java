/*
 * Reads all private types from the remote provider and stores them locally. On a not-modified
 * reply the read base class calls doNotModified, which yields an empty list. A fresh result goes
 * to the local provider's updateAll when isUpdate is set, and is otherwise bulk inserted under the
 * injected write lock.
 */
package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.db.BulkInserter;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.impl.providers.remote.base.TypeRemoteProviderImpl;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.inject.Inject;

/**
 * Conductor for reading all private types
 */
public class TypeConductorReadAllPrivate extends ConductorReadBase<OffType, OffEstab, List<OffType>> {

    //-------------------------------------------------------------
    // Members
    //-------------------------------------------------------------

    @Inject public BulkInserter<OffType> bulkInserter;
    @Inject public ReentrantReadWriteLock.WriteLock writeLock;

    //-------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------

    @Inject
    public TypeConductorReadAllPrivate() {
        super();
    }

    //-------------------------------------------------------------
    // Hooks
    //-------------------------------------------------------------

    @Override
    public List<OffType> doNetRequest() {
        // The injected remote provider must be a TypeRemoteProviderImpl at run time, or this cast
        // throws ClassCastException.
        return (((TypeRemoteProviderImpl) mRemoteProvider).readAllPrivate(isUpdate));
    }

    @Override
    public List<OffType> doNotModified() {
        return Collections.emptyList();
    }

    @Override
    public List<OffType> applyNetRequest(List<OffType> request) {
        // A null or empty result stores nothing and takes no lock; with three types and isUpdate
        // false, all three are bulk inserted and an empty list is returned.
        if (request != null && request.size() > 0) {
            if (isUpdate) {
                return mLocalProvider.updateAll(request);
            }

            // Lock
            writeLock.lock();

            try {

                // Apply
                bulkInserter.bulkInsertAll(request, false);
            } finally {

                // Unlock
                writeLock.unlock();
            }
        }

        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return "TYPE_READ_ALL";
    }
}
