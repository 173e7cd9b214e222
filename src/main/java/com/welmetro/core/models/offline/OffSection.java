/*
 * Local copy of a section inside an area, built like the area record: ParContObject carries the
 * shared identity, order, sync and name fields, and this adds the owning area's key and a
 * deleted_at stamp. Only the NetSections.Section constructor sets deleted_at; every other one
 * leaves it null, including the copies.
 */
package com.welmetro.core.models.offline;

import com.welmetro.core.models.net.NetSections;

import java.io.Serializable;
import java.util.UUID;

public class OffSection extends ParContObject implements Serializable {
    private static final long serialVersionUID = 4794930116634295279L;
    /**
     * Local id of the owning area; null from the constructors that take no area.
     */
    public final UUID areaForeignKey;
    public final String deleted_at;

	public OffSection (){
		areaForeignKey = null;
		deleted_at = null;
	}

    public OffSection(final UUID id, boolean dirty) {
        super(id, dirty);
        this.areaForeignKey = null;
        this.deleted_at = null;
    }

    public OffSection(final UUID id, final int order) {
        super(id, order);
        this.areaForeignKey = null;
        this.deleted_at = null;
    }

    public OffSection(final UUID id, final int order, final boolean isDirty) {
        super(id, order, isDirty);
        this.areaForeignKey = null;
        this.deleted_at = null;
    }

    public OffSection(final UUID id,
                      final String uri,
                      final String parId,
                      final UUID parentId,
                      final int order,
                      final boolean isDirty,
                      final int isSynced,
                      final String lastModified,
                      final String name,
                      final UUID areaForeignKey) {
        super(id, uri, parId, parentId, order, isDirty, isSynced, lastModified, name);
        this.areaForeignKey = areaForeignKey;
        this.deleted_at = null;
    }

    /**
     * Keeps the source's area key with the new order; deleted_at is not carried over.
     */
    public OffSection(OffSection from, final int order) {
        super(from, order);
        this.areaForeignKey = from.areaForeignKey;
        this.deleted_at = null;
    }

    public OffSection(OffSection from, final int order, final boolean isDirty) {
        super(from, order, isDirty);
        this.areaForeignKey = from.areaForeignKey;
        this.deleted_at = null;
    }

    public OffSection(ParContObject parContObject, UUID areaDbId) {
        super(parContObject);
        this.areaForeignKey = areaDbId;
        this.deleted_at = null;
    }

    public OffSection(UUID id, UUID areaId, String name, int order){
        super(id, areaId, name, order);
        this.areaForeignKey = areaId;
        this.deleted_at = null;
    }

    public OffSection(UUID id, UUID areaId, String name){
        super(id, areaId, name);
        this.areaForeignKey = areaId;
        this.deleted_at = null;
    }

    public OffSection(ParObject parObject) {
        super(parObject);
        this.areaForeignKey = null;
        this.deleted_at = null;
    }

    /**
     * An OffSection argument selects this overload, so its area key becomes null; the form that
     * also takes a UUID keeps one.
     */
    public OffSection(ParContObject parContObject) {
        super(parContObject);
        this.areaForeignKey = null;
        this.deleted_at = null;
    }


    /**
     * Passes null as the parent, so the section belongs to no area.
     */
    public OffSection(UUID id, String name) {
        super(id, null, name);
        this.areaForeignKey = null;
        this.deleted_at = null;
    }

    /**
     * The area's local id becomes both the parent id and areaForeignKey; the record starts not
     * dirty with sync state -1, taking order, name and timestamps from the server section.
     */
    public OffSection(UUID id, UUID areaDbId, NetSections.Section section) {
        super(id, section.resource_uri,
                section.id,
                areaDbId,
                section.order, false, -1, section.updated_at, section.name);
        this.areaForeignKey = areaDbId;
        this.deleted_at = section.deleted_at;
    }
}
