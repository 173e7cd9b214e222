/*
 * Builds TypeConductorReadAllWithParent instances for Dagger. get constructs a new conductor with
 * the no-argument constructor, passes it to the stored members injector and returns it; nothing is
 * cached, so each call yields a distinct object.
 */
package com.welmetro.impl.conductor.contracts;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A code generated Factory for TypeConductorReadAllWithParent
 */
public final class TypeConductorReadAllWithParent_Factory implements Factory<TypeConductorReadAllWithParent> {

    public final MembersInjector<TypeConductorReadAllWithParent> mMembersInjector;

    public TypeConductorReadAllWithParent_Factory(MembersInjector<TypeConductorReadAllWithParent> membersInjector) {
        this.mMembersInjector = membersInjector;
    }

    public static Factory<TypeConductorReadAllWithParent> create(MembersInjector<TypeConductorReadAllWithParent> membersInjector) {
        return new TypeConductorReadAllWithParent_Factory(membersInjector);
    }

    @Override
    public TypeConductorReadAllWithParent get() {
        TypeConductorReadAllWithParent instance = new TypeConductorReadAllWithParent();
        // The injector runs before the return, so callers never see the object with its injected
        // fields unset.
        mMembersInjector.injectMembers(instance);
        return instance;
    }
}
