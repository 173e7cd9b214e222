/*
 * Builds TypeConductorReadAllPrivate instances for Dagger: each get call constructs a new
 * conductor through its no-argument constructor, then runs the stored members injector on it to
 * fill its injected fields before returning it.
 */
package com.welmetro.impl.conductor.contracts;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A code generated Factory for TypeConductorReadAllPrivate
 */
public final class TypeConductorReadAllPrivate_Factory implements Factory<TypeConductorReadAllPrivate> {

    public final MembersInjector<TypeConductorReadAllPrivate> mMembersInjector;

    public TypeConductorReadAllPrivate_Factory(MembersInjector<TypeConductorReadAllPrivate> membersInjector) {
        this.mMembersInjector = membersInjector;
    }

    public static Factory<TypeConductorReadAllPrivate> create(MembersInjector<TypeConductorReadAllPrivate> membersInjector) {
        return new TypeConductorReadAllPrivate_Factory(membersInjector);
    }

    @Override
    public TypeConductorReadAllPrivate get() {
        TypeConductorReadAllPrivate instance = new TypeConductorReadAllPrivate();
        // Injection happens only after construction, so the constructor cannot rely on any
        // injected field.
        mMembersInjector.injectMembers(instance);
        return instance;
    }
}
