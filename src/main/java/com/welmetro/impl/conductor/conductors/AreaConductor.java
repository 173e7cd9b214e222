/*
 * Singleton conductor for OffArea records whose parent type is OffEstab; all of its behaviour
 * comes from ConductorImpl, and it adds only the name used in logs.
 */
package com.welmetro.impl.conductor.conductors;

import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.impl.conductor.ConductorImpl;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AreaConductor extends ConductorImpl<OffArea, OffEstab> {

    @Inject
    public AreaConductor() {

    }

    @Override
    public String toString() {
        return "AreaConductor";
    }
}
