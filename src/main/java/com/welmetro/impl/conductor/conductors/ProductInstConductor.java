/*
 * Singleton conductor for OffProductInst records whose parent type is OffSection; it inherits all
 * of its work from ConductorImpl and only sets its log name.
 */
package com.welmetro.impl.conductor.conductors;

import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.impl.conductor.ConductorImpl;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProductInstConductor extends ConductorImpl<OffProductInst, OffSection> {

    @Inject
    public ProductInstConductor() {

    }

    @Override
    public String toString() {
        return "ProductInstConductor";
    }
}
