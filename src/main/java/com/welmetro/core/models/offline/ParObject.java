/*
 * Immutable record for an object kept offline and synced with a backend: local id, server id and
 * uri, parent link, order, mod count, delete flag and last update time. Fields never change after
 * construction, so an edit means building a new instance with a copy constructor that replaces the
 * order or the mod count and delete flag. A value of -1 marks order and mod count as unset.
 * Equality and hashing treat every mod count of zero or below as the same clean state, so a
 * freshly built object and one saved with count 0 compare equal.
 */
package com.welmetro.core.models.offline;

import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.welmetro.core.models.base.SyncObject;
import com.welmetro.core.models.base.UuidBoundObject;
import com.welmetro.help.UuidUtil;

import java.io.Serializable;
import java.util.UUID;

public class ParObject implements UuidBoundObject, SyncObject, Serializable {

    private static final long serialVersionUID = 7851954178766397429L;

    /**
     * Local uuid of the object.
     */
    public final UUID id;


    /**
     * Server id.
     */
    public final String parId;

    /**
     * Local id of the parent object.
     */
    public final UUID parentId;

    /**
     * Order of this object under its parent.
     */
    public final int order;

    /**
     * Count of local modifications; a positive value marks the object dirty.
     */
    public final int modCount;

    /**
     * Whether the object is marked as deleted.
     */
    public final boolean isMarkedDeleted;

    /**
     * Last update time.
     */
    public final String lastUpdated;

    /**
     * Uri of object in backend.
     */
    public final String uri;

