/*
 * Provider of ParCrossRef entries, plus a URI lookup that returns a Guava Optional.
 */
package com.welmetro.core.provider;

import com.google.common.base.Optional;
import com.welmetro.core.network.ParIdCrossRef;

public interface CrossRefProvider extends Provider<ParIdCrossRef.ParCrossRef, Object> {
    Optional<ParIdCrossRef.ParCrossRef> getByUri(String uri);
}
