/*
 * Sets the seven injected dependencies of any RemoteProviderImpl subclass instance, taking a value
 * from each provider on every call. Subclass injectors such as
 * SectionRemoteProvider_MembersInjector run it before filling their own fields.
 */
package com.welmetro.impl.providers.remote.base;

import com.google.gson.Gson;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.base.MetaDataObject;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.core.network.NetworkLayer;
import com.welmetro.core.network.ParIdCrossRef;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * The type parameters repeat RemoteProviderImpl's bounds, so one injector type fits each concrete
 * provider's generic signature.
 */
public final class RemoteProviderImpl_MembersInjector<T extends ParObject, C extends MetaDataObject, N, P>
    implements MembersInjector<RemoteProviderImpl<T, C, N, P>> {
  public final Provider<Log> logProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<ParIdCrossRef> crossRefProvider;
  public final Provider<NetworkLayer> networkLayerProvider;
  /**
   * Yields a boxed Long. Assigning it to the primitive netExecutorId unboxes it, so a null value
   * would throw NullPointerException during injection.
   */
  public final Provider<Long> netExecutorIdProvider;
  public final Provider<String> baseHostProvider;
  public final Provider<SimpleKeyValueStorage> keyValueStorageProvider;

  public RemoteProviderImpl_MembersInjector(
      Provider<Log> logProvider,
      Provider<Gson> gsonProvider,
      Provider<ParIdCrossRef> crossRefProvider,
      Provider<NetworkLayer> networkLayerProvider,
      Provider<Long> netExecutorIdProvider,
      Provider<String> baseHostProvider,
      Provider<SimpleKeyValueStorage> keyValueStorageProvider) {
    this.logProvider = logProvider;
    this.gsonProvider = gsonProvider;
    this.crossRefProvider = crossRefProvider;
    this.networkLayerProvider = networkLayerProvider;
    this.netExecutorIdProvider = netExecutorIdProvider;
    this.baseHostProvider = baseHostProvider;
    this.keyValueStorageProvider = keyValueStorageProvider;
  }

  @Override
  public void injectMembers(RemoteProviderImpl<T, C, N, P> instance) {
    // Checked first, so no provider is called for a null instance.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mLog = logProvider.get();
    instance.mGson = gsonProvider.get();
    instance.mCrossRef = crossRefProvider.get();
    instance.mNetworkLayer = networkLayerProvider.get();
    // Every operation's thread assertion compares against this id, so it must be the id of the
    // thread that runs network work.
    instance.netExecutorId = netExecutorIdProvider.get();
    instance.baseHost = baseHostProvider.get();
    instance.mKeyValueStorage = keyValueStorageProvider.get();
  }

  /**
   * Infers T, C, N and P from the target type. Providers are passed in the same order as the
   * constructor takes them.
   */
  public static <T extends ParObject, C extends MetaDataObject, N, P> MembersInjector<RemoteProviderImpl<T, C, N, P>> create(
      Provider<Log> logProvider,
      Provider<Gson> gsonProvider,
      Provider<ParIdCrossRef> crossRefProvider,
      Provider<NetworkLayer> networkLayerProvider,
      Provider<Long> netExecutorIdProvider,
      Provider<String> baseHostProvider,
      Provider<SimpleKeyValueStorage> keyValueStorageProvider) {
    return new RemoteProviderImpl_MembersInjector<T, C, N, P>(
        logProvider,
        gsonProvider,
        crossRefProvider,
        networkLayerProvider,
        netExecutorIdProvider,
        baseHostProvider,
        keyValueStorageProvider);
  }
}
