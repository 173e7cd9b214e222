/*
 * Dependency injector for the summary activity, holding a provider for each of its four injected
 * fields. injectMembers first delegates to the WelmetroActivity injector. It then assigns the
 * type conductor, the product-instance conductor, the local provider and the database scheduler,
 * calling get() on each provider once per injection. The static create method builds an instance
 * from the same providers.
 */
package com.android.partender.ui.createtype;

import com.android.partender.ui.base.WelmetroActivity;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.impl.conductor.conductors.ProductInstConductor;
import com.welmetro.impl.conductor.conductors.TypeConductor;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class CreateType10Summary_MembersInjector implements MembersInjector<CreateType10Summary> {
  public final MembersInjector<WelmetroActivity> supertypeInjector;
  public final Provider<TypeConductor> typeConductorProvider;
  public final Provider<ProductInstConductor> productInstConductorProvider;
  public final Provider<LocalProvider<OffProductInst, OffSection>> localProvider;
  public final Provider<Scheduler> dbSchedulerProvider;

  public CreateType10Summary_MembersInjector(
      MembersInjector<WelmetroActivity> supertypeInjector,
      Provider<TypeConductor> typeConductorProvider,
      Provider<ProductInstConductor> productInstConductorProvider,
      Provider<LocalProvider<OffProductInst, OffSection>> localProvider,
      Provider<Scheduler> dbSchedulerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.typeConductorProvider = typeConductorProvider;
    this.productInstConductorProvider = productInstConductorProvider;
    this.localProvider = localProvider;
    this.dbSchedulerProvider = dbSchedulerProvider;
  }

  @Override
  public void injectMembers(CreateType10Summary instance) {
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, then this class's four fields.
    supertypeInjector.injectMembers(instance);
    instance.typeConductor = typeConductorProvider.get();
    instance.productInstConductor = productInstConductorProvider.get();
    instance.localProvider = localProvider.get();
    // The scheduler assigned here is the one the activity's onResume uses to run the save.
    instance.dbScheduler = dbSchedulerProvider.get();
  }

  public static MembersInjector<CreateType10Summary> create(
      MembersInjector<WelmetroActivity> supertypeInjector,
      Provider<TypeConductor> typeConductorProvider,
      Provider<ProductInstConductor> productInstConductorProvider,
      Provider<LocalProvider<OffProductInst, OffSection>> localProvider,
      Provider<Scheduler> dbSchedulerProvider) {
    return new CreateType10Summary_MembersInjector(
        supertypeInjector,
        typeConductorProvider,
        productInstConductorProvider,
        localProvider,
        dbSchedulerProvider);
  }
}
