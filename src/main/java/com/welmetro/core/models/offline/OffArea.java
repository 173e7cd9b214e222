/*
 * Local copy of an area record under an establishment: ParContObject supplies the id, server uri
 * and id, parent, order, sync flags and name, and this adds the establishment key and a deleted_at
 * stamp. It is built from a server NetBars.Bar, from values passed one by one, or by copying
 * another object with a new order or dirty flag. Only the NetBars.Bar constructor sets deleted_at;
 * every other constructor leaves it null.
 */
package com.welmetro.core.models.offline;

import com.welmetro.core.models.net.NetBars;

import java.io.Serializable;
import java.util.UUID;

public class OffArea extends ParContObject implements Serializable {
    private static final long serialVersionUID = 6233062477939451751L;
    /**
     * Local id of the owning establishment; null from the constructors that take no such key.
     */
    public final UUID establishmentForeignKey;
    public final String deleted_at;

	public OffArea(){
		establishmentForeignKey = null;
		deleted_at = null;
	}

    /**
     * Delegates to the parent, so neither establishmentForeignKey nor deleted_at appears in the
     * output.
     */
    @Override public String toString() {
        return super.toString();
    }

    /**
     * The local establishment id becomes both the parent id and establishmentForeignKey; the
     * record starts not dirty, with sync state -1.
     */
    public OffArea(UUID id, UUID dbId, NetBars.Bar bar) {
        super(id, bar.resource_uri,
                bar.id,
                dbId,
                bar.order, false, -1, bar.updated_at, bar.name);
        this.establishmentForeignKey = dbId;
        this.deleted_at = bar.deleted_at;
    }

    public OffArea(final ParContObject parContObject, final UUID establishmentForeignKey) {
        super(parContObject);
        this.establishmentForeignKey = establishmentForeignKey;
        this.deleted_at = null;
    }

    public OffArea(UUID id, boolean dirty) {
        super(id, dirty);
        this.establishmentForeignKey = null;
        this.deleted_at = null;
    }

    public OffArea(final UUID id, final int order) {
        super(id, order);
        this.establishmentForeignKey = null;
        this.deleted_at = null;
    }

    public OffArea(final UUID id, final int order, final boolean isDirty) {
        super(id, order, isDirty);
        this.establishmentForeignKey = null;
        this.deleted_at = null;
    }

    public OffArea(final String uri, final UUID establishmentForeignKey) {
        super(uri);
        this.establishmentForeignKey = establishmentForeignKey;
        this.deleted_at = null;
    }

    public OffArea(final UUID id,
                   final String uri,
                   final String parId,
                   final UUID parentId,
                   final int order,
                   final boolean isDirty,
                   final int isSynced,
                   final String lastUpdated,
                   final String name,
                   final UUID establishmentForeignKey) {
        super(id, uri, parId, parentId, order, isDirty, isSynced, lastUpdated, name);
        this.establishmentForeignKey = establishmentForeignKey;
        this.deleted_at = null;
    }

    /**
     * Keeps the source's establishment key but not its deleted_at, which resets to null.
     */
    public OffArea(final OffArea from, final int order) {
        super(from, order);
        this.establishmentForeignKey = from.establishmentForeignKey;
        this.deleted_at = null;
    }

    public OffArea(final OffArea from, final int order, final boolean isDirty) {
        super(from, order, isDirty);
        this.establishmentForeignKey = from.establishmentForeignKey;
        this.deleted_at = null;
    }

    public OffArea(final UUID id, final UUID establishmentForeignKey, final String name) {
        super(id, establishmentForeignKey, name);
        this.establishmentForeignKey = establishmentForeignKey;
        this.deleted_at = null;
    }

    public OffArea(final UUID id,
                   final UUID establishmentForeignKey,
                   final String name,
                   final int order) {
        super(id, establishmentForeignKey, name, order);
        this.establishmentForeignKey = establishmentForeignKey;
        this.deleted_at = null;
    }

    /**
     * Passing an OffArea also selects this overload, and the result has a null establishment key;
     * the ParContObject-and-UUID form keeps one.
     */
    public OffArea(ParContObject p){
        super(p);
        this.establishmentForeignKey = null;
        this.deleted_at = null;
    }


    public OffArea(ParObject parObject) {
        super(parObject);
        this.establishmentForeignKey = null;
        this.deleted_at = null;
    }
}
