/*
 * An establishment record at the top of the hierarchy: both constructors that take server fields
 * pass a null parent, order -1, not dirty and sync state -1.
 */
package com.welmetro.core.models.offline;

import com.welmetro.core.models.net.NetEstablishments;

import java.io.Serializable;
import java.util.UUID;

/**
 * Obviously has no parent
 */
public class OffEstab extends ParContObject implements Serializable {

    private static final long serialVersionUID = 1868847078437802559L;

    public OffEstab(UUID id, String uri, String parId) {
        super(id, uri, parId, null, -1, false, -1, null, null);
    }

    public OffEstab(UUID id, NetEstablishments.Establishment establ) {
        super(id, establ.resource_uri, establ.id, null, -1, false, -1, establ.updated_at, establ.name);
    }

    /**
     * Only the id is given; the other fields come from ParContObject's one-argument constructor.
     */
    public OffEstab(UUID activeEnstablishmentId) {
        super(activeEnstablishmentId);
    }

    public OffEstab(ParContObject parContObject) {
        super(parContObject);
    }
}
