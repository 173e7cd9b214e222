/*
 * Remote provider of OffType items, adding a read by resource URI.
 */
package com.welmetro.core.provider;

import com.welmetro.core.models.offline.OffType;

public interface TypeRemoteProvider<P> extends RemoteProvider<OffType, P> {
    public OffType read(String resourceUri);
}
