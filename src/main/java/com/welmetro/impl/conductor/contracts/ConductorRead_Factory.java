package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.models.base.UuidBoundObject;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A code generated Factory for ConductorRead
 * @param <T> The model type that this conductor will run with
 * @param <P> The parent model type that this conductor will run by
 */
public final class ConductorRead_Factory<T, P extends UuidBoundObject> implements Factory<ConductorRead<T, P>> {

    /**
     * Fills the injected fields of each conductor this factory builds.
     */
    public final MembersInjector<ConductorRead<T, P>> mMembersInjector;

    public ConductorRead_Factory(MembersInjector<ConductorRead<T, P>> membersInjector) {
        this.mMembersInjector = membersInjector;
    }

    public static <T, P extends UuidBoundObject> Factory<ConductorRead<T, P>> create(MembersInjector<ConductorRead<T, P>> membersInjector) {
        return new ConductorRead_Factory<>(membersInjector);
    }

    @Override
    public ConductorRead<T, P> get() {
        // A new instance is created and injected on every call; nothing is cached.
        ConductorRead<T, P> instance = new ConductorRead<T, P>();
        mMembersInjector.injectMembers(instance);
        return instance;
    }
}
