/*
 * Builds a FinalParHolder on demand from thirteen providers, one for each constructor parameter.
 * The providers are stored at construction, either directly or through the static create method.
 * Each get() asks every provider once, in constructor-parameter order, and calls the constructor
 * with the results. Nothing is cached here, so repeated get() calls produce new holders. Whether
 * those holders share dependencies depends only on whether the providers themselves return shared
 * instances.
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

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class FinalParHolder_Factory implements Factory<FinalParHolder> {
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
   * dbExecutorProvider and stdExecutorProvider have the same type. The compiler therefore cannot
   * catch them being passed in the wrong order to the constructor or to create.
   */
  public final Provider<ExecutorService> dbExecutorProvider;
  public final Provider<ExecutorService> stdExecutorProvider;

  /**
   * Stores the references without null checks. A null provider shows up as a NullPointerException
   * only when get() first reaches it.
   */
  public FinalParHolder_Factory(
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
  public FinalParHolder get() {
    // Arguments are evaluated left to right, so a provider that throws stops every later provider
    // from being called and no holder is built. For example, if authorizerProvider throws, the
    // conductor, local provider and executor providers are never asked.
    return new FinalParHolder(
        logProvider.get(),
        contextProvider.get(),
        okHttpClientProvider.get(),
        authorizerProvider.get(),
        estabConductorProvider.get(),
        areaConductorProvider.get(),
        sectionConductorProvider.get(),
        productInstConductorProvider.get(),
        areaLocalProviderProvider.get(),
        sectionLocalProviderProvider.get(),
        productInstLocalProviderProvider.get(),
        dbExecutorProvider.get(),
        stdExecutorProvider.get());
  }

  /**
   * Equivalent to the constructor and returned as a Factory. The argument order must match the
   * constructor exactly, including the two executor providers.
   */
  public static Factory<FinalParHolder> create(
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
    return new FinalParHolder_Factory(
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
