/*
 * Fills the injected fields of a TypeConductorReadAllPrivate. The base class injector runs first,
 * then the bulk inserter and write lock are taken from their providers and assigned straight to
 * the public fields. The three dependencies sit in final fields for the injector's whole life, so
 * one injector can be applied to many instances.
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
 * A code generated MembersInjector for TypeConductorReadAllPrivate
 */
public final class TypeConductorReadAllPrivate_MembersInjector implements MembersInjector<TypeConductorReadAllPrivate> {

    /**
     * Injector for the part typed as ConductorReadBase; this class itself sets only the two fields
     * declared in TypeConductorReadAllPrivate.
     */
    public final MembersInjector<ConductorReadBase<OffType, OffEstab, List<OffType>>> mBaseMembersInjector;
    public final Provider<BulkInserter<OffType>> mBulkInserterProvider;
    public final Provider<ReentrantReadWriteLock.WriteLock> mWriteLockProvider;

    public TypeConductorReadAllPrivate_MembersInjector(MembersInjector<ConductorReadBase<OffType, OffEstab, List<OffType>>> baseMembersInjector,
                                                Provider<BulkInserter<OffType>> bulkInserterProvider,
                                                Provider<ReentrantReadWriteLock.WriteLock> writeLockProvider) {
        this.mBaseMembersInjector = baseMembersInjector;
        this.mBulkInserterProvider = bulkInserterProvider;
        this.mWriteLockProvider = writeLockProvider;
    }

    public static MembersInjector<TypeConductorReadAllPrivate> create(MembersInjector<ConductorReadBase<OffType, OffEstab, List<OffType>>> baseMembersInjector,
                                                              Provider<BulkInserter<OffType>> bulkInserterProvider,
                                                              Provider<ReentrantReadWriteLock.WriteLock> writeLockProvider) {
        return new TypeConductorReadAllPrivate_MembersInjector(baseMembersInjector,
                bulkInserterProvider, writeLockProvider);
    }

    @Override
    public void injectMembers(TypeConductorReadAllPrivate instance) {
        // A null instance is rejected before any injector or provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        mBaseMembersInjector.injectMembers(instance);

        // Each injection asks the providers again, so whether conductors share one inserter and
        // one lock depends on how those providers are scoped.
        instance.bulkInserter = mBulkInserterProvider.get();
        instance.writeLock = mWriteLockProvider.get();
    }

}
