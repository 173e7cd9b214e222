package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.models.base.UuidBoundObject;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A code generated Factory for ConductorReadAllWithParent
 * @param <T> The model type that this conductor will run with
 * @param <P> The parent model type that this conductor will run by
 */
public final class ConductorReadAllWithParent_Factory<T, P extends UuidBoundObject> implements Factory<ConductorReadAllWithParent<T, P>> {

    /**
     * The injector fills the fields of each new instance; the constructor itself takes no
     * arguments.
     */
    public final MembersInjector<ConductorReadAllWithParent<T, P>> mMembersInjector;

    public ConductorReadAllWithParent_Factory(MembersInjector<ConductorReadAllWithParent<T, P>> membersInjector) {
        this.mMembersInjector = membersInjector;
    }

    public static <T, P extends UuidBoundObject> Factory<ConductorReadAllWithParent<T, P>> create(MembersInjector<ConductorReadAllWithParent<T, P>> membersInjector) {
        return new ConductorReadAllWithParent_Factory<>(membersInjector);
    }

    @Override
    public ConductorReadAllWithParent<T, P> get() {
        // A new conductor is built on every call, so no two callers share state. Members are
        // injected before the instance is returned.
        ConductorReadAllWithParent<T, P> instance = new ConductorReadAllWithParent<T, P>();
        mMembersInjector.injectMembers(instance);
        return instance;
    }
}
