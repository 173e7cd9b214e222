package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.models.offline.NoParent;
import com.welmetro.core.models.offline.OffEstab;

import javax.inject.Inject;

/**
 * Estab read conductor
 */
public class EstabConductorRead extends ConductorReadBase<OffEstab, NoParent, OffEstab> {

    //-------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------

    @Inject
    public EstabConductorRead() {
        super();
    }

    //-------------------------------------------------------------
    // Hooks
    //-------------------------------------------------------------

    /**
     * Goes straight to the network request
     */
    @Override
    public void startApplyLocally() {
        // Skips the local step and starts straight with the network read.
        startNetRequest();
    }

    /**
     * Insert locally, or update if the insert fails
     * @param obj
     * @return
     */
    @Override
    public OffEstab applyNetRequest(OffEstab obj) {
        // A failed create is taken to mean the record already exists, so an update is tried
        // instead. An error from the update still reaches the caller.
        try {
            return mLocalProvider.create(obj);
        } catch (Exception e) {
            return mLocalProvider.update(obj);
        }
    }

    /**
     * Do net request
     * @return
     */
    @Override
    public OffEstab doNetRequest() {
        return mRemoteProvider.read(mFocus);
    }

    /**
     * Read locally when not modified
     * @return
     */
    @Override
    public OffEstab doNotModified() {
        // A not-modified reply is answered from the stored copy of the focus.
        return mLocalProvider.read(mFocus);
    }

    /**
     * To string
     * @return
     */
    @Override
    public String toString() {
        return "ESTAB_READ";
    }
}
