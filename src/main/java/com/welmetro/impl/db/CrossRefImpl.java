package com.welmetro.impl.db;

import com.google.common.base.Optional;
import com.welmetro.core.log.Log;
import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.core.provider.CrossRefProvider;

import java.util.UUID;
import java.util.concurrent.locks.Lock;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Crossreference implementation
 */
@Singleton
public class CrossRefImpl implements ParIdCrossRef {
    /**
     * Injected after construction, so none of these fields can be used inside the constructor.
     */
    @Inject
    public Log log;
    @Inject
    public Lock dbLock;
    @Inject
    public CrossRefProvider crossRefProvider;

    @Inject
    public CrossRefImpl() {
    }

    /**
     * The new reference starts unsynched, with no remote id and no uri.
     */
    @Override
    public boolean create(UUID localId) {
        ParCrossRef newRef = new ParCrossRef(null, null, localId, false);
        String.format("Creating ref %s", newRef.toString());
        // Success only means the provider returned a non-null result.
        return crossRefProvider.create(newRef) != null;
    }

    @Override
    public boolean update(UUID localId, String remoteId, String uri) {
        ParCrossRef newRef = new ParCrossRef(remoteId, uri, localId, true);
        String.format("ref updated %s", newRef.toString());
        return crossRefProvider.update(newRef) != null;
    }

    /**
     * Reports failure when the provider throws while deleting.
     */
    @Override
    public boolean delete(UUID localId) {
        try {
            crossRefProvider.delete(new ParCrossRef(localId));
        }
        catch (Exception ex){
            return false;
        }

        return true;
    }

    /**
     * Only the local id is set on the lookup key.
     */
    @Override
    public ParCrossRef read(UUID localId) {
        return crossRefProvider.read(new ParCrossRef(localId));
    }

    /**
     * Extracts the id of the parent node from a uri, i.e. the path segment before the last one
     *
     * @param uri the uri to take the parent id from
     * @return the parent id, or an empty string if none was found
     */
    public static String getId(String uri) {
        // For "a/b/c" the last slash is at 3, the truncated string is "a/b", and "b" is returned.
        int lastSlash = uri.lastIndexOf('/');
        // A slash at index 0 leaves nothing before it to truncate, so this falls through to the
        // empty string.
        if (lastSlash != -1 && lastSlash > 0) {
            String uriTruncated = uri.substring(0, lastSlash);
            lastSlash = uriTruncated.lastIndexOf('/');
            // With a single slash, as in "a/b", the truncated "a" has no slash and the result is
            // empty.
            if (lastSlash != -1) {
                return uriTruncated.substring(lastSlash + 1, uriTruncated.length());
            }
        }
        //return empty string if nothing was found
        return "";
    }

    /**
     * Returns the cross reference stored for the given uri, creating an unsynched one
     * with the parent id taken from the uri when none exists.
     *
     * @param uri the uri of the parent
     * @return valid cross reference
     */
    @Override
    public ParCrossRef getParentCreateIfNecessary(String uri) {
        //get / set two items in rapid succession from here, which is different than just either or.
        dbLock.lock();

        // A provider exception inside the try still releases the lock before it propagates.
        ParCrossRef crossRef = null;
        try {
            //previous settings of the crossref
            Optional<ParCrossRef> prevSettings = crossRefProvider.getByUri(uri);

            if (prevSettings.isPresent()) {
                crossRef = prevSettings.get();
            } else {
                // The parent id comes from the uri, so it is empty when the uri has fewer than two
                // slashes.
                crossRef = new ParCrossRef(getId(uri), uri, UUID.randomUUID(), false);
                //just give a heads up of the crossref
                String.format("New ref created %s", crossRef.toString());
                // The create result is ignored, so the new reference is returned even if the store
                // rejects it.
                crossRefProvider.create(crossRef);
            }
        } finally {
            dbLock.unlock();
        }
        return crossRef;
    }

    /**
     * Returns the cross reference stored for the given uri, marking it synched with the given id
     * when it was not, or creates a new synched one when none exists.
     *
     * @param id  remote id of the object
     * @param uri uri of the object
     * @return valid crossreference
     */
    @Override
    public ParCrossRef getSelfAndSetIfNecessary(String id, String uri) {
        //get / set two items in rapid succession from here, which is different than just either or.
        dbLock.lock();
        // The lookup and the write run under the same lock, so two callers cannot both find no
        // entry and each create one.
        ParCrossRef crossRef;
        try {
            Optional<ParCrossRef> prevSettings = crossRefProvider.getByUri(uri);
            if (prevSettings.isPresent()) {
                crossRef = prevSettings.get();
                // An entry that is already synched is returned as stored, and the given id is
                // ignored.
                if (!crossRef.synched) {
                    // The local id is kept, so anything that points at the old local id stays
                    // valid.
                    ParCrossRef updateRef = new ParCrossRef(id, uri, crossRef.localId, true);
                    String.format("Updated ref %s", updateRef.toString());
                    crossRefProvider.update(updateRef);
                    crossRef = updateRef;
                }
            } else {
                crossRef = new ParCrossRef(id, uri, UUID.randomUUID(), true);
                String.format("New ref created %s", crossRef.toString());
                crossRefProvider.create(crossRef);
            }
        } finally {
            dbLock.unlock();
        }
        return crossRef;
    }

    /**
     * These let callers hold the same lock around several calls. The lock is not reentrant unless
     * the injected Lock is.
     */
    @Override
    public void lock() {
        dbLock.lock();
    }

    @Override
    public void unlock() {
        dbLock.unlock();
    }

}
