/*
 * Builds TypeConductorReadAll instances for Dagger: get creates a new conductor with its
 * no-argument constructor and runs the stored members injector on it before returning it.
 */
package com.welmetro.impl.conductor.contracts;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A code generated Factory for TypeConductorReadAll
 */
public final class TypeConductorReadAll_Factory implements Factory<TypeConductorReadAll> {

    public final MembersInjector<TypeConductorReadAll> mMembersInjector;

    public TypeConductorReadAll_Factory(MembersInjector<TypeConductorReadAll> membersInjector) {
        this.mMembersInjector = membersInjector;
    }

    public static Factory<TypeConductorReadAll> create(MembersInjector<TypeConductorReadAll> membersInjector) {
        return new TypeConductorReadAll_Factory(membersInjector);
    }

    @Override
    public TypeConductorReadAll get() {
        TypeConductorReadAll instance = new TypeConductorReadAll();
        // The injector is applied to each new instance, so every instance gets its own injection
        // pass.
        mMembersInjector.injectMembers(instance);
        return instance;
    }
}
