package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.db.BulkInserter;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.inject.Inject;

/**
 * Conductor for reading all types
 */
public class TypeConductorReadAll extends ConductorReadBase<OffType, OffEstab, List<OffType>> {

    //-------------------------------------------------------------
    // Members
    //-------------------------------------------------------------

    @Inject
    public BulkInserter<OffType> bulkInserter;

    /**
     * The write lock keeps other users of the same lock out while the bulk insert runs.
     */
    @Inject
    public ReentrantReadWriteLock.WriteLock writeLock;

    //-------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------

    @Inject
    public TypeConductorReadAll() {
        super();
    }

    //-------------------------------------------------------------
    // Hooks
    //-------------------------------------------------------------

    @Override
    public List<OffType> doNetRequest() {
        // isUpdate selects a partial update fetch rather than a full list.
        return mRemoteProvider.readAll(isUpdate);
    }

    @Override
    public List<OffType> doNotModified() {
        // Not modified means nothing new to apply, so the result is an empty list.
        return Collections.emptyList();
    }

    /**
     * Override this to apply all models
     * @param request
     * @return
     */
    @Override
    public List<OffType> applyNetRequest(List<OffType> request) {
        // Apply only if we have anything
        if (request != null && request.size() > 0) {

            // Is this an update, then update the locals and return
            if (isUpdate) {
                
                // Apply updates
                return mLocalProvider.updateAll(request);
            }

            // Otherwise this is a total insert so insert the new list

            // Lock
            writeLock.lock();

            // The unlock sits in finally so that a failed insert does not leave the lock held.
            try {

                // Apply
                bulkInserter.bulkInsertAll(request, true);
            } finally {

                // Unlock
                writeLock.unlock();
            }
        }

        // The result is always empty: it never carries the applied models, and a null or empty
        // request changes nothing.
        return Collections.emptyList();
    }

    /**
     * To string
     * @return
     */
    @Override
    public String toString() {
        return "TYPE_READ_ALL";
    }
}
