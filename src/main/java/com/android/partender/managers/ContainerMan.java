/*
 * Supplies container types through SimpleManager, reading the injected named url, using
 * "containers" as the storage key and decoding JSON as ContainerTypes.
 */
package com.android.partender.managers;

import com.welmetro.core.models.net.ContainerTypes;

import javax.inject.Inject;
import javax.inject.Named;

public class ContainerMan extends SimpleManager<ContainerTypes> {

    @Inject
    @Named("GET_CONTAINER_TYPES")
    public String containerTypesUrl;

    @Inject
    public ContainerMan() {
        super(ContainerTypes.class);
    }

    @Override
    public String getUrl() {
        return containerTypesUrl;
    }

    @Override
    public String getStorageKey() {
        return "containers";
    }

}
