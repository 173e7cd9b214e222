/*
 * A ParObject whose id, parent id and dirty flag accessors each throw a RuntimeException, so it
 * can be passed around but any of these three calls fails.
 */
package com.welmetro.core.models.offline;

import com.google.common.base.Optional;

import java.util.UUID;

public class NoParent extends ParObject {
    @Override
    public UUID getId() {
        throw new RuntimeException("not supposed to be called");
    }

    @Override
    public Optional<UUID> getParentId() {
        throw new RuntimeException("not supposed to be called");
    }

    @Override
    public boolean isDirty() {
        throw new RuntimeException("not supposed to be called");
    }
}
