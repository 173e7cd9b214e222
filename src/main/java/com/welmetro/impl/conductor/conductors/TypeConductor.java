/*
 * Abstract conductor for OffType records under an OffEstab parent that runs three list reads
 * through workers. Each method takes a new worker from its provider, tags it with the conductor
 * name and an operation label, starts the network step and returns the worker's future. The
 * methods are synchronized on the conductor, so setting up and starting workers does not
 * interleave across threads; the work itself still finishes asynchronously.
 */
package com.welmetro.impl.conductor.conductors;

import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.impl.conductor.ConductorImpl;
import com.welmetro.impl.conductor.contracts.TypeConductorReadAll;
import com.welmetro.impl.conductor.contracts.TypeConductorReadAllPrivate;
import com.welmetro.impl.conductor.contracts.TypeConductorReadAllWithParent;

import java.util.List;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public abstract class TypeConductor extends ConductorImpl<OffType, OffEstab> {

    @Inject
    public Provider<TypeConductorReadAll> mReadAllProvider;

    @Inject
    public Provider<TypeConductorReadAllPrivate> mReadAllPrivateProvider;

    @Inject
    public Provider<TypeConductorReadAllWithParent> mReadAllWithParentProvider;

    @Override
    public synchronized Future<List<OffType>> readAll(boolean isUpdate) {
        TypeConductorReadAll worker = mReadAllProvider.get();
        worker.setTag(toString(), "TYPE_READ_ALL");
        // The flag is set before startNetWork because the network step may already be running once
        // it has been started.
        worker.setIsUpdate(isUpdate);
        worker.startNetWork();
        return worker.getWorkContract();
    }

    /**
     * Follows the same path as readAll but uses the private-read worker and its own operation tag.
     */
    public synchronized Future<List<OffType>> readAllPrivate(boolean isUpdate) {
        TypeConductorReadAllPrivate worker = mReadAllPrivateProvider.get();
        worker.setTag(toString(), "TYPE_READ_ALL_PRIVATE");
        worker.setIsUpdate(isUpdate);
        worker.startNetWork();
        return worker.getWorkContract();
    }

    @Override
    public synchronized Future<List<OffType>> readAllWithParent(OffEstab focus) {
        TypeConductorReadAllWithParent newWorker = mReadAllWithParentProvider.get();
        newWorker.setTag(toString(), "TYPE_READ_ALL_PARENT");
        newWorker.startNetWork();
        return newWorker.getWorkContract();
    }

    @Override
    public String toString() {
        return "TypeConductor";
    }
}
