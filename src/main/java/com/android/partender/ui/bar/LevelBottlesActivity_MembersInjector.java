/*
 * Dagger members injector that fills the injected fields of LevelBottlesActivity. It holds one
 * Provider per field plus the injector of the base activity. injectMembers runs the base injector
 * first, then asks each provider for a value and assigns it straight to the public field. create
 * is a static factory that takes the same arguments as the constructor.
 */
package com.android.partender.ui.bar;

import com.android.partender.ui.base.WelmetroActivity;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.impl.conductor.conductors.ProductInstConductor;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class LevelBottlesActivity_MembersInjector implements MembersInjector<LevelBottlesActivity> {
  public final MembersInjector<WelmetroActivity> superInjector;
  public final Provider<ProductInstConductor> conductorProvider;
  public final Provider<LocalProvider<OffProductInst, OffSection>> localProvider;
  public final Provider<SimpleKeyValueStorage> mSimpleKeyValueStorageProvider;
  public final Provider<Scheduler> dbSchedulerProvider;

  public LevelBottlesActivity_MembersInjector(
      MembersInjector<WelmetroActivity> superInjector,
      Provider<ProductInstConductor> conductorProvider,
      Provider<LocalProvider<OffProductInst, OffSection>> localProvider,
      Provider<SimpleKeyValueStorage> mSimpleKeyValueStorageProvider,
      Provider<Scheduler> dbSchedulerProvider) {
    this.superInjector = superInjector;
    this.conductorProvider = conductorProvider;
    this.localProvider = localProvider;
    this.mSimpleKeyValueStorageProvider = mSimpleKeyValueStorageProvider;
    this.dbSchedulerProvider = dbSchedulerProvider;
  }

  public static MembersInjector<LevelBottlesActivity> create(
      MembersInjector<WelmetroActivity> superInjector,
      Provider<ProductInstConductor> conductorProvider,
      Provider<LocalProvider<OffProductInst, OffSection>> localProvider,
      Provider<SimpleKeyValueStorage> mSimpleKeyValueStorageProvider,
      Provider<Scheduler> dbSchedulerProvider) {
    return new LevelBottlesActivity_MembersInjector(
        superInjector,
        conductorProvider,
        localProvider,
        mSimpleKeyValueStorageProvider,
        dbSchedulerProvider);
  }

  @Override
  public void injectMembers(LevelBottlesActivity instance) {
    // A null target is rejected up front, so no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's fields are injected before this class's own fields.
    superInjector.injectMembers(instance);
    // Each injection calls get() on every provider, so a provider's scope decides whether the
    // value is shared or new.
    instance.conductor = conductorProvider.get();
    instance.localProvider = localProvider.get();
    instance.mSimpleKeyValueStorage = mSimpleKeyValueStorageProvider.get();
    instance.dbScheduler = dbSchedulerProvider.get();
  }
}
