/*
 * Creates EstabConductorRead instances for Dagger: get builds one with the no-argument
 * constructor, then hands it to the stored members injector, so the instance comes back with its
 * injected fields filled.
 */
package com.welmetro.impl.conductor.contracts;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A code generated Factory for EstabConductorRead
 */
public final class EstabConductorRead_Factory implements Factory<EstabConductorRead> {

    public final MembersInjector<EstabConductorRead> mMembersInjector;

    public EstabConductorRead_Factory(MembersInjector<EstabConductorRead> membersInjector) {
        this.mMembersInjector = membersInjector;
    }

    public static Factory<EstabConductorRead> create(MembersInjector<EstabConductorRead> membersInjector) {
        return new EstabConductorRead_Factory(membersInjector);
    }

    @Override
    public EstabConductorRead get() {
        // Each call to get builds a new conductor; nothing is cached.
        EstabConductorRead instance = new EstabConductorRead();
        mMembersInjector.injectMembers(instance);
        return instance;
    }
}
