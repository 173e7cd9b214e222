/*
 * Exposes create, read, update and delete operations for items of type T, optionally tied to a
 * parent P, each returned as a Future. Every operation asks its injected Provider for a worker and
 * configures it with the item or parent and a tag built from this object's toString and an
 * operation name. It then starts the worker's network work and returns the worker's work contract.
 * The mutating operations call applyWorkLocally before startNetWork, while the reads skip that
 * step. The provider fields must be injected before any operation runs, as each method
 * dereferences one without a null check.
 */
package com.welmetro.impl.conductor;

import com.welmetro.core.Conductor;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.base.UuidBoundObject;
import com.welmetro.impl.conductor.contracts.ConductorCreate;
import com.welmetro.impl.conductor.contracts.ConductorDelete;
import com.welmetro.impl.conductor.contracts.ConductorRead;
import com.welmetro.impl.conductor.contracts.ConductorReadAll;
import com.welmetro.impl.conductor.contracts.ConductorReadAllWithParent;
import com.welmetro.impl.conductor.contracts.ConductorUpdate;
import com.welmetro.impl.conductor.contracts.ConductorUpdateList;

import java.util.List;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Conductors are self contained workers who aim to get one job done.
 */
public abstract class ConductorImpl<T, P extends UuidBoundObject> implements Conductor<T, P> {

    /**
     * Filled by field injection, for example through ConductorImpl_MembersInjector; each field
     * feeds exactly one operation below.
     */
    @Inject public Provider<ConductorRead<T, P>> mReadProvider;
    @Inject public Provider<ConductorReadAll<T, P>> mReadAllProvider;
    @Inject public Provider<ConductorReadAllWithParent<T, P>> mReadAllWithParentProvider;
    @Inject public Provider<ConductorCreate<T, P>> mCreateProvider;
    @Inject public Provider<ConductorDelete<T, P>> mDeleteProvider;
    @Inject public Provider<ConductorUpdate<T, P>> mUpdateProvider;
    @Inject public Provider<ConductorUpdateList<T, P>> mUpdateListProvider;

    public ConductorImpl() {}

    public static void printStarted(String callerTag, Log logger, String name) {
        String.format("%s - STARTED - Conductor:%s", callerTag, name);
    }

    public static void printCompletedNotMod(String callerTag, Log logger, String name) {
        String.format("%s - COMPLETED - NOT_MODIFIED - Conductor:%s", callerTag, name);
    }

    public static void printCompleted(String callerTag, Log logger, String name) {
        String.format("%s - COMPLETED - Conductor:%s", callerTag, name);
    }

    public static void printError(String callerTag, Log logger, String name, Throwable throwable) {
        String.format("%s - FAILED - Conductor:%s - ExecutionException!", callerTag, name);
    }

    /**
     * Create the item.
     * @param toCreate The item you want to create
     * @return The created item.
     */
    @Override
    public Future<T> create(T toCreate) {
        ConductorCreate<T, P> conductor = mCreateProvider.get();
        conductor.setFocus(toCreate);
        // ConductorImpl.this is simply this here; its toString together with the operation name
        // forms the worker's tag.
        conductor.setTag(ConductorImpl.this.toString(), "CREATE");
        conductor.applyWorkLocally();
        conductor.startNetWork();
        // The caller receives the worker's contract; the worker is held only in a local variable,
        // so this class keeps no reference to it.
        return conductor.getWorkContract();
    }

    /**
     * Delete the item.
     * @param toDelete The item to delete
     * @return The deleted item.
     */
    @Override
    public Future<T> delete(T toDelete) {
        ConductorDelete<T, P> conductor = mDeleteProvider.get();
        conductor.setFocus(toDelete);
        conductor.setTag(ConductorImpl.this.toString(), "DELETE");
        conductor.applyWorkLocally();
        conductor.startNetWork();
        return conductor.getWorkContract();
    }

    /**
     * Read the object
     * @param toRead The object to read
     * @return The populated object fetched from the network
     */
    @Override
    public Future<T> read(T toRead) {
        ConductorRead<T, P> conductor = mReadProvider.get();
        conductor.setFocus(toRead);
        conductor.setTag(ConductorImpl.this.toString(), "READ");
        conductor.startNetWork();
        return conductor.getWorkContract();
    }

    /**
     * @return a Future that will return a List of objects
     */
    @Override
    public Future<List<T>> readAll(boolean isUpdate) {
        ConductorReadAll<T, P> conductor = mReadAllProvider.get();
        conductor.setTag(ConductorImpl.this.toString(), "READALL");
        // The flag is handed to the worker before startNetWork, so it is in place when the network
        // work begins.
        conductor.setIsUpdate(isUpdate);
        conductor.startNetWork();
        return conductor.getWorkContract();
    }

    @Override
    public Future<List<T>> readAllWithParent(P parent) {
        ConductorReadAllWithParent<T, P> conductor = mReadAllWithParentProvider.get();
        // The parent is set before the tag and the network start, so the worker holds it when
        // startNetWork is called.
        conductor.setParent(parent);
        conductor.setTag(ConductorImpl.this.toString(), "READALL_WITH_PARENT");
        conductor.startNetWork();
        return conductor.getWorkContract();
    }

    /**
     * Update this object.
     * @param toUpdate the object to update
     * @return the updated object
     */
    @Override
    public Future<T> update(T toUpdate) {
        // Goes through the same steps as create: focus, tag, local work, then network work.
        ConductorUpdate<T, P> update = mUpdateProvider.get();
        update.setFocus(toUpdate);
        update.setTag(ConductorImpl.this.toString(), "UPDATE");
        update.applyWorkLocally();
        update.startNetWork();
        return update.getWorkContract();
    }

    @Override
    public Future<List<T>> update(P parent, List<T> toCreate) {
        ConductorUpdateList<T, P> updateList = mUpdateListProvider.get();
        // The list named toCreate becomes the focus; the parent follows, and both are set before
        // the local step and the network start.
        updateList.setFocus(toCreate);
        updateList.setParent(parent);
        updateList.setTag(ConductorImpl.this.toString(), "UPDATE_WITH_PARENT");
        updateList.applyWorkLocally();
        updateList.startNetWork();
        return updateList.getWorkContract();
    }

}
