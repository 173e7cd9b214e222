/*
 * Singleton conductor for OffSection records whose parent type is OffArea; ConductorImpl supplies
 * every operation and this class sets only its log name.
 */
package com.welmetro.impl.conductor.conductors;

import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.impl.conductor.ConductorImpl;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SectionConductor extends ConductorImpl<OffSection, OffArea> {

    @Inject
    public SectionConductor() {

    }

    @Override
    public String toString() {
        return "SectionConductor";
    }
}
