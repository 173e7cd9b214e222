/*
 * Fills every @Inject field of an existing ParHolder from thirteen providers stored at
 * construction. injectMembers rejects a null target, then calls each provider once and assigns the
 * result straight to the matching public field. Because of this, it can run on any holder,
 * including one already injected, whose values are then replaced. The static create method builds
 * the injector with the same argument order as the constructor.
 */
package com.android.partender.core.dagger;

import android.content.Context;

import com.welmetro.core.log.Log;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.impl.conductor.conductors.AreaConductor;
import com.welmetro.impl.conductor.conductors.EstabConductor;
import com.welmetro.impl.conductor.conductors.ProductInstConductor;
import com.welmetro.impl.conductor.conductors.SectionConductor;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ParHolder_MembersInjector implements MembersInjector<ParHolder> {
  public final Provider<Log> logProvider;
  public final Provider<Context> contextProvider;
  public final Provider<OkHttpClient> okHttpClientProvider;
  public final Provider<Authorizer> authorizerProvider;
  public final Provider<EstabConductor> estabConductorProvider;
  public final Provider<AreaConductor> areaConductorProvider;
  public final Provider<SectionConductor> sectionConductorProvider;
  public final Provider<ProductInstConductor> productInstConductorProvider;
  public final Provider<LocalProvider<OffArea, OffEstab>> areaLocalProviderProvider;
  public final Provider<LocalProvider<OffSection, OffArea>> sectionLocalProviderProvider;
  public final Provider<LocalProvider<OffProductInst, OffSection>> productInstLocalProviderProvider;
  /**
   * The db and general executor providers share a type. Their position in the constructor and in
   * create is the only thing that keeps mDbExecutor and mStdExecutor apart.
   */
  public final Provider<ExecutorService> dbExecutorProvider;
  public final Provider<ExecutorService> stdExecutorProvider;

  /**
   * Providers are kept as given, with no null checks. A null provider fails only when
   * injectMembers reaches its line.
   */
  public ParHolder_MembersInjector(
      Provider<Log> logProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<EstabConductor> estabConductorProvider,
      Provider<AreaConductor> areaConductorProvider,
      Provider<SectionConductor> sectionConductorProvider,
      Provider<ProductInstConductor> productInstConductorProvider,
      Provider<LocalProvider<OffArea, OffEstab>> areaLocalProviderProvider,
      Provider<LocalProvider<OffSection, OffArea>> sectionLocalProviderProvider,
      Provider<LocalProvider<OffProductInst, OffSection>> productInstLocalProviderProvider,
      Provider<ExecutorService> dbExecutorProvider,
      Provider<ExecutorService> stdExecutorProvider) {  
    this.logProvider = logProvider;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.authorizerProvider = authorizerProvider;
    this.estabConductorProvider = estabConductorProvider;
    this.areaConductorProvider = areaConductorProvider;
    this.sectionConductorProvider = sectionConductorProvider;
    this.productInstConductorProvider = productInstConductorProvider;
    this.areaLocalProviderProvider = areaLocalProviderProvider;
    this.sectionLocalProviderProvider = sectionLocalProviderProvider;
    this.productInstLocalProviderProvider = productInstLocalProviderProvider;
    this.dbExecutorProvider = dbExecutorProvider;
    this.stdExecutorProvider = stdExecutorProvider;
  }

  @Override
  public void injectMembers(ParHolder instance) {
    // Checked before any provider is called, so a null target fails without triggering any
    // provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one by one in this order. If a provider throws, the fields above it already
    // hold new values and the fields below keep their old ones. For example, a failing
    // authorizerProvider leaves mLog, mContext and mOkHttpClient newly set and the conductors
    // untouched.
    instance.mLog = logProvider.get();
    instance.mContext = contextProvider.get();
    instance.mOkHttpClient = okHttpClientProvider.get();
    instance.mAuthorizer = authorizerProvider.get();
    instance.mEstabConductor = estabConductorProvider.get();
    instance.mAreaConductor = areaConductorProvider.get();
    instance.mSectionConductor = sectionConductorProvider.get();
    instance.mProductInstConductor = productInstConductorProvider.get();
    instance.mAreaLocalProvider = areaLocalProviderProvider.get();
    instance.mSectionLocalProvider = sectionLocalProviderProvider.get();
    instance.mProductInstLocalProvider = productInstLocalProviderProvider.get();
    // The executors are assigned last here, although ParHolder declares them before the local
    // providers. The order matters only for which fields a failing provider leaves unset.
    instance.mDbExecutor = dbExecutorProvider.get();
    instance.mStdExecutor = stdExecutorProvider.get();
  }

  /**
   * Builds a new injector on each call; no injector instance is shared or cached.
   */
  public static MembersInjector<ParHolder> create(
      Provider<Log> logProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Authorizer> authorizerProvider,
      Provider<EstabConductor> estabConductorProvider,
      Provider<AreaConductor> areaConductorProvider,
      Provider<SectionConductor> sectionConductorProvider,
      Provider<ProductInstConductor> productInstConductorProvider,
      Provider<LocalProvider<OffArea, OffEstab>> areaLocalProviderProvider,
      Provider<LocalProvider<OffSection, OffArea>> sectionLocalProviderProvider,
      Provider<LocalProvider<OffProductInst, OffSection>> productInstLocalProviderProvider,
      Provider<ExecutorService> dbExecutorProvider,
      Provider<ExecutorService> stdExecutorProvider) {  
    return new ParHolder_MembersInjector(
        logProvider,
        contextProvider,
        okHttpClientProvider,
        authorizerProvider,
        estabConductorProvider,
        areaConductorProvider,
        sectionConductorProvider,
        productInstConductorProvider,
        areaLocalProviderProvider,
        sectionLocalProviderProvider,
        productInstLocalProviderProvider,
        dbExecutorProvider,
        stdExecutorProvider);
  }
}
