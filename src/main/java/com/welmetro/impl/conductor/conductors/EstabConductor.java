/*
 * Singleton conductor for OffEstab records, which have no parent. It overrides read so that each
 * call takes a new EstabConductorRead worker from the injected provider, tags it, starts its
 * network step and returns that worker's future.
 */
package com.welmetro.impl.conductor.conductors;

import com.welmetro.core.models.offline.NoParent;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.impl.conductor.ConductorImpl;
import com.welmetro.impl.conductor.contracts.EstabConductorRead;

import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class EstabConductor extends ConductorImpl<OffEstab, NoParent> {

    @Inject
    public Provider<EstabConductorRead> mReadProvider;

    @Inject
    public EstabConductor() {

    }

    @Override
    public Future<OffEstab> read(OffEstab focus) {
        // Asking the provider on every call is what keeps each read's focus and future apart from
        // other reads.
        EstabConductorRead newWorker = mReadProvider.get();
        // A null focus leaves the worker's focus as it was instead of overwriting it with null.
        if (focus != null) {
            newWorker.setFocus(focus);
        }
        newWorker.setTag(toString(), "READ");
        newWorker.startNetWork();
        return newWorker.getWorkContract();
    }

    @Override
    public String toString() {
        return "EstabConductor";
    }
}
