/*
 * Starts creating an OffType by building a TypeCreate runner for it. The runner gets a random
 * UUID, a tag made from this conductor's toString() and "TYPE_CREATE", and the type as its focus.
 * It then runs the local step before starting the network step, and returns the runner's Future.
 */
package com.android.partender.core.conductor;

import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.impl.conductor.conductors.TypeConductor;
import com.welmetro.impl.conductor.contracts.Conductor3Step;

import java.util.UUID;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AndroidTypeConductor extends TypeConductor {

    @Inject
    public AndroidTypeConductor() {
    }

    @Override
    public Future<OffType> create(OffType type) {
        Conductor3Step<OffType, OffEstab, OffType> runner = new TypeCreate(type);
        runner.setId(UUID.randomUUID());
        runner.setTag(this.toString(), "TYPE_CREATE");
        runner.setFocus(type);
        runner.applyWorkLocally();
        runner.startNetWork();
        return runner.getWorkContract();
    }

}
