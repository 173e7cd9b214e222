package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.models.base.UuidBoundObject;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A code generated Factory for ConductorUpdate
 * @param <T> The model type that this conductor will run with
 * @param <P> The parent model type that this conductor will run by
 */
public final class ConductorUpdate_Factory<T, P extends UuidBoundObject> implements Factory<ConductorUpdate<T, P>> {

    /**
     * Fills the injected fields of each update conductor built here.
     */
    public final MembersInjector<ConductorUpdate<T, P>> mMembersInjector;

    public ConductorUpdate_Factory(MembersInjector<ConductorUpdate<T, P>> membersInjector) {
        this.mMembersInjector = membersInjector;
    }

    public static <T, P extends UuidBoundObject> Factory<ConductorUpdate<T, P>> create(MembersInjector<ConductorUpdate<T, P>> membersInjector) {
        return new ConductorUpdate_Factory<>(membersInjector);
    }

    @Override
    public ConductorUpdate<T, P> get() {
        // Each call returns a new, already injected conductor.
        ConductorUpdate<T, P> instance = new ConductorUpdate<T, P>();
        mMembersInjector.injectMembers(instance);
        return instance;
    }
}
