/*
 * Maps local object UUIDs to backend ids and uris, with create, read, update and delete by local
 * id, lookups that create entries on demand from a backend uri or id, and a lock and unlock pair.
 * ParCrossRef is the immutable entry these methods exchange. Its full constructor checks the
 * backend values with JUnit assertions, so a bad id or uri throws at construction.
 */
package com.welmetro.core.network;

import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.welmetro.core.models.base.UuidBoundObject;
import com.welmetro.help.UuidUtil;

import java.util.UUID;

import org.junit.Assert;

/**
 * Translation between backend ids/uris and local ids.
 */
public interface ParIdCrossRef {

    /**
     * Update pre-existing entry with backend id and uri.
     */
    boolean update(UUID localId, String parId, String parUri);

    boolean create(UUID localId);

    ParCrossRef read(UUID localId);

    boolean delete(UUID localId);

    class ParCrossRef implements UuidBoundObject {
        public final String parId;
        public final String parUri;
        public final UUID localId;
        public final Boolean synched;

        /**
         * Builds an entry for a local object with no backend id or uri yet, marked not synched,
         * without running the checks of the full constructor.
         */
        public ParCrossRef(UUID localId) {
            this.parId = null;
            this.parUri = null;
            this.localId = localId;
            this.synched = false;
        }

        /**
         * A null synched value is accepted here; only localId is required.
         */
        public ParCrossRef(String parId, String parUri, UUID localId, Boolean synched) {
            this.parId = parId;
            this.parUri = parUri;
            this.localId = localId;
            this.synched = synched;
            Assert.assertNotNull(localId);
            // A non-null backend id must parse as an int of 0 or more: "5" passes, "-1" fails the
            // assertion, and "abc" throws NumberFormatException from parseInt.
            Assert.assertTrue(parId == null || Integer.parseInt(parId) > -1);
            // A non-null uri must contain one of the listed v1 or v2 resource paths, such as
            // "/api/v2/bar/".
            Assert.assertTrue(parUri == null || parUri.contains("/api/v1/establishment/")
                    || parUri.contains("/api/v1/type/")
                    || parUri.contains("/api/v2/type/")
                    || parUri.contains("/api/v1/bar/")
                    || parUri.contains("/api/v1/section/")
                    || parUri.contains("/api/v1/currentbottle/")
                    || parUri.contains("/api/v2/establishment/")
                    || parUri.contains("/api/v2/bar/")
                    || parUri.contains("/api/v2/section/")
                    || parUri.contains("/api/v2/currentbottle/"));
        }

        @Override
        public boolean equals(Object candidate) {

            if (candidate == null) {
                return false;
            }
            if (candidate == this) {
                return true;
            }
            if (!(candidate instanceof ParCrossRef)) {
                return false;
            } else {
                ParCrossRef foreign = (ParCrossRef)candidate;
                return Objects.equal(parId, foreign.parId)
                        && Objects.equal(parUri, foreign.parUri)
                        && Objects.equal(localId, foreign.localId)
                        && synched == foreign.synched;
            }
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares.
            return Objects.hashCode(parId, parUri, localId, synched);
        }

        @Override
        public UUID getId() {
            return localId;
        }

        @Override
        public Optional<UUID> getParentId() {
            // Always absent, so entries never report a parent.
            return Optional.absent();
        }

        @Override
        public String toString() {
            return "parId:" + parId + " parUri:" + parUri + " localId:" + UuidUtil.printUuid(localId)
                    + " synched:" + synched;
        }
    }

    /**
     * Return crossref object for parent with given uri, creating it if necessary.
     *
     * @param parUri
     * @return parent local/backend crossref
     */
    ParCrossRef getParentCreateIfNecessary(String parUri);

    /**
     * Return the entry for the specified record, setting it if necessary.
     *
     * @param parId
     * @param parUri detailed uri for the object.
     */
    ParCrossRef getSelfAndSetIfNecessary(String parId,String parUri);

    void lock();

    void unlock();
}
