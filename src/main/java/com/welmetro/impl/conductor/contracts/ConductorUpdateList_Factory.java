package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.models.base.UuidBoundObject;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A code generated Factory for ConductorUpdateList
 * @param <T> The model type that this conductor will run with
 * @param <P> The parent model type that this conductor will run by
 */
public final class ConductorUpdateList_Factory<T, P extends UuidBoundObject> implements Factory<ConductorUpdateList<T, P>> {

    /**
     * Injects the fields of every list conductor this factory builds.
     */
    public final MembersInjector<ConductorUpdateList<T, P>> mMembersInjector;

    public ConductorUpdateList_Factory(MembersInjector<ConductorUpdateList<T, P>> membersInjector) {
        this.mMembersInjector = membersInjector;
    }

    public static <T, P extends UuidBoundObject> Factory<ConductorUpdateList<T, P>> create(MembersInjector<ConductorUpdateList<T, P>> membersInjector) {
        return new ConductorUpdateList_Factory<>(membersInjector);
    }

    @Override
    public ConductorUpdateList<T, P> get() {
        // A new conductor per call, injected before return, so each run keeps its own parent and
        // focus.
        ConductorUpdateList<T, P> instance = new ConductorUpdateList<T, P>();
        mMembersInjector.injectMembers(instance);
        return instance;
    }
}
