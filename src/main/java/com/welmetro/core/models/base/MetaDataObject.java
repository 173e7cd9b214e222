/*
 * Lets list responses expose their optional paging metadata through one shared accessor.
 */
package com.welmetro.core.models.base;

import com.google.common.base.Optional;
import com.welmetro.core.models.net.MetaData;

/**
 * Entity with meta data should implement this interface
 */
public interface MetaDataObject {
  Optional<MetaData> getMetaData();
}