    /**
     * Every reference is null and order and mod count are -1, so the object counts as clean and
     * not deleted.
     */
    public ParObject() {
        this.id = null;
        this.parId = null;
        this.parentId = null;
        this.order = -1;
        this.modCount = -1;
        this.isMarkedDeleted = false;
        this.lastUpdated = null;
        this.uri = null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ParObject)) {
            return false;
        }
        ParObject foreign = (ParObject) o;
        // For mod count, -1 and 0 match because both are at most zero, 2 and 2 match, but 2 and 0
        // or 2 and 3 do not.
        return Objects.equal(id, foreign.id) && Objects.equal(uri, foreign.uri)
                && Objects.equal(parId, foreign.parId) && Objects.equal(parentId, foreign.parentId)
                && Objects.equal(order, foreign.order) && ((modCount <= 0 && foreign.modCount <= 0) || (modCount == foreign.modCount))
                && Objects.equal(isMarkedDeleted, foreign.isMarkedDeleted)
                && Objects.equal(lastUpdated, foreign.lastUpdated);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, each null reference adding 0, chained with the usual
        // multiplier 31.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (parId != null ? parId.hashCode() : 0);
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        result = 31 * result + order;
        // Clean counts (zero or below) hash alike, matching equals, so -1 and 0 give the same hash.
        result = 31 * result + (modCount <= 0 ? 0 : modCount);
        result = 31 * result + (isMarkedDeleted ? 1 : 0);
        result = 31 * result + (lastUpdated != null ? lastUpdated.hashCode() : 0);
        return result;
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public Optional<UUID> getParentId() {
        // Absent whenever the object was built without a parent, as most of the id-only
        // constructors leave it.
        return Optional.fromNullable(parentId);
    }

    @Override
    public boolean isDirty() {
        // Only a positive count is dirty, so the -1 default and 0 are both clean.
        return modCount > 0;
    }

    public boolean isMarkedDeleted() {
        return isMarkedDeleted;
    }

    @Override
    public String toString() {
        // Both UUIDs go through UuidUtil.printUuid; lastUpdated is not part of the text.
        return "id:" + UuidUtil.printUuid(id) + " parId:" + parId + " uri:" + uri + " order:" + order + " modCount:"
                + modCount + " isMarkedDeleted:" + isMarkedDeleted + " parentId:"
                + UuidUtil.printUuid(parentId);
    }

    public ParObject(UUID id, boolean isMarkedDeleted) {
        this.id = id;
        this.parId = null;
        this.parentId = null;
        this.order = -1;
        this.modCount = -1;
        this.isMarkedDeleted = isMarkedDeleted;
        this.lastUpdated = null;
        this.uri = null;
    }

    /**
     * The int here is the mod count, so ParObject(id, 1) builds a dirty object.
     */
    public ParObject(UUID id, int modCount) {
        this.id = id;
        this.parId = null;
        this.parentId = null;
        this.order = -1;
        this.modCount = modCount;
        this.isMarkedDeleted = false;
        this.lastUpdated = null;
        this.uri = null;
    }

    /**
     * The int here is the order, which the boolean argument tells apart from the two-argument
     * mod-count form.
     */
    public ParObject(UUID id, int order, boolean dummy) {
        this.id = id;
        this.parId = null;
        this.parentId = null;
        this.order = order;
        this.modCount = -1;
        this.isMarkedDeleted = false;
        this.lastUpdated = null;
        this.uri = null;
    }

    public ParObject(UUID id) {
        this.id = id;
        this.parId = null;
        this.parentId = null;
        this.order = -1;
        this.modCount = -1;
        this.isMarkedDeleted = false;
        this.lastUpdated = null;
        this.uri = null;
    }

    /**
     * Copies every field; the UUID and String values are immutable, so sharing them is enough.
     */
    public ParObject(ParObject copyFrom) {
        this.id = copyFrom.id;
        this.parId = copyFrom.parId;
        this.parentId = copyFrom.parentId;
        this.order = copyFrom.order;
        this.modCount = copyFrom.modCount;
        this.isMarkedDeleted = copyFrom.isMarkedDeleted;
        this.lastUpdated = copyFrom.lastUpdated;
        this.uri = copyFrom.uri;
    }

    /**
     * The only non-copy constructor that sets uri, server id and last update time.
     */
    public ParObject(UUID id, String uri, String parId, UUID parentId, int order, boolean isMarkedDeleted,
            int modCount, String lastUpdated) {
        this.id = id;
        this.uri = uri;
        this.parId = parId;
        this.parentId = parentId;
        this.order = order;
        this.modCount = modCount;
        this.isMarkedDeleted = isMarkedDeleted;
        this.lastUpdated = lastUpdated;
    }

    /**
     * Keeps every field but the order, for example moving an object under the same parent.
     */
    public ParObject(ParObject copyFrom, int newOrder) {
        this.id = copyFrom.id;
        this.uri = copyFrom.uri;
        this.parId = copyFrom.parId;
        this.parentId = copyFrom.parentId;
        this.order = newOrder;
        this.modCount = copyFrom.modCount;
        this.isMarkedDeleted = copyFrom.isMarkedDeleted;
        this.lastUpdated = copyFrom.lastUpdated;
    }

    /**
     * Replaces only the mod count and delete flag; for example, passing 1 and true yields an
     * object that is both dirty and marked deleted.
     */
    public ParObject(ParObject copyFrom, int newModCount, boolean markedForDeletion) {
        this.id = copyFrom.id;
        this.uri = copyFrom.uri;
        this.parId = copyFrom.parId;
        this.parentId = copyFrom.parentId;
        this.order = copyFrom.order;
        this.modCount = newModCount;
        this.isMarkedDeleted = markedForDeletion;
        this.lastUpdated = copyFrom.lastUpdated;
    }

    /**
     * Sets only the local id and parent link; order and mod count stay at -1.
     */
    public ParObject(UUID localId, UUID parentId) {
        this.id = localId;
        this.parentId = parentId;
        this.uri = null;
        this.parId = null;
        this.order = -1;
        this.modCount = -1;
        this.isMarkedDeleted = false;
        this.lastUpdated = null;
    }

    /**
     * Like the two-argument form, but also sets the order under the parent.
     */
    public ParObject(UUID localId, UUID parentId, int order) {
        this.id = localId;
        this.parId = null;
        this.parentId = parentId;
        this.order = order;
        this.modCount = -1;
        this.isMarkedDeleted = false;
        this.lastUpdated = null;
        this.uri = null;
    }
}
