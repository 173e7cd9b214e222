/*
 * Adds an optional name to the synced object fields that ParObject holds. Each constructor hands
 * the shared fields to the matching ParObject constructor and then sets the name, so a copy with a
 * new order, mod count or delete flag keeps the source's name. Equality and hashing extend the
 * base versions with the name.
 */
package com.welmetro.core.models.offline;

import java.io.Serializable;
import java.util.UUID;

public class ParContObject extends ParObject implements Serializable {

    private static final long serialVersionUID = -5816279547706194897L;

    /**
     * Null for every constructor that takes no name argument.
     */
    public final String name;

    public ParContObject() {
        super();
        name = null;
    }

    @Override
    public boolean equals(Object o) {
        // The base comparison runs first, so ids, order, mod count and the other shared fields
        // must already match before the name is compared.
        if (!super.equals(o)) {
            return false;
        } else {
            // ParObject.equals accepts any ParObject, so this check is needed before the cast.
            if (!(o instanceof ParContObject)) {
                return false;
            }
          ParContObject foreign = (ParContObject) o;
            // A null-safe comparison, so two null names count as equal.
            return foreign.name == null ? name == null : foreign.name.equals(name);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds in the name the same way equals compares it, with null hashing as 0.
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString() + " name:" + name;
    }

    public ParContObject(ParContObject copyFrom) {
        super(copyFrom);
        this.name = copyFrom.name;
    }

    public ParContObject(UUID id, boolean isMarkedDeleted) {
        super(id, isMarkedDeleted);
        name = null;
    }

    public ParContObject(UUID id, int modCount) {
        super(id, modCount);
        name = null;
    }

    /**
     * The int here is the order, unlike the two-argument form where it is the mod count.
     */
    public ParContObject(UUID id, int order, boolean dummy) {
        super(id, order, dummy);
        name = null;
    }

    /**
     * Gives a fresh random local id and leaves the other fields at the ParObject(UUID) defaults:
     * order -1, mod count -1, not deleted.
     */
    public ParContObject(String name) {
        super(UUID.randomUUID());
        this.name = name;
    }

    public ParContObject(UUID id, String uri, String parId, UUID parentId, int order, boolean isMarkedDeleted,
            int modCount, String lastUpdated, String name) {
        super(id, uri, parId, parentId, order, isMarkedDeleted, modCount, lastUpdated);
        this.name = name;
    }

    public ParContObject(ParContObject copyFrom, int newOrder) {
        super(copyFrom, newOrder);
        this.name = copyFrom.name;
    }

    public ParContObject(ParContObject copyFrom, int newModCount, boolean markedForDeletion) {
        super(copyFrom, newModCount, markedForDeletion);
        this.name = copyFrom.name;
    }

    /**
     * Copies every base field from a plain ParObject and attaches the given name.
     */
    public ParContObject(ParObject copyFrom, String name) {
        super(copyFrom);
        this.name = name;
    }

    public ParContObject(UUID id) {
        super(id);
        name = null;
    }

    /**
     * The second UUID is passed on as the parent id, not the server id.
     */
    public ParContObject(UUID localId, UUID parId, String name) {
        super(localId, parId);
        this.name = name;
    }

    public ParContObject(UUID localId, UUID parId, String name, int order) {
        super(localId, parId, order);
        this.name = name;
    }

    public ParContObject(ParObject copyFrom) {
        super(copyFrom);
        name = null;
    }
}
