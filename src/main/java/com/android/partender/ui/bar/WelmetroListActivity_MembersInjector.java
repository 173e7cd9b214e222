/*
 * Fills WelmetroListActivity's injected fields for Dagger through the MembersInjector interface.
 * It holds one Provider per field plus an injector for the WelmetroActivity superclass.
 * injectMembers injects the superclass fields first, then assigns this class's fields. Every field
 * receives a value resolved once at injection time, except mRunReportProvider, which receives the
 * Provider itself so the activity can obtain a RunReport later. All state is set in the
 * constructor and never changes afterwards.
 */
package com.android.partender.ui.bar;

import com.android.partender.core.db.AndroidWriteLock;
import com.android.partender.core.net.PreloadAggregator;
import com.android.partender.core.net.RunReport;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.utils.MainThreadHandler;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.impl.conductor.conductors.TypeConductor;

import dagger.MembersInjector;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * The type parameters only match the activity's own, so one injector class serves every subclass's
 * type arguments.
 */
public final class WelmetroListActivity_MembersInjector<T extends ParObject, P extends ParObject, VH>
        implements MembersInjector<WelmetroListActivity<T, P, VH>> {
  /**
   * Injects the fields declared on WelmetroActivity; injectMembers calls it before setting any
   * field here.
   */
  public final MembersInjector<WelmetroActivity> parentInjector;
  public final Provider<RunReport> runReportProvider;
  public final Provider<MainThreadHandler> mainThreadHandlerProvider;
  public final Provider<ExecutorService> genExecutorProvider;
  public final Provider<ExecutorService> netExecutorProvider;
  public final Provider<AndroidWriteLock> writeLockProvider;
  public final Provider<Scheduler> dbSchedulerProvider;
  public final Provider<Scheduler> genSchedulerProvider;
  public final Provider<TypeConductor> typeConductorProvider;
  public final Provider<PreloadAggregator> preloadAggregatorProvider;

  public WelmetroListActivity_MembersInjector(
      MembersInjector<WelmetroActivity> parentInjector,
      Provider<RunReport> runReportProvider,
      Provider<MainThreadHandler> mainThreadHandlerProvider,
      Provider<ExecutorService> genExecutorProvider,
      Provider<ExecutorService> netExecutorProvider,
      Provider<AndroidWriteLock> writeLockProvider,
      Provider<Scheduler> dbSchedulerProvider,
      Provider<Scheduler> genSchedulerProvider,
      Provider<TypeConductor> typeConductorProvider,
      Provider<PreloadAggregator> preloadAggregatorProvider) {
    this.parentInjector = parentInjector;
    this.runReportProvider = runReportProvider;
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.genExecutorProvider = genExecutorProvider;
    this.netExecutorProvider = netExecutorProvider;
    this.writeLockProvider = writeLockProvider;
    this.dbSchedulerProvider = dbSchedulerProvider;
    this.genSchedulerProvider = genSchedulerProvider;
    this.typeConductorProvider = typeConductorProvider;
    this.preloadAggregatorProvider = preloadAggregatorProvider;
  }

  /**
   * Static factory with the same arguments as the constructor; the type parameters are inferred at
   * the call site.
   */
  public static <T extends ParObject, P extends ParObject, VH> MembersInjector<WelmetroListActivity<T, P, VH>> create(
      MembersInjector<WelmetroActivity> parentInjector,
      Provider<RunReport> runReportProvider,
      Provider<MainThreadHandler> mainThreadHandlerProvider,
      Provider<ExecutorService> genExecutorProvider,
      Provider<ExecutorService> netExecutorProvider,
      Provider<AndroidWriteLock> writeLockProvider,
      Provider<Scheduler> dbSchedulerProvider,
      Provider<Scheduler> genSchedulerProvider,
      Provider<TypeConductor> typeConductorProvider,
      Provider<PreloadAggregator> preloadAggregatorProvider) {
    return new WelmetroListActivity_MembersInjector<T, P, VH>(parentInjector, runReportProvider, mainThreadHandlerProvider, genExecutorProvider, netExecutorProvider, writeLockProvider, dbSchedulerProvider, genSchedulerProvider, typeConductorProvider, preloadAggregatorProvider);
  }

  @Override
  public void injectMembers(WelmetroListActivity<T, P, VH> instance) {
    // Throws NullPointerException with this message before any field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Superclass fields are set first, so they are in place before this class's assignments.
    parentInjector.injectMembers(instance);
    // The Provider itself is stored, not its value, unlike every line after it.
    instance.mRunReportProvider = runReportProvider;
    // Each get() is resolved now, and the activity keeps that value for its lifetime.
    instance.mMainHandler = mainThreadHandlerProvider.get();
    instance.mGenExec = genExecutorProvider.get();
    instance.mNetExec = netExecutorProvider.get();
    instance.mWriteLock = writeLockProvider.get();
    instance.mDbScheduler = dbSchedulerProvider.get();
    instance.mGenScheduler = genSchedulerProvider.get();
    instance.mTypeConductor = typeConductorProvider.get();
    instance.mPreloadAggregator = preloadAggregatorProvider.get();
  }
}
