/*
 * Contract for objects identified by a UUID, optionally tied to a parent UUID.
 */
package com.welmetro.core.models.base;

import com.google.common.base.Optional;

import java.util.UUID;

public interface UuidBoundObject {
  UUID getId();

  Optional<UUID> getParentId();
}
