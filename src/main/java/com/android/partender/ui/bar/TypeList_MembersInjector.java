/*
 * Fills TypeList's injected fields. WelmetroActivity's members go first, through the superclass
 * injector. Then the product conductor, both local providers, the database scheduler and the
 * general executor are each taken from their provider. The constructor and create only store the
 * providers, and nothing is fetched until injectMembers runs.
 */
package com.android.partender.ui.bar;

import com.android.partender.ui.base.WelmetroActivity;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.impl.conductor.conductors.ProductInstConductor;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import rx.Scheduler;

public final class TypeList_MembersInjector implements MembersInjector<TypeList> {
  public final MembersInjector<WelmetroActivity> superInjector;

  public final Provider<ProductInstConductor> prodConductorProvider;

  /**
   * TypeList casts this provider's value to TypeLocalProvider when it builds its adapter, so the
   * binding behind it must produce that class.
   */
  public final Provider<LocalProvider<OffType, OffEstab>> typeOffEstabProvider;

  public final Provider<LocalProvider<OffProductInst, OffSection>> prodLocalProviderProvider;

  /**
   * On TypeList these two fields carry the qualifiers "DB_SCHEDULER" and "GEN_EXECUTOR". The
   * qualifiers are not repeated here, so the providers passed in decide which scheduler and
   * executor TypeList receives.
   */
  public final Provider<Scheduler> dbSchedulerProvider;

  public final Provider<ExecutorService> genExecutorProvider;

  public TypeList_MembersInjector(
      MembersInjector<WelmetroActivity> superInjector,
      Provider<ProductInstConductor> prodConductorProvider,
      Provider<LocalProvider<OffType, OffEstab>> typeOffEstabProvider,
      Provider<LocalProvider<OffProductInst, OffSection>> prodLocalProviderProvider,
      Provider<Scheduler> dbSchedulerProvider,
      Provider<ExecutorService> genExecutorProvider) {
    this.superInjector = superInjector;
    this.prodConductorProvider = prodConductorProvider;
    this.typeOffEstabProvider = typeOffEstabProvider;
    this.prodLocalProviderProvider = prodLocalProviderProvider;
    this.dbSchedulerProvider = dbSchedulerProvider;
    this.genExecutorProvider = genExecutorProvider;
  }

  /**
   * Static factory equivalent to the constructor; every call builds a new injector.
   */
  public static MembersInjector<TypeList> create(
      MembersInjector<WelmetroActivity> superInjector,
      Provider<ProductInstConductor> prodConductorProvider,
      Provider<LocalProvider<OffType, OffEstab>> typeOffEstabProvider,
      Provider<LocalProvider<OffProductInst, OffSection>> prodLocalProviderProvider,
      Provider<Scheduler> dbSchedulerProvider,
      Provider<ExecutorService> genExecutorProvider) {
    return new TypeList_MembersInjector(
        superInjector,
        prodConductorProvider,
        typeOffEstabProvider,
        prodLocalProviderProvider,
        dbSchedulerProvider,
        genExecutorProvider);
  }

  @Override
  public void injectMembers(TypeList instance) {
    // Null is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // WelmetroActivity's fields are filled first; the fields below belong to TypeList only.
    superInjector.injectMembers(instance);
    // These assignments do not depend on one another, so their order does not matter; each get()
    // runs once per injection.
    instance.mProdConductor = prodConductorProvider.get();
    instance.mTypeOffEstabLocalProvider = typeOffEstabProvider.get();
    instance.mProdLocalProvider = prodLocalProviderProvider.get();
    instance.dbScheduler = dbSchedulerProvider.get();
    instance.genExecutor = genExecutorProvider.get();
  }
}
