package com.android.partender.ui.bar;

import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.impl.conductor.conductors.AreaConductor;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger injector for AreasOfEstablishment. It fills the superclass members first, then the five
 * fields of this class, each read from its provider.
 */
public final class AreasOfEstablishment_MembersInjector implements MembersInjector<AreasOfEstablishment> {

    public final MembersInjector<WelmetroContListActivity<OffArea, OffEstab>> superMembersInjector;
    public final Provider<Log> logProvider;
    public final Provider<Authorizer> authorizerProvider;
    public final Provider<AreaConductor> areaConductorProvider;
    public final Provider<LocalProvider<OffArea, OffEstab>> localProviderProvider;
    public final Provider<SimpleKeyValueStorage> keyValueStorageProvider;

    public AreasOfEstablishment_MembersInjector(MembersInjector<WelmetroContListActivity<OffArea, OffEstab>> superMembersInjector,
                                                Provider<Log> logProvider,
                                                Provider<Authorizer> authorizerProvider,
                                                Provider<AreaConductor> areaConductorProvider,
                                                Provider<LocalProvider<OffArea, OffEstab>> localProviderProvider,
                                                Provider<SimpleKeyValueStorage> keyValueStorageProvider) {
        this.superMembersInjector = superMembersInjector;
        this.logProvider = logProvider;
        this.authorizerProvider = authorizerProvider;
        this.areaConductorProvider = areaConductorProvider;
        this.localProviderProvider = localProviderProvider;
        this.keyValueStorageProvider = keyValueStorageProvider;
    }

    public static MembersInjector<AreasOfEstablishment> create(MembersInjector<WelmetroContListActivity<OffArea, OffEstab>> superMembersInjector,
                                                               Provider<Log> logProvider,
                                                               Provider<Authorizer> authorizerProvider,
                                                               Provider<AreaConductor> areaConductorProvider,
                                                               Provider<LocalProvider<OffArea, OffEstab>> localProviderProvider,
                                                               Provider<SimpleKeyValueStorage> keyValueStorageProvider) {
        return new AreasOfEstablishment_MembersInjector(superMembersInjector, logProvider, authorizerProvider, areaConductorProvider, localProviderProvider, keyValueStorageProvider);
    }

    @Override
    public void injectMembers(AreasOfEstablishment instance) {
        // A null activity fails here with a clear message rather than with a later
        // NullPointerException.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Inherited fields must be set before this class's own fields, because subclass code may
        // rely on them.
        superMembersInjector.injectMembers(instance);
        // Fills the subclass fields only after the superclass injector has filled the inherited
        // ones.
        instance.mLog = logProvider.get();
        instance.mAuthorizer = authorizerProvider.get();
        instance.mAreaConductor = areaConductorProvider.get();
        instance.mAreaLocalProvider = localProviderProvider.get();
        instance.mKeyValueStorage = keyValueStorageProvider.get();
    }
}
