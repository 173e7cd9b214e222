/*
 * Fills the injected fields of a TypeConductorReadAll, the bulk inserter and write lock its
 * applyNetRequest needs, after first running the injector for its ConductorReadBase part. The
 * three dependencies are held in final fields, so one injector can be reused across instances.
 * Because injectMembers takes a TypeConductorReadAll, it also accepts a
 * TypeConductorReadAllWithParent.
 */
package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.db.BulkInserter;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffType;

import dagger.MembersInjector;

import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.inject.Provider;

/**
 * A code generated MembersInjector for TypeConductorReadAll
 */
public final class TypeConductorReadAll_MembersInjector implements MembersInjector<TypeConductorReadAll> {

    public final MembersInjector<ConductorReadBase<OffType, OffEstab, List<OffType>>> mBaseMembersInjector;
    public final Provider<BulkInserter<OffType>> mBulkInserterProvider;
    public final Provider<ReentrantReadWriteLock.WriteLock> mWriteLockProvider;

    public TypeConductorReadAll_MembersInjector(MembersInjector<ConductorReadBase<OffType, OffEstab, List<OffType>>> baseMembersInjector,
                                                Provider<BulkInserter<OffType>> bulkInserterProvider,
                                                Provider<ReentrantReadWriteLock.WriteLock> writeLockProvider) {
        this.mBaseMembersInjector = baseMembersInjector;
        this.mBulkInserterProvider = bulkInserterProvider;
        this.mWriteLockProvider = writeLockProvider;
    }

    public static MembersInjector<TypeConductorReadAll> create(MembersInjector<ConductorReadBase<OffType, OffEstab, List<OffType>>> baseMembersInjector,
                                                              Provider<BulkInserter<OffType>> bulkInserterProvider,
                                                              Provider<ReentrantReadWriteLock.WriteLock> writeLockProvider) {
        return new TypeConductorReadAll_MembersInjector(baseMembersInjector,
                bulkInserterProvider, writeLockProvider);
    }

    @Override
    public void injectMembers(TypeConductorReadAll instance) {
        // Null is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Base fields are set first; the two assignments below touch only fields declared in
        // TypeConductorReadAll.
        mBaseMembersInjector.injectMembers(instance);

        // Each injection asks the providers again; whether two conductors share the same inserter
        // or lock is decided by those providers.
        instance.bulkInserter = mBulkInserterProvider.get();
        instance.writeLock = mWriteLockProvider.get();
    }

}
