package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.models.base.UuidBoundObject;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A code generated Factory for ConductorReadAll
 * @param <T> The model type that this conductor will run with
 * @param <P> The parent model type that this conductor will run by
 */
public final class ConductorReadAll_Factory<T, P extends UuidBoundObject> implements Factory<ConductorReadAll<T, P>> {

    /**
     * Applied to every instance built by this factory before it is handed out.
     */
    public final MembersInjector<ConductorReadAll<T, P>> mMembersInjector;

    public ConductorReadAll_Factory(MembersInjector<ConductorReadAll<T, P>> membersInjector) {
        this.mMembersInjector = membersInjector;
    }

    public static <T, P extends UuidBoundObject> Factory<ConductorReadAll<T, P>> create(MembersInjector<ConductorReadAll<T, P>> membersInjector) {
        return new ConductorReadAll_Factory<>(membersInjector);
    }

    @Override
    public ConductorReadAll<T, P> get() {
        // Each call yields a separate conductor with its fields injected before return.
        ConductorReadAll<T, P> instance = new ConductorReadAll<T, P>();
        mMembersInjector.injectMembers(instance);
        return instance;
    }
}
