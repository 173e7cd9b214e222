/*
 * Builds one dependency graph for the app by wiring providers and members injectors together, then
 * hands the objects out through getter methods and inject calls. The constructor runs initialize
 * once. It builds each provider in dependency order from the module instances the Builder holds,
 * and wraps most of them in ScopedProvider so each yields one shared instance for the component's
 * life. Database, lock, network and executor providers feed a local and a remote provider per
 * entity. These feed Conductor3Step-based contracts, grouped into one conductor per entity.
 * Activities and views then receive all of this through members injectors, most of them chained
 * onto the WelmetroActivity injector.
 */
package com.android.partender.core.dagger;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.partender.core.AndroidLogger;
import com.android.partender.core.AndroidLogger_Factory;
import com.android.partender.core.AndroidLogger_MembersInjector;
import com.android.partender.core.conductor.AndroidTypeConductor;
import com.android.partender.core.conductor.AndroidTypeConductor_Factory;
import com.android.partender.core.conductor.TypeCreate;
import com.android.partender.core.conductor.TypeCreate_MembersInjector;
import com.android.partender.core.dagger.modules.AndroidBaseModule;
import com.android.partender.core.dagger.modules.AndroidBaseModule_ProvideEmergencyProceduresFactory;
import com.android.partender.core.dagger.modules.AndroidBaseModule_ProvideErrorHandlerFactory;
import com.android.partender.core.dagger.modules.AndroidBaseModule_ProvideMainThreadHandlerFactory;
import com.android.partender.core.dagger.modules.AndroidBaseModule_ProvidesContextFactory;
import com.android.partender.core.dagger.modules.AndroidBaseModule_ProvidesImageManFactory;
import com.android.partender.core.dagger.modules.AndroidBaseModule_ProvidesLogFactory;
import com.android.partender.core.dagger.modules.AndroidBaseModule_ProvidesLogTagFactory;
import com.android.partender.core.dagger.modules.AndroidBaseModule_ProvidesNetConnectionListenerFactory;
import com.android.partender.core.dagger.modules.AndroidBaseModule_ProvidesRecoveryManagerFactory;
import com.android.partender.core.dagger.modules.AndroidBaseModule_ProvidesStorageNameFactory;
import com.android.partender.core.dagger.modules.AndroidBaseModule_ProvidesTypeConductorFactory;
import com.android.partender.core.dagger.modules.AndroidBaseModule_ProvidesUpgradeManFactory;
import com.android.partender.core.dagger.modules.AndroidBaseModule_TimeoutFactory;
import com.android.partender.core.dagger.modules.AndroidLockModule;
import com.android.partender.core.dagger.modules.AndroidLockModule_ProvideAndroidReadLockFactory;
import com.android.partender.core.dagger.modules.AndroidLockModule_ProvideAndroidWriteLockFactory;
import com.android.partender.core.dagger.modules.AndroidLockModule_ProvideReadLockFactory;
import com.android.partender.core.dagger.modules.AndroidLockModule_ProvideWriteLockFactory;
import com.android.partender.core.dagger.modules.AndroidPrivateDbModule;
import com.android.partender.core.dagger.modules.AndroidPrivateDbModule_ProvideAndroidProviderFactory;
import com.android.partender.core.dagger.modules.AndroidPrivateDbModule_ProvideContainerTypesFactory;
import com.android.partender.core.dagger.modules.AndroidPrivateDbModule_ProvideDataStoreFactory;
import com.android.partender.core.dagger.modules.AndroidPrivateDbModule_ProvideEstabLocalProviderFactory;
import com.android.partender.core.dagger.modules.AndroidPrivateDbModule_ProvideKeyValueStorageFactory;
import com.android.partender.core.dagger.modules.AndroidPrivateDbModule_ProvideOffAreaLocalProviderFactory;
import com.android.partender.core.dagger.modules.AndroidPrivateDbModule_ProvideOffProductInstProviderFactory;
import com.android.partender.core.dagger.modules.AndroidPrivateDbModule_ProvideOffTypeProviderFactory;
import com.android.partender.core.dagger.modules.AndroidPrivateDbModule_ProvideProductTypeFactory;
import com.android.partender.core.dagger.modules.AndroidPrivateDbModule_ProvideSectionProviderFactory;
import com.android.partender.core.dagger.modules.AndroidPrivateDbModule_ProvideWriteThreadFactory;
import com.android.partender.core.dagger.modules.AndroidPrivateDbModule_ProvidesCrossRefFactory;
import com.android.partender.core.dagger.modules.AndroidPrivateDbModule_ProvidesTypeInserterFactory;
import com.android.partender.core.db.AndroidReadLock;
import com.android.partender.core.db.AndroidReadLock_Factory;
import com.android.partender.core.db.AndroidReadLock_MembersInjector;
import com.android.partender.core.db.AndroidSimpleStorage;
import com.android.partender.core.db.AndroidSimpleStorage_Factory;
import com.android.partender.core.db.AndroidSimpleStorage_MembersInjector;
import com.android.partender.core.db.AndroidWriteLock;
import com.android.partender.core.db.AndroidWriteLock_Factory;
import com.android.partender.core.db.AndroidWriteLock_MembersInjector;
import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.android.partender.core.db.base.AndroidLocalProvider;
import com.android.partender.core.db.base.AndroidLocalProvider_MembersInjector;
import com.android.partender.core.db.providers.AreaLocalProvider;
import com.android.partender.core.db.providers.AreaLocalProvider_Factory;
import com.android.partender.core.db.providers.AreaLocalProvider_MembersInjector;
import com.android.partender.core.db.providers.EstabLocalProvider;
import com.android.partender.core.db.providers.EstabLocalProvider_Factory;
import com.android.partender.core.db.providers.EstabLocalProvider_MembersInjector;
import com.android.partender.core.db.providers.ProductInstLocalProvider;
import com.android.partender.core.db.providers.ProductInstLocalProvider_Factory;
import com.android.partender.core.db.providers.ProductInstLocalProvider_MembersInjector;
import com.android.partender.core.db.providers.SectionLocalProvider;
import com.android.partender.core.db.providers.SectionLocalProvider_Factory;
import com.android.partender.core.db.providers.SectionLocalProvider_MembersInjector;
import com.android.partender.core.db.providers.TypeLocalProvider;
import com.android.partender.core.db.providers.TypeLocalProvider_Factory;
import com.android.partender.core.db.providers.TypeLocalProvider_MembersInjector;
import com.android.partender.core.net.AndroidErrorHandler;
import com.android.partender.core.net.AndroidErrorHandler_Factory;
import com.android.partender.core.net.AndroidErrorHandler_MembersInjector;
import com.android.partender.core.net.AndroidLogoutRequest;
import com.android.partender.core.net.AndroidLogoutRequest_Factory;
import com.android.partender.core.net.AndroidLogoutRequest_MembersInjector;
import com.android.partender.core.net.ConnListenerImpl;
import com.android.partender.core.net.ConnListenerImpl_Factory;
import com.android.partender.core.net.ConnListenerImpl_MembersInjector;
import com.android.partender.core.net.PreloadAggregator;
import com.android.partender.core.net.PreloadAggregator_Factory;
import com.android.partender.core.net.PreloadAggregator_MembersInjector;
import com.android.partender.core.net.RunReport;
import com.android.partender.core.net.RunReport_Factory;
import com.android.partender.core.net.RunReport_MembersInjector;
import com.android.partender.core.recovery.RecoveryImpl;
import com.android.partender.core.recovery.RecoveryImpl_Factory;
import com.android.partender.core.recovery.RecoveryImpl_MembersInjector;
import com.android.partender.core.recovery.schemes.AreaRecoveryScheme;
import com.android.partender.core.recovery.schemes.AreaRecoveryScheme_Factory;
import com.android.partender.core.recovery.schemes.ParObjectRecoveryScheme_MembersInjector;
import com.android.partender.core.recovery.schemes.ProductInstanceRecoveryScheme;
import com.android.partender.core.recovery.schemes.ProductInstanceRecoveryScheme_Factory;
import com.android.partender.core.recovery.schemes.SectionRecoveryScheme;
import com.android.partender.core.recovery.schemes.SectionRecoveryScheme_Factory;
import com.android.partender.core.recovery.schemes.TypeRecoveryScheme;
import com.android.partender.core.recovery.schemes.TypeRecoveryScheme_Factory;
import com.android.partender.core.recovery.schemes.TypeRecoveryScheme_MembersInjector;
import com.android.partender.core.upgrade.AndroidUpgradeMan;
import com.android.partender.core.upgrade.AndroidUpgradeMan_Factory;
import com.android.partender.core.upgrade.AndroidUpgradeMan_MembersInjector;
import com.android.partender.managers.AndroidImageManager;
import com.android.partender.managers.AndroidImageManager_Factory;
import com.android.partender.managers.ContainerMan;
import com.android.partender.managers.ContainerMan_Factory;
import com.android.partender.managers.ContainerMan_MembersInjector;
import com.android.partender.managers.ImageMan;
import com.android.partender.managers.ProductMan;
import com.android.partender.managers.ProductMan_Factory;
import com.android.partender.managers.ProductMan_MembersInjector;
import com.android.partender.managers.SimpleManager;
import com.android.partender.managers.SimpleManager_MembersInjector;
import com.android.partender.ui.animations.RunReportBaseAnim;
import com.android.partender.ui.animations.RunReportBaseAnim_MembersInjector;
import com.android.partender.ui.bar.AreasOfEstablishment;
import com.android.partender.ui.bar.AreasOfEstablishment_MembersInjector;
import com.android.partender.ui.bar.CapacityFilterActivity;
import com.android.partender.ui.bar.CapacityFilterActivity_MembersInjector;
import com.android.partender.ui.bar.EstabLoaderActivity;
import com.android.partender.ui.bar.EstabLoaderActivity_MembersInjector;
import com.android.partender.ui.bar.LevelBottlesActivity;
import com.android.partender.ui.bar.LevelBottlesActivity_MembersInjector;
import com.android.partender.ui.bar.WelmetroContListActivity;
import com.android.partender.ui.bar.WelmetroListActivity;
import com.android.partender.ui.bar.WelmetroListActivity_MembersInjector;
import com.android.partender.ui.bar.ProductInstOfSection;
import com.android.partender.ui.bar.ProductInstOfSection_MembersInjector;
import com.android.partender.ui.bar.RunReportActivity;
import com.android.partender.ui.bar.RunReportActivity_MembersInjector;
import com.android.partender.ui.bar.SectionsOfArea;
import com.android.partender.ui.bar.SectionsOfArea_MembersInjector;
import com.android.partender.ui.bar.TypeList;
import com.android.partender.ui.bar.TypeList_MembersInjector;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.ui.base.WelmetroActivity_MembersInjector;
import com.android.partender.ui.createtype.CreateType10Summary;
import com.android.partender.ui.createtype.CreateType10Summary_MembersInjector;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity_MembersInjector;
import com.android.partender.ui.intro.ForgotPasswordActivity;
import com.android.partender.ui.intro.ForgotPasswordActivity_MembersInjector;
import com.android.partender.ui.intro.LoadActivity;
import com.android.partender.ui.intro.LoadActivity_MembersInjector;
import com.android.partender.ui.intro.LoginActivity;
import com.android.partender.ui.intro.LoginActivity_MembersInjector;
import com.android.partender.ui.intro.LoginRecoveryActivity;
import com.android.partender.ui.intro.LoginRecoveryActivity_MembersInjector;
import com.android.partender.ui.logout.LogoutActivity;
import com.android.partender.ui.logout.LogoutActivity_MembersInjector;
import com.android.partender.ui.onboarding.OnboardingActivity;
import com.android.partender.ui.onboarding.OnboardingActivity_MembersInjector;
import com.android.partender.ui.recycle.viewholder.ParContViewHolder;
import com.android.partender.ui.recycle.viewholder.ProductInstViewHolder;
import com.android.partender.ui.view.NetworkDiskImageView;
import com.android.partender.ui.view.NetworkDiskImageView_MembersInjector;
import com.android.partender.utils.MainThreadHandler;
import com.google.gson.Gson;
import com.welmetro.core.dagger.JavaCoreExecutorModule;
import com.welmetro.core.dagger.JavaCoreExecutorModule_ProvideDbExecFactory;
import com.welmetro.core.dagger.JavaCoreExecutorModule_ProvideDbIdFactory;
import com.welmetro.core.dagger.JavaCoreExecutorModule_ProvideDbSchedulerFactory;
import com.welmetro.core.dagger.JavaCoreExecutorModule_ProvideGenExecFactory;
import com.welmetro.core.dagger.JavaCoreExecutorModule_ProvideGenIdFactory;
import com.welmetro.core.dagger.JavaCoreExecutorModule_ProvideGenSchedulerFactory;
import com.welmetro.core.dagger.JavaCoreExecutorModule_ProvideNetExecFactory;
import com.welmetro.core.dagger.JavaCoreExecutorModule_ProvideNetIdFactory;
import com.welmetro.core.dagger.JavaCoreExecutorModule_ProvideNetSchedulerFactory;
import com.welmetro.core.dagger.UrlProviderModule;
import com.welmetro.core.dagger.UrlProviderModule_ProvideAreaDeleteFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideAreaParentFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideAreaReadAllFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideAreaReadFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideAreaUpateParentFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideContainerTypeFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideCreateAccountFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideEstabMainFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideEstabMainReadFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideForgotPasswordFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideGetAllPrivateTypesWithDateFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideGetAllPublicTypesWithDateFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideGetAllTypesEstablishmentFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideGetTypeFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideGetTypeRegexFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideHelloFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideHostFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideLoginFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideLogoutFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvidePOST_NEW_TYPEFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvidePUT_TYPEFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideProductDeleteFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideProductReadAllFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideProductReadAllParentFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideProductReadFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideProductTypesFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideProductUpateParentFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideReferrerFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideSectionDeleteFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideSectionReadAllFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideSectionReadAllParentFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideSectionReadFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideSectionUpateParentFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideSessionInfoFactory;
import com.welmetro.core.dagger.UrlProviderModule_ProvideSubmissionFactory;
import com.welmetro.core.db.BulkInserter;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.net.ContainerTypes;
import com.welmetro.core.models.net.NetBars;
import com.welmetro.core.models.net.NetBottle;
import com.welmetro.core.models.net.NetEstablishments;
import com.welmetro.core.models.net.NetSections;
import com.welmetro.core.models.net.NetTypes;
import com.welmetro.core.models.net.ProductType;
import com.welmetro.core.models.offline.NoParent;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.network.ErrorHandler;
import com.welmetro.core.network.LogoutMan;
import com.welmetro.core.network.NetworkLayer;
import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.core.provider.CrossRefProvider;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.core.provider.RemoteProvider;
import com.welmetro.core.provider.SimpleProvider;
import com.welmetro.core.recovery.EmergencyProcedures;
import com.welmetro.core.recovery.RecoveryManager;
import com.welmetro.core.upgrade.UpgradeMan;
import com.welmetro.impl.conductor.ConductorImpl;
import com.welmetro.impl.conductor.ConductorImpl_MembersInjector;
import com.welmetro.impl.conductor.conductors.AreaConductor;
import com.welmetro.impl.conductor.conductors.AreaConductor_Factory;
import com.welmetro.impl.conductor.conductors.EstabConductor;
import com.welmetro.impl.conductor.conductors.EstabConductor_Factory;
import com.welmetro.impl.conductor.conductors.EstabConductor_MembersInjector;
import com.welmetro.impl.conductor.conductors.ProductInstConductor;
import com.welmetro.impl.conductor.conductors.ProductInstConductor_Factory;
import com.welmetro.impl.conductor.conductors.SectionConductor;
import com.welmetro.impl.conductor.conductors.SectionConductor_Factory;
import com.welmetro.impl.conductor.conductors.TypeConductor;
import com.welmetro.impl.conductor.conductors.TypeConductor_MembersInjector;
import com.welmetro.impl.conductor.contracts.Conductor3Step;
import com.welmetro.impl.conductor.contracts.Conductor3Step_MembersInjector;
import com.welmetro.impl.conductor.contracts.ConductorCreate;
import com.welmetro.impl.conductor.contracts.ConductorCreate_Factory;
import com.welmetro.impl.conductor.contracts.ConductorDelete;
import com.welmetro.impl.conductor.contracts.ConductorDelete_Factory;
import com.welmetro.impl.conductor.contracts.ConductorRead;
import com.welmetro.impl.conductor.contracts.ConductorReadAll;
import com.welmetro.impl.conductor.contracts.ConductorReadAllWithParent;
import com.welmetro.impl.conductor.contracts.ConductorReadAllWithParent_Factory;
import com.welmetro.impl.conductor.contracts.ConductorReadAll_Factory;
import com.welmetro.impl.conductor.contracts.ConductorReadBase;
import com.welmetro.impl.conductor.contracts.ConductorRead_Factory;
import com.welmetro.impl.conductor.contracts.ConductorUpdate;
import com.welmetro.impl.conductor.contracts.ConductorUpdateList;
import com.welmetro.impl.conductor.contracts.ConductorUpdateList_Factory;
import com.welmetro.impl.conductor.contracts.ConductorUpdate_Factory;
import com.welmetro.impl.conductor.contracts.EstabConductorRead;
import com.welmetro.impl.conductor.contracts.EstabConductorRead_Factory;
import com.welmetro.impl.conductor.contracts.TypeConductorReadAll;
import com.welmetro.impl.conductor.contracts.TypeConductorReadAllPrivate;
import com.welmetro.impl.conductor.contracts.TypeConductorReadAllPrivate_Factory;
import com.welmetro.impl.conductor.contracts.TypeConductorReadAllPrivate_MembersInjector;
import com.welmetro.impl.conductor.contracts.TypeConductorReadAllWithParent;
import com.welmetro.impl.conductor.contracts.TypeConductorReadAllWithParent_Factory;
import com.welmetro.impl.conductor.contracts.TypeConductorReadAll_Factory;
import com.welmetro.impl.conductor.contracts.TypeConductorReadAll_MembersInjector;
import com.welmetro.impl.network.EmergencyProceduresImpl;
import com.welmetro.impl.network.EmergencyProceduresImpl_Factory;
import com.welmetro.impl.network.EmergencyProceduresImpl_MembersInjector;
import com.welmetro.impl.network.LogoutImpl;
import com.welmetro.impl.network.LogoutImpl_Factory;
import com.welmetro.impl.network.LogoutImpl_MembersInjector;
import com.welmetro.impl.network.LogoutRequest;
import com.welmetro.impl.providers.remote.AreaRemoteProvider;
import com.welmetro.impl.providers.remote.AreaRemoteProvider_Factory;
import com.welmetro.impl.providers.remote.AreaRemoteProvider_MembersInjector;
import com.welmetro.impl.providers.remote.EstabRemoteProvider;
import com.welmetro.impl.providers.remote.EstabRemoteProvider_Factory;
import com.welmetro.impl.providers.remote.EstabRemoteProvider_MembersInjector;
import com.welmetro.impl.providers.remote.ProductInstRemoteProvider;
import com.welmetro.impl.providers.remote.ProductInstRemoteProvider_Factory;
import com.welmetro.impl.providers.remote.ProductInstRemoteProvider_MembersInjector;
import com.welmetro.impl.providers.remote.SectionRemoteProvider;
import com.welmetro.impl.providers.remote.SectionRemoteProvider_Factory;
import com.welmetro.impl.providers.remote.SectionRemoteProvider_MembersInjector;
import com.welmetro.impl.providers.remote.base.RemoteProviderImpl;
import com.welmetro.impl.providers.remote.base.RemoteProviderImpl_MembersInjector;
import com.welmetro.impl.providers.remote.base.TypeRemoteProviderImpl;
import com.welmetro.impl.providers.remote.base.TypeRemoteProviderImpl_Factory;
import com.welmetro.impl.providers.remote.base.TypeRemoteProviderImpl_MembersInjector;
import com.welmetro.net.NetConnectionListener;
import com.welmetro.netimpl.AuthorizerImpl;
import com.welmetro.netimpl.AuthorizerImpl_Factory;
import com.welmetro.netimpl.AuthorizerImpl_MembersInjector;
import com.welmetro.netimpl.NetImpl;
import com.welmetro.netimpl.NetImpl_Factory;
import com.welmetro.netimpl.NetImpl_MembersInjector;
import com.welmetro.netimpl.dagger.EstabRemoteProviderModule;
import com.welmetro.netimpl.dagger.EstabRemoteProviderModule_ProvidesAreaRemoteProviderFactory;
import com.welmetro.netimpl.dagger.EstabRemoteProviderModule_ProvidesOffEstabRemoteProviderFactory;
import com.welmetro.netimpl.dagger.EstabRemoteProviderModule_ProvidesProductInstRemoteProviderFactory;
import com.welmetro.netimpl.dagger.EstabRemoteProviderModule_ProvidesSectionRemoteProviderFactory;
import com.welmetro.netimpl.dagger.EstabRemoteProviderModule_ProvidesTypeRemoteProviderFactory;
import com.welmetro.netimpl.dagger.JavaNetModule;
import com.welmetro.netimpl.dagger.JavaNetModule_ProvidesAuthorizerFactory;
import com.welmetro.netimpl.dagger.JavaNetModule_ProvidesGsonFactory;
import com.welmetro.netimpl.dagger.JavaNetModule_ProvidesLogoutImplFactory;
import com.welmetro.netimpl.dagger.JavaNetModule_ProvidesNetImplFactory;
import com.welmetro.netimpl.dagger.JavaNetModule_ProvidesOkHttpClientFactory;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.inject.Provider;

import rx.Scheduler;

/** Dagger component that wires the Android core dependency graph. */
public final class DaggerAndroidCoreComponent implements AndroidCoreComponent {
  /**
   * Providers the getters below read and that later steps of initialize capture. initialize
   * assigns each of them exactly once. The fields are public and not final, but replacing one
   * afterwards only changes what the getters return. Every provider or injector built from the old
   * value keeps the reference it was given.
   */
  public Provider<Log> logProvider;
  public Provider<Context> contextProvider;
  public Provider<ImageMan> imageManProvider;
  public Provider<Gson> gsonProvider;
  public Provider<OkHttpClient> okHttpClientProvider;
  public Provider<Authorizer> authorizerProvider;
  /**
   * Local stores for the five entities. Each generic pair gives the stored type first and its
   * parent type second; the establishment uses NoParent because it is the root of the chain.
   */
  public Provider<LocalProvider<OffEstab, NoParent>> estabLocalProvider;
  public Provider<LocalProvider<OffArea, OffEstab>> areaLocalProvider;
  public Provider<LocalProvider<OffSection, OffArea>> sectionLocalProvider;
  /**
   * Holds the product-instance local store under its Android-specific type.
   * productInstLocalProvider is built from this field rather than directly from
   * ProductInstLocalProvider, so the two fields expose one chain of scoped providers.
   */
  public Provider<AndroidLocalParObjectProvider<OffProductInst, OffSection>>
      productInstLocalParObjectProvider;
  public Provider<LocalProvider<OffProductInst, OffSection>> productInstLocalProvider;
  public Provider<LocalProvider<OffType, OffEstab>> typeLocalProvider;
  public Provider<SimpleKeyValueStorage> keyValueStorageProvider;
  public Provider<ParIdCrossRef> crossRefProvider;
  /**
   * Passed to the db executor, the write-thread value and every entity's local provider. All of
   * them therefore see the one value this scoped provider yields.
   */
  public Provider<Long> dbIdProvider;
  public Provider<ExecutorService> dbExecutorProvider;
  /**
   * Passed to the net executor, NetImpl, every RemoteProviderImpl injector and RunReport. Like
   * dbIdProvider, it yields one scoped value shared by all of them.
   */
  public Provider<Long> netIdProvider;
  public Provider<ExecutorService> netExecutorProvider;
  public Provider<EstabConductor> estabConductorProvider;
  public Provider<AreaConductor> areaConductorProvider;
  public Provider<SectionConductor> sectionConductorProvider;
  public Provider<ProductInstConductor> productInstConductorProvider;
  public Provider<TypeConductor> typeConductorProvider;
  /**
   * Passed to AndroidWriteLock, ConnListenerImpl, LogoutImpl, the list activities and the recovery
   * schemes, among others. It must exist before the write lock is built in initialize.
   */
  public Provider<ExecutorService> genExecutorProvider;
  public Provider<ErrorHandler> errorHandlerProvider;
  public Provider<NetworkLayer> networkLayerProvider;
  public Provider<EmergencyProcedures> emergencyProceduresProvider;
  public Provider<Scheduler> netSchedulerProvider;
  public Provider<NetConnectionListener> netConnectionListenerProvider;
  public Provider<Scheduler> genSchedulerProvider;
  /**
   * Unlike most fields here, this one is not wrapped in ScopedProvider. getHolderInstance
   * therefore gets no caching from this component; any sharing between calls depends on
   * FinalParHolder_Factory alone.
   */
  public Provider<FinalParHolder> finalParHolderProvider;
  public Provider<RunReport> runReportProvider;
  /**
   * The base injector for WelmetroActivity fields. Most activity injectors below take it as their
   * first argument, so changing what it injects changes every activity chained onto it.
   */
  public MembersInjector<WelmetroActivity> welmetroActivityMembersInjector;
  public MembersInjector<OnboardingActivity> onboardingActivityMembersInjector;
  public MembersInjector<RunReportActivity> runReportActivityMembersInjector;
  public MembersInjector<LoginRecoveryActivity> loginRecoveryActivityMembersInjector;
  public MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;
  public MembersInjector<LogoutActivity> logoutActivityMembersInjector;
  public MembersInjector<CreateType10Summary> createType10SummaryMembersInjector;
  public MembersInjector<BaseCreateTypeActivity> baseCreateTypeActivityMembersInjector;
  public MembersInjector<LoginActivity> loginActivityMembersInjector;
  public MembersInjector<AreasOfEstablishment> areasOfEstablishmentMembersInjector;
  public MembersInjector<EstabLoaderActivity> estabLoaderActivityMembersInjector;
  public MembersInjector<SectionsOfArea> sectionsOfAreaMembersInjector;
  public MembersInjector<ProductInstOfSection> productInstOfSectionMembersInjector;
  public MembersInjector<LoadActivity> loadActivityMembersInjector;
  public MembersInjector<TypeList> typeListMembersInjector;
  public MembersInjector<LevelBottlesActivity> levelBottlesActivityMembersInjector;
  /**
   * Injects ParHolder with the same thirteen providers, in the same order, that
   * FinalParHolder_Factory receives in initialize.
   */
  public MembersInjector<ParHolder> parHolderMembersInjector;
  public MembersInjector<NetworkDiskImageView> networkDiskImageViewMembersInjector;
  public MembersInjector<TypeCreate> typeCreateMembersInjector;
  public MembersInjector<CapacityFilterActivity> capacityFilterActivityMembersInjector;
  public MembersInjector<RunReportBaseAnim> runReportBaseAnimMembersInjector;

  /**
   * Reads the builder's modules only during initialize and keeps no reference to the builder, so
   * later edits to the builder's fields don't reach this component. This constructor is public,
   * but it neither fills in default modules nor checks required ones; Builder.build does both
   * before calling it.
   */
  public DaggerAndroidCoreComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with all eight module fields null. build decides which of them may
   * stay unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the whole graph in one pass. Each Provider or MembersInjector is captured by reference
   * when a later factory is created, so every provider must be assigned before the first step that
   * passes it on. A field still null at that point would be captured as null. When adding a
   * dependency, place its construction above every use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Gson comes first because AndroidLogger, built just below, is injected with it.
    this.gsonProvider = ScopedProvider.create(JavaNetModule_ProvidesGsonFactory.create(
        builder.javaNetModule));

    // The log tag string comes from the base module and is injected into AndroidLogger together
    // with Gson.
    Provider<String> provideLogProvider =
        ScopedProvider.create(AndroidBaseModule_ProvidesLogTagFactory.create(
            builder.androidBaseModule));

    // AndroidLogger_Factory constructs the logger and runs its members injector, which fills in
    // Gson and the tag. Scoping keeps a single logger behind every use of logProvider.
    Provider<AndroidLogger> androidLoggerProvider =
        ScopedProvider.create(AndroidLogger_Factory.create(
            AndroidLogger_MembersInjector.create(gsonProvider, provideLogProvider)
        ));

    // Exposes the logger as Log through the base module. Nearly every later injector takes
    // logProvider, which is why it is set this early.
    this.logProvider =
        ScopedProvider.create(AndroidBaseModule_ProvidesLogFactory.create(
            builder.androidBaseModule,
            androidLoggerProvider));

    // The Context comes from the AndroidBaseModule instance supplied to the Builder. That module
    // is required, so build throws before this line can run without it.
    this.contextProvider = ScopedProvider.create(AndroidBaseModule_ProvidesContextFactory.create(
        builder.androidBaseModule));

    // The storage name is passed only to AndroidSimpleStorage below.
    final Provider<String> provideStorageNameProvider =
        ScopedProvider.create(AndroidBaseModule_ProvidesStorageNameFactory.create(
            builder.androidBaseModule));

    // Needs log, context and the storage name, all assigned above. Scoped, so one
    // AndroidSimpleStorage backs the key-value store.
    Provider<AndroidSimpleStorage> androidDbHelperProvider =
        ScopedProvider.create(AndroidSimpleStorage_Factory.create(
            AndroidSimpleStorage_MembersInjector.create(logProvider, contextProvider,
                provideStorageNameProvider)
        ));

    // Builds the component-wide key-value store from the AndroidSimpleStorage provider. The
    // authorizer, remote providers, managers and several activities all read this one scoped
    // instance.
    this.keyValueStorageProvider =
        ScopedProvider.create(AndroidPrivateDbModule_ProvideKeyValueStorageFactory.create(
            builder.androidPrivateDbModule, androidDbHelperProvider));

    // The ParIdCrossRef needs nothing but its module. It is later shared by the authorizer, every
    // RemoteProviderImpl injector, the recovery schemes and TypeCreate.
    this.crossRefProvider =
        ScopedProvider.create(AndroidPrivateDbModule_ProvidesCrossRefFactory.create(
            builder.androidPrivateDbModule));

    // The timeout and the regex string below are the two values the OkHttpClient factory takes
    // besides its module.
    Provider<Integer> timeoutProvider =
        ScopedProvider.create(AndroidBaseModule_TimeoutFactory.create(
            builder.androidBaseModule));

    Provider<String> provideGetTypeRegexProvider =
        ScopedProvider.create(UrlProviderModule_ProvideGetTypeRegexFactory.create(
            builder.urlProviderModule));

    // Builds the one OkHttpClient. The authorizer, network layer, connection listener, managers,
    // RunReport and several activities all take this provider.
    this.okHttpClientProvider = ScopedProvider.create(JavaNetModule_ProvidesOkHttpClientFactory.create(
        builder.javaNetModule, timeoutProvider, provideGetTypeRegexProvider));

    // Referrer, login, logout, session-info and create-account URL strings, all from the URL
    // module and all scoped. They are consumed by AuthorizerImpl below, and the session-info URL
    // also by LoginRecoveryActivity.
    Provider<String> provideReferrerProvider =
        ScopedProvider.create(UrlProviderModule_ProvideReferrerFactory.create(
            builder.urlProviderModule));

    Provider<String> provideLoginProvider =
        ScopedProvider.create(UrlProviderModule_ProvideLoginFactory.create(
            builder.urlProviderModule));

    Provider<String> provideLogoutProvider =
        ScopedProvider.create(UrlProviderModule_ProvideLogoutFactory.create(
            builder.urlProviderModule));

    Provider<String> provideSessionInfoProvider =
        ScopedProvider.create(UrlProviderModule_ProvideSessionInfoFactory.create(
            builder.urlProviderModule));

    Provider<String> provideCreateAccountProvider =
        ScopedProvider.create(UrlProviderModule_ProvideCreateAccountFactory.create(
            builder.urlProviderModule));

    // The general and network schedulers are created before AuthorizerImpl, which takes both.
    this.genSchedulerProvider =
        ScopedProvider.create(JavaCoreExecutorModule_ProvideGenSchedulerFactory.create(
            builder.javaCoreExecutorModule));

    this.netSchedulerProvider =
        ScopedProvider.create(JavaCoreExecutorModule_ProvideNetSchedulerFactory.create(
            builder.javaCoreExecutorModule));

    // The net id must exist before the net executor, because the executor factory receives this
    // provider as an argument.
    this.netIdProvider =
        ScopedProvider.create(JavaCoreExecutorModule_ProvideNetIdFactory.create(
            builder.javaCoreExecutorModule));

    this.netExecutorProvider =
        ScopedProvider.create(JavaCoreExecutorModule_ProvideNetExecFactory.create(
            builder.javaCoreExecutorModule, netIdProvider));

    // AuthorizerImpl receives thirteen providers through its members injector. The argument order
    // must match the parameter order of AuthorizerImpl_MembersInjector.create; several of them are
    // Provider<String>, so swapping two URL arguments would still compile but inject the wrong
    // URL.
    Provider<AuthorizerImpl> authorizerImplProvider =
        ScopedProvider.create(AuthorizerImpl_Factory.create(
            AuthorizerImpl_MembersInjector.create(
                logProvider,
                gsonProvider,
                crossRefProvider,
                okHttpClientProvider,
                keyValueStorageProvider,
                provideReferrerProvider,
                provideLoginProvider,
                provideLogoutProvider,
                provideSessionInfoProvider,
                provideCreateAccountProvider,
                genSchedulerProvider,
                netSchedulerProvider,
                netExecutorProvider)
        ));

    // Exposes AuthorizerImpl as Authorizer through the net module's method. This scoped provider
    // is the one the rest of the graph and getAuthorizer use.
    this.authorizerProvider =
        ScopedProvider.create(JavaNetModule_ProvidesAuthorizerFactory.create(
            builder.javaNetModule, authorizerImplProvider));

    // The db id comes before the db executor and the write-thread value, which both derive from
    // it.
    this.dbIdProvider =
        ScopedProvider.create(JavaCoreExecutorModule_ProvideDbIdFactory.create(
            builder.javaCoreExecutorModule));

    this.dbExecutorProvider =
        ScopedProvider.create(JavaCoreExecutorModule_ProvideDbExecFactory.create(
            builder.javaCoreExecutorModule, dbIdProvider));

    // A no-op members injector means the factory only constructs AndroidImageManager and injects
    // no fields. NetworkDiskImageView is injected from this provider directly, while getImageMan
    // goes through the base module's ProvidesImageMan method.
    Provider<AndroidImageManager> androidImageManagerProvider =
        ScopedProvider.create(AndroidImageManager_Factory.create(MembersInjectors
            .noOp()));

    this.imageManProvider =
        ScopedProvider.create(AndroidBaseModule_ProvidesImageManFactory.create(
            builder.androidBaseModule, androidImageManagerProvider));

    // Opens the SQLiteDatabase through the private-db module using the Context. Scoping gives the
    // read lock, the write lock and every local provider the same database object.
    Provider<SQLiteDatabase> provideDataStoreProvider =
        ScopedProvider.create(AndroidPrivateDbModule_ProvideDataStoreFactory.create(
            builder.androidPrivateDbModule, contextProvider));

    // The raw ReentrantReadWriteLock read and write locks come from two separate AndroidLockModule
    // methods. Whether they belong to one ReentrantReadWriteLock is decided inside that module.
    Provider<ReentrantReadWriteLock.ReadLock> provideAndroidReadLockProvider =
        ScopedProvider.create(AndroidLockModule_ProvideAndroidReadLockFactory.create(
            builder.androidLockModule));

    // Derives a Long from dbIdProvider. Both AndroidReadLock and AndroidWriteLock receive it.
    Provider<Long> provideWriteThreadProvider =
        ScopedProvider.create(AndroidPrivateDbModule_ProvideWriteThreadFactory.create(
            builder.androidPrivateDbModule, dbIdProvider));

    // AndroidReadLock is injected with the database, the raw read lock and the write-thread value.
    // It is exposed through the lock module at the next step.
    Provider<AndroidReadLock> androidReadLockProvider =
        ScopedProvider.create(AndroidReadLock_Factory.create(
            AndroidReadLock_MembersInjector.create(
                provideDataStoreProvider,
                provideAndroidReadLockProvider,
                provideWriteThreadProvider)));

    Provider<AndroidReadLock> provideReadLockProvider =
        ScopedProvider.create(AndroidLockModule_ProvideReadLockFactory.create(
            builder.androidLockModule, androidReadLockProvider));

    Provider<ReentrantReadWriteLock.WriteLock> provideAndroidWriteLockProvider =
        ScopedProvider.create(AndroidLockModule_ProvideAndroidWriteLockFactory.create(
            builder.androidLockModule));

    // The general executor and its id are built here, before the write lock, because
    // AndroidWriteLock takes genExecutorProvider.
    Provider<Long> provideGenIdProvider =
        ScopedProvider.create(JavaCoreExecutorModule_ProvideGenIdFactory.create(
            builder.javaCoreExecutorModule));

    this.genExecutorProvider =
        ScopedProvider.create(JavaCoreExecutorModule_ProvideGenExecFactory.create(
            builder.javaCoreExecutorModule, provideGenIdProvider));

    // Same inputs as the read lock plus the general executor. It uses the raw write lock instead
    // of the raw read lock.
    Provider<AndroidWriteLock> androidWriteLockProvider =
        ScopedProvider.create(AndroidWriteLock_Factory.create(
            AndroidWriteLock_MembersInjector.create(provideDataStoreProvider,
                provideAndroidWriteLockProvider, genExecutorProvider, provideWriteThreadProvider)));

    Provider<AndroidWriteLock> provideWriteLockProvider =
        ScopedProvider.create(AndroidLockModule_ProvideWriteLockFactory.create(
            builder.androidLockModule, androidWriteLockProvider));

    // Not scoped on its own: the injector chain first fills the AndroidLocalProvider fields (log,
    // database, read lock, write lock) and then the dbId. The module wrapper on the next step
    // makes the establishment store a single instance. Unlike area, section, product instance and
    // type, the AndroidLocalProvider injector is passed here directly, without a delegatingTo
    // step.
    Provider<EstabLocalProvider> estabLocalProviderProvider =
        EstabLocalProvider_Factory.create(
            EstabLocalProvider_MembersInjector.create(
                AndroidLocalProvider_MembersInjector.create(
                    logProvider,
                    provideDataStoreProvider,
                    provideReadLockProvider,
                    provideWriteLockProvider
                ),
                dbIdProvider
            ));

    // Publishes the establishment store as LocalProvider<OffEstab, NoParent>. This is the field
    // the estab contracts, EstabLoaderActivity and getEstabLocalProvider use.
    this.estabLocalProvider =
        ScopedProvider.create(AndroidPrivateDbModule_ProvideEstabLocalProviderFactory.create(
            builder.androidPrivateDbModule, estabLocalProviderProvider));

    // EmergencyProceduresImpl needs only log and key-value storage. It stays unscoped here and
    // gets its single instance from the scoped module wrapper that follows.
    Provider<EmergencyProceduresImpl> emergencyProceduresImplProvider =
        EmergencyProceduresImpl_Factory.create(
            EmergencyProceduresImpl_MembersInjector
                .create(logProvider, keyValueStorageProvider));

    this.emergencyProceduresProvider =
        ScopedProvider.create(AndroidBaseModule_ProvideEmergencyProceduresFactory.create(
            builder.androidBaseModule, emergencyProceduresImplProvider));

    // Takes emergencyProceduresProvider, so it must be built after that field is assigned.
    Provider<AndroidErrorHandler> androidErrorHandlerProvider =
        ScopedProvider.create(AndroidErrorHandler_Factory.create(
            AndroidErrorHandler_MembersInjector.create(
                contextProvider,
                emergencyProceduresProvider
            )));

    this.errorHandlerProvider =
        ScopedProvider.create(AndroidBaseModule_ProvideErrorHandlerFactory.create(
            builder.androidBaseModule, androidErrorHandlerProvider));

    // The hello and estab-main URLs are first needed by ConnListenerImpl. Hello is reused later by
    // LoginRecoveryActivity and RunReport, and estab-main by EstabRemoteProvider.
    Provider<String> provideHelloProvider =
        ScopedProvider.create(UrlProviderModule_ProvideHelloFactory.create(
            builder.urlProviderModule));

    Provider<String> provideEstabMainProvider =
        ScopedProvider.create(UrlProviderModule_ProvideEstabMainFactory.create(
            builder.urlProviderModule));

    // ConnListenerImpl needs the authorizer, the HTTP client and emergency procedures. All three
    // are assigned above, which fixes its place in the sequence.
    Provider<ConnListenerImpl> connListenerImplProvider =
        ScopedProvider.create(ConnListenerImpl_Factory.create(
            ConnListenerImpl_MembersInjector.create(
                logProvider,
                contextProvider,
                authorizerProvider,
                okHttpClientProvider,
                emergencyProceduresProvider,
                provideHelloProvider,
                provideEstabMainProvider,
                genExecutorProvider)
        ));

    // Exposes the listener as NetConnectionListener. NetImpl, RunReport's activity,
    // PreloadAggregator, TypeCreate and others share this scoped instance.
    this.netConnectionListenerProvider =
        ScopedProvider.create(AndroidBaseModule_ProvidesNetConnectionListenerFactory.create(
            builder.androidBaseModule, connListenerImplProvider));

    // NetImpl depends on errorHandlerProvider and netConnectionListenerProvider, which is why both
    // are built above it. It is published through the net module as NetworkLayer.
    Provider<NetImpl> netImplProvider =
        ScopedProvider.create(NetImpl_Factory.create(
            NetImpl_MembersInjector.create(
                logProvider,
                authorizerProvider,
                okHttpClientProvider,
                errorHandlerProvider,
                netConnectionListenerProvider,
                emergencyProceduresProvider,
                netIdProvider
            )
        ));

    this.networkLayerProvider = ScopedProvider.create(JavaNetModule_ProvidesNetImplFactory.create(
        builder.javaNetModule, netImplProvider));

    // A single host URL, shared by every RemoteProviderImpl injector and by
    // TypeRemoteProviderImpl.
    Provider<String> provideHostProvider =
        ScopedProvider.create(UrlProviderModule_ProvideHostFactory.create(
            builder.urlProviderModule));

    // A MembersInjector, not a Provider: it is a set of field assignments applied each time
    // EstabRemoteProvider is constructed. The same seven providers, in the same order, are used
    // for the area, section, product-instance and type base injectors below.
    MembersInjector<RemoteProviderImpl<OffEstab, NetEstablishments, NetEstablishments.Establishment
        , NoParent>>
        estabRemoteProviderImplMembersInjector =
        RemoteProviderImpl_MembersInjector.create(
            logProvider,
            gsonProvider,
            crossRefProvider,
            networkLayerProvider,
            netIdProvider,
            provideHostProvider,
            keyValueStorageProvider
        );

    Provider<String> provideEstabMainReadProvider =
        ScopedProvider.create(UrlProviderModule_ProvideEstabMainReadFactory.create(
            builder.urlProviderModule));

    // Chains the base injector and then adds the authorizer plus the estab-main-read and
    // estab-main URLs. Scoped, so one EstabRemoteProvider backs offEstabRemoteProvider.
    Provider<EstabRemoteProvider> estabRemoteProviderProvider =
        ScopedProvider.create(EstabRemoteProvider_Factory.create(
            EstabRemoteProvider_MembersInjector.create(
                estabRemoteProviderImplMembersInjector,
                authorizerProvider,
                provideEstabMainReadProvider,
                provideEstabMainProvider)
        ));

    Provider<RemoteProvider<OffEstab, NoParent>> offEstabRemoteProvider =
        ScopedProvider.create(EstabRemoteProviderModule_ProvidesOffEstabRemoteProviderFactory.create(
            builder.estabRemoteProviderModule, estabRemoteProviderProvider));

    // Two nested delegatingTo calls only re-type the Conductor3Step injector through an
    // intermediate supertype. All fields come from Conductor3Step: log, the local store, the
    // remote store, and the db and net executors. ConductorRead_Factory is not scoped, so each
    // get() builds a new read contract.
    Provider<ConductorRead<OffEstab, NoParent>> estabConductorReadProvider =
        ConductorRead_Factory.create(
            MembersInjectors.delegatingTo(
                MembersInjectors.delegatingTo(
                    Conductor3Step_MembersInjector.create(
                        logProvider,
                        estabLocalProvider,
                        offEstabRemoteProvider,
                        dbExecutorProvider,
                        netExecutorProvider))));

    // Same five Conductor3Step inputs as the read contract. Only the factory, and so the contract
    // class, differs.
    Provider<ConductorReadAll<OffEstab, NoParent>> estabConductorReadAllProvider =
        ConductorReadAll_Factory.create(
            MembersInjectors.delegatingTo(
                MembersInjectors.delegatingTo(
                    Conductor3Step_MembersInjector.create(
                        logProvider,
                        estabLocalProvider,
                        offEstabRemoteProvider,
                        dbExecutorProvider,
                        netExecutorProvider))));

    Provider<ConductorReadAllWithParent<OffEstab, NoParent>> estabConductorReadAllWithParentProvider =
        ConductorReadAllWithParent_Factory.create(
            MembersInjectors.delegatingTo(
                MembersInjectors.delegatingTo(
                    Conductor3Step_MembersInjector.create(
                        logProvider,
                        estabLocalProvider,
                        offEstabRemoteProvider,
                        dbExecutorProvider,
                        netExecutorProvider)))
        );

    // Create, delete, update and update-list contracts need a single delegatingTo, because one
    // supertype level sits between them and Conductor3Step, against two for the read contracts.
    Provider<ConductorCreate<OffEstab, NoParent>> estabConductorCreateProvider =
        ConductorCreate_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(
                    logProvider,
                    estabLocalProvider,
                    offEstabRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    Provider<ConductorDelete<OffEstab, NoParent>> estabConductorDeleteProvider =
        ConductorDelete_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(logProvider,
                    estabLocalProvider,
                    offEstabRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    Provider<ConductorUpdate<OffEstab, NoParent>> estabConductorUpdateProvider =
        ConductorUpdate_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(logProvider,
                    estabLocalProvider,
                    offEstabRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    // The estab update-list contract completes the seven providers ConductorImpl_MembersInjector
    // takes.
    Provider<ConductorUpdateList<OffEstab, NoParent>> estabConductorUpdateListProvider =
        ConductorUpdateList_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(logProvider,
                    estabLocalProvider,
                    offEstabRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    // An extra estab-only read contract with the same Conductor3Step inputs. It is passed to
    // EstabConductor separately from the seven generic contracts.
    Provider<EstabConductorRead> estabConductorReadImplProvider =
        EstabConductorRead_Factory.create(
            MembersInjectors.delegatingTo(
                MembersInjectors.delegatingTo(
                    Conductor3Step_MembersInjector.create(logProvider,
                        estabLocalProvider,
                        offEstabRemoteProvider,
                        dbExecutorProvider,
                        netExecutorProvider))));

    // Uses EstabConductor_MembersInjector so the conductor can receive
    // estabConductorReadImplProvider in addition to the ConductorImpl fields. The seven contracts
    // go in the fixed order read, readAll, readAllWithParent, create, delete, update, updateList,
    // which the area, section, product-instance and type conductors repeat.
    this.estabConductorProvider =
        ScopedProvider.create(EstabConductor_Factory.create(
            EstabConductor_MembersInjector.create(
                ConductorImpl_MembersInjector.create(
                    estabConductorReadProvider,
                    estabConductorReadAllProvider,
                    estabConductorReadAllWithParentProvider,
                    estabConductorCreateProvider,
                    estabConductorDeleteProvider,
                    estabConductorUpdateProvider,
                    estabConductorUpdateListProvider),
                estabConductorReadImplProvider
            )));

    // Builds a separate AndroidLocalProvider injector typed for OffArea and OffEstab, with the
    // same four providers as the estab one. delegatingTo then re-types it for
    // AndroidLocalParObjectProvider, which AreaLocalProvider_MembersInjector expects.
    MembersInjector<AndroidLocalProvider<OffArea, OffEstab>> areaAndroidLocalProviderMembersInjector =
        AndroidLocalProvider_MembersInjector.create(
            logProvider,
            provideDataStoreProvider,
            provideReadLockProvider,
            provideWriteLockProvider
        );

    MembersInjector<AndroidLocalParObjectProvider<OffArea, OffEstab>> areaAndroidLocalParObjectProviderMembersInjector =
        MembersInjectors.delegatingTo(
            areaAndroidLocalProviderMembersInjector
        );

    // Unscoped; the single area store comes from the module wrapper that follows.
    Provider<AreaLocalProvider> areaLocalProviderProvider =
        AreaLocalProvider_Factory.create(
            AreaLocalProvider_MembersInjector.create(
                areaAndroidLocalParObjectProviderMembersInjector,
                dbIdProvider
            ));

    // Published as LocalProvider<OffArea, OffEstab>. It is used by the area contracts, the area
    // recovery scheme, several activities and getOffAreaLocalProvider.
    this.areaLocalProvider =
        ScopedProvider.create(AndroidPrivateDbModule_ProvideOffAreaLocalProviderFactory.create(
            builder.androidPrivateDbModule, areaLocalProviderProvider));

    // Area base injector, with the same seven providers as the estab one but typed for NetBars and
    // NetBars.Bar.
    MembersInjector<RemoteProviderImpl<OffArea, NetBars, NetBars.Bar, OffEstab>>
        areaRemoteProviderImplMembersInjector =
        RemoteProviderImpl_MembersInjector.create(
            logProvider,
            gsonProvider,
            crossRefProvider,
            networkLayerProvider,
            netIdProvider,
            provideHostProvider,
            keyValueStorageProvider
        );

    // The area read, read-all, parent, update-parent and delete URLs, passed in this order to
    // AreaRemoteProvider_MembersInjector.
    Provider<String> provideAreaReadProvider =
        ScopedProvider.create(UrlProviderModule_ProvideAreaReadFactory.create(
            builder.urlProviderModule));

    Provider<String> provideAreaReadAllProvider =
        ScopedProvider.create(UrlProviderModule_ProvideAreaReadAllFactory.create(
            builder.urlProviderModule));

    Provider<String> provideAreaParentProvider =
        ScopedProvider.create(UrlProviderModule_ProvideAreaParentFactory.create(
            builder.urlProviderModule));

    Provider<String> provideAreaUpateParentProvider =
        ScopedProvider.create(UrlProviderModule_ProvideAreaUpateParentFactory.create(
            builder.urlProviderModule));

    Provider<String> provideAreaDeleteProvider =
        ScopedProvider.create(UrlProviderModule_ProvideAreaDeleteFactory.create(
            builder.urlProviderModule));

    Provider<AreaRemoteProvider> areaRemoteProviderProvider =
        ScopedProvider.create(AreaRemoteProvider_Factory.create(
            AreaRemoteProvider_MembersInjector.create(
                areaRemoteProviderImplMembersInjector,
                provideAreaReadProvider,
                provideAreaReadAllProvider,
                provideAreaParentProvider,
                provideAreaUpateParentProvider,
                provideAreaDeleteProvider
            )
        ));

    // Exposes the area remote store as RemoteProvider<OffArea, OffEstab> for the Conductor3Step
    // injectors below.
    Provider<RemoteProvider<OffArea, OffEstab>> offAreaRemoteProvider =
        ScopedProvider.create(EstabRemoteProviderModule_ProvidesAreaRemoteProviderFactory.create(
            builder.estabRemoteProviderModule, areaRemoteProviderProvider));

    // Area contracts follow the estab pattern with areaLocalProvider and offAreaRemoteProvider.
    // The area create, delete and update contract providers are reused later by
    // AreaRecoveryScheme. Being unscoped, they give the scheme its own contract objects, not the
    // ones held by AreaConductor.
    Provider<ConductorRead<OffArea, OffEstab>> areaConductorReadProvider =
        ConductorRead_Factory.create(
            MembersInjectors.delegatingTo(
                MembersInjectors.delegatingTo(
                    Conductor3Step_MembersInjector.create(
                        logProvider,
                        areaLocalProvider,
                        offAreaRemoteProvider,
                        dbExecutorProvider,
                        netExecutorProvider))));

    Provider<ConductorReadAll<OffArea, OffEstab>> areaConductorReadAllProvider =
        ConductorReadAll_Factory.create(
            MembersInjectors.delegatingTo(
                MembersInjectors.delegatingTo(
                    Conductor3Step_MembersInjector.create(
                        logProvider,
                        areaLocalProvider,
                        offAreaRemoteProvider,
                        dbExecutorProvider,
                        netExecutorProvider))));

    Provider<ConductorReadAllWithParent<OffArea, OffEstab>> areaConductorReadAllWithParentProvider =
        ConductorReadAllWithParent_Factory.create(
            MembersInjectors.delegatingTo(
                MembersInjectors.delegatingTo(
                    Conductor3Step_MembersInjector.create(
                        logProvider,
                        areaLocalProvider,
                        offAreaRemoteProvider,
                        dbExecutorProvider,
                        netExecutorProvider)))
        );

    Provider<ConductorCreate<OffArea, OffEstab>> areaConductorCreateProvider =
        ConductorCreate_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(
                    logProvider,
                    areaLocalProvider,
                    offAreaRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    Provider<ConductorDelete<OffArea, OffEstab>> areaConductorDeleteProvider =
        ConductorDelete_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(logProvider,
                    areaLocalProvider,
                    offAreaRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    Provider<ConductorUpdate<OffArea, OffEstab>> areaConductorUpdateProvider =
        ConductorUpdate_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(logProvider,
                    areaLocalProvider,
                    offAreaRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    Provider<ConductorUpdateList<OffArea, OffEstab>> areaConductorUpdateListProvider =
        ConductorUpdateList_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(logProvider,
                    areaLocalProvider,
                    offAreaRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    // delegatingTo means AreaConductor gets only the seven ConductorImpl contract fields. It has
    // no extra contract, unlike EstabConductor.
    this.areaConductorProvider =
        ScopedProvider.create(AreaConductor_Factory.create(
            MembersInjectors.delegatingTo(
                ConductorImpl_MembersInjector.create(
                    areaConductorReadProvider,
                    areaConductorReadAllProvider,
                    areaConductorReadAllWithParentProvider,
                    areaConductorCreateProvider,
                    areaConductorDeleteProvider,
                    areaConductorUpdateProvider,
                    areaConductorUpdateListProvider)
            )));

    // Section local store, built the same way as the area one: a typed AndroidLocalProvider
    // injector re-typed by delegatingTo for SectionLocalProvider.
    MembersInjector<AndroidLocalProvider<OffSection, OffArea>> sectionAndroidLocalProviderMembersInjector =
        AndroidLocalProvider_MembersInjector.create(
            logProvider,
            provideDataStoreProvider,
            provideReadLockProvider,
            provideWriteLockProvider
        );

    MembersInjector<AndroidLocalParObjectProvider<OffSection, OffArea>> sectionAndroidLocalParObjectProviderMembersInjector =
        MembersInjectors.delegatingTo(
            sectionAndroidLocalProviderMembersInjector
        );

    Provider<SectionLocalProvider> sectionLocalProviderProvider =
        SectionLocalProvider_Factory.create(
            SectionLocalProvider_MembersInjector.create(
                sectionAndroidLocalParObjectProviderMembersInjector,
                dbIdProvider
            ));

    // Published as LocalProvider<OffSection, OffArea>. The module method here is
    // ProvideSectionProvider, not a name in the ProvideOff… pattern the other entities use.
    this.sectionLocalProvider =
        ScopedProvider.create(AndroidPrivateDbModule_ProvideSectionProviderFactory.create(
            builder.androidPrivateDbModule, sectionLocalProviderProvider));

    // Section base injector with the shared seven providers, typed for NetSections and
    // NetSections.Section.
    MembersInjector<RemoteProviderImpl<OffSection, NetSections, NetSections.Section, OffArea>>
        sectionRemoteProviderImplMembersInjector =
        RemoteProviderImpl_MembersInjector.create(
            logProvider,
            gsonProvider,
            crossRefProvider,
            networkLayerProvider,
            netIdProvider,
            provideHostProvider,
            keyValueStorageProvider
        );

    // The section read, read-all, read-all-parent, update-parent and delete URLs, in the order
    // SectionRemoteProvider_MembersInjector takes them.
    Provider<String> provideSectionReadProvider =
        ScopedProvider.create(UrlProviderModule_ProvideSectionReadFactory.create(
            builder.urlProviderModule));

    Provider<String> provideSectionReadAllProvider =
        ScopedProvider.create(UrlProviderModule_ProvideSectionReadAllFactory.create(
            builder.urlProviderModule));

    Provider<String> provideSectionReadAllParentProvider =
        ScopedProvider.create(UrlProviderModule_ProvideSectionReadAllParentFactory.create(
            builder.urlProviderModule));

    Provider<String> provideSectionUpateParentProvider =
        ScopedProvider.create(UrlProviderModule_ProvideSectionUpateParentFactory.create(
            builder.urlProviderModule));

    Provider<String> provideSectionDeleteProvider =
        ScopedProvider.create(UrlProviderModule_ProvideSectionDeleteFactory.create(
            builder.urlProviderModule));

    Provider<SectionRemoteProvider> sectionRemoteProviderProvider =
        ScopedProvider.create(SectionRemoteProvider_Factory.create(
            SectionRemoteProvider_MembersInjector.create(sectionRemoteProviderImplMembersInjector,
                provideSectionReadProvider,
                provideSectionReadAllProvider,
                provideSectionReadAllParentProvider,
                provideSectionUpateParentProvider,
                provideSectionDeleteProvider)));

    Provider<RemoteProvider<OffSection, OffArea>> offSectionRemoteProvider =
        ScopedProvider.create(EstabRemoteProviderModule_ProvidesSectionRemoteProviderFactory.create(
            builder.estabRemoteProviderModule, sectionRemoteProviderProvider));

    // Section contracts follow the estab pattern with sectionLocalProvider and
    // offSectionRemoteProvider. The create, delete and update providers are reused by
    // SectionRecoveryScheme.
    Provider<ConductorRead<OffSection, OffArea>> sectionConductorReadProvider =
        ConductorRead_Factory.create(
            MembersInjectors.delegatingTo(
                MembersInjectors.delegatingTo(
                    Conductor3Step_MembersInjector.create(
                        logProvider,
                        sectionLocalProvider,
                        offSectionRemoteProvider,
                        dbExecutorProvider,
                        netExecutorProvider))));

    Provider<ConductorReadAll<OffSection, OffArea>> sectionConductorReadAllProvider =
        ConductorReadAll_Factory.create(
            MembersInjectors.delegatingTo(
                MembersInjectors.delegatingTo(
                    Conductor3Step_MembersInjector.create(
                        logProvider,
                        sectionLocalProvider,
                        offSectionRemoteProvider,
                        dbExecutorProvider,
                        netExecutorProvider))));

    Provider<ConductorReadAllWithParent<OffSection, OffArea>> sectionConductorReadAllWithParentProvider =
        ConductorReadAllWithParent_Factory.create(
            MembersInjectors.delegatingTo(
                MembersInjectors.delegatingTo(
                    Conductor3Step_MembersInjector.create(
                        logProvider,
                        sectionLocalProvider,
                        offSectionRemoteProvider,
                        dbExecutorProvider,
                        netExecutorProvider)))
        );

    Provider<ConductorCreate<OffSection, OffArea>> sectionConductorCreateProvider =
        ConductorCreate_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(
                    logProvider,
                    sectionLocalProvider,
                    offSectionRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    Provider<ConductorDelete<OffSection, OffArea>> sectionConductorDeleteProvider =
        ConductorDelete_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(logProvider,
                    sectionLocalProvider,
                    offSectionRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    Provider<ConductorUpdate<OffSection, OffArea>> sectionConductorUpdateProvider =
        ConductorUpdate_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(logProvider,
                    sectionLocalProvider,
                    offSectionRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    Provider<ConductorUpdateList<OffSection, OffArea>> sectionConductorUpdateListProvider =
        ConductorUpdateList_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(logProvider,
                    sectionLocalProvider,
                    offSectionRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    // Like AreaConductor, SectionConductor gets only the ConductorImpl contract fields through
    // delegatingTo.
    this.sectionConductorProvider =
        ScopedProvider.create(SectionConductor_Factory.create(
            MembersInjectors.delegatingTo(
                ConductorImpl_MembersInjector.create(
                    sectionConductorReadProvider,
                    sectionConductorReadAllProvider,
                    sectionConductorReadAllWithParentProvider,
                    sectionConductorCreateProvider,
                    sectionConductorDeleteProvider,
                    sectionConductorUpdateProvider,
                    sectionConductorUpdateListProvider)
            )));

    // The product-instance local injector is prepared here, but the store itself is assembled only
    // after the type local store. ProductInstLocalProvider depends on typeLocalProvider.
    MembersInjector<AndroidLocalProvider<OffProductInst, OffSection>> productInstAndroidLocalProviderMembersInjector =
        AndroidLocalProvider_MembersInjector.create(
            logProvider,
            provideDataStoreProvider,
            provideReadLockProvider,
            provideWriteLockProvider
        );

    MembersInjector<AndroidLocalParObjectProvider<OffProductInst, OffSection>> productInstAndroidLocalParObjectProviderMembersInjector =
        MembersInjectors.delegatingTo(
            productInstAndroidLocalProviderMembersInjector
        );

    // The type local injectors are built in the middle of the product-instance wiring so that
    // typeLocalProvider exists before ProductInstLocalProvider needs it.
    MembersInjector<AndroidLocalProvider<OffType, OffEstab>> typeAndroidLocalProviderMembersInjector =
        AndroidLocalProvider_MembersInjector.create(
            logProvider,
            provideDataStoreProvider,
            provideReadLockProvider,
            provideWriteLockProvider
        );

    MembersInjector<AndroidLocalParObjectProvider<OffType, OffEstab>> typeAndroidLocalParObjectProviderMembersInjector =
        MembersInjectors.delegatingTo(
            typeAndroidLocalProviderMembersInjector
        );

    // Unlike the other entity stores, the concrete TypeLocalProvider is scoped here as well. The
    // same typeLocalProviderProvider also feeds the type inserter, so the module's LocalProvider
    // method and its BulkInserter method receive the same TypeLocalProvider object.
    Provider<TypeLocalProvider> typeLocalProviderProvider =
        ScopedProvider.create(TypeLocalProvider_Factory.create(
            TypeLocalProvider_MembersInjector.create(
                typeAndroidLocalParObjectProviderMembersInjector,
                dbIdProvider
            )));

    this.typeLocalProvider =
        ScopedProvider.create(AndroidPrivateDbModule_ProvideOffTypeProviderFactory.create(
            builder.androidPrivateDbModule, typeLocalProviderProvider));

    // Takes typeLocalProvider, the module-exposed LocalProvider<OffType, OffEstab>, as an extra
    // input beside the dbId. That is why the type store must be assigned first. The factory is not
    // scoped, and the next two steps supply the single instance.
    Provider<ProductInstLocalProvider> productInstLocalProviderProvider =
        ProductInstLocalProvider_Factory.create(
            ProductInstLocalProvider_MembersInjector.create(
                productInstAndroidLocalParObjectProviderMembersInjector,
                typeLocalProvider,
                dbIdProvider
            ));

    // Two module steps: this one exposes the store as AndroidLocalParObjectProvider, and the next
    // one derives the LocalProvider view from it. Both are scoped.
    this.productInstLocalParObjectProvider =
        ScopedProvider.create(AndroidPrivateDbModule_ProvideAndroidProviderFactory.create(
            builder.androidPrivateDbModule, productInstLocalProviderProvider));

    this.productInstLocalProvider =
        ScopedProvider.create(AndroidPrivateDbModule_ProvideOffProductInstProviderFactory.create(
            builder.androidPrivateDbModule, productInstLocalParObjectProvider));

    // Product-instance base injector with the shared seven providers, typed for NetBottle and
    // NetBottle.Bottle.
    MembersInjector<RemoteProviderImpl<OffProductInst, NetBottle, NetBottle.Bottle, OffSection>>
        productInstRemoteProviderImplMembersInjector =
        RemoteProviderImpl_MembersInjector.create(
            logProvider,
            gsonProvider,
            crossRefProvider,
            networkLayerProvider,
            netIdProvider,
            provideHostProvider,
            keyValueStorageProvider
        );

    // The product read, read-all, read-all-parent, update-parent and delete URLs for
    // ProductInstRemoteProvider.
    Provider<String> provideProductReadProvider =
        ScopedProvider.create(UrlProviderModule_ProvideProductReadFactory.create(
            builder.urlProviderModule));

    Provider<String> provideProductReadAllProvider =
        ScopedProvider.create(UrlProviderModule_ProvideProductReadAllFactory.create(
            builder.urlProviderModule));

    Provider<String> provideProductReadAllParentProvider =
        ScopedProvider.create(UrlProviderModule_ProvideProductReadAllParentFactory.create(
            builder.urlProviderModule));

    Provider<String> provideProductUpateParentProvider =
        ScopedProvider.create(UrlProviderModule_ProvideProductUpateParentFactory.create(
            builder.urlProviderModule));

    Provider<String> provideProductDeleteProvider =
        ScopedProvider.create(UrlProviderModule_ProvideProductDeleteFactory.create(
            builder.urlProviderModule));

    Provider<ProductInstRemoteProvider> productInstRemoteProviderProvider =
        ScopedProvider.create(ProductInstRemoteProvider_Factory.create(
            ProductInstRemoteProvider_MembersInjector.create(
                productInstRemoteProviderImplMembersInjector,
                provideProductReadProvider, provideProductReadAllProvider,
                provideProductReadAllParentProvider, provideProductUpateParentProvider,
                provideProductDeleteProvider)));

    Provider<RemoteProvider<OffProductInst, OffSection>> offProductInstRemoteProvider =
        ScopedProvider.create(EstabRemoteProviderModule_ProvidesProductInstRemoteProviderFactory.create(
            builder.estabRemoteProviderModule, productInstRemoteProviderProvider));

    // Product-instance contracts follow the estab pattern with productInstLocalProvider and
    // offProductInstRemoteProvider. The create, delete and update providers are reused by
    // ProductInstanceRecoveryScheme.
    Provider<ConductorRead<OffProductInst, OffSection>> productInstConductorReadProvider =
        ConductorRead_Factory.create(
            MembersInjectors.delegatingTo(
                MembersInjectors.delegatingTo(
                    Conductor3Step_MembersInjector.create(
                        logProvider,
                        productInstLocalProvider,
                        offProductInstRemoteProvider,
                        dbExecutorProvider,
                        netExecutorProvider))));

    Provider<ConductorReadAll<OffProductInst, OffSection>> productInstConductorReadAllProvider =
        ConductorReadAll_Factory.create(
            MembersInjectors.delegatingTo(
                MembersInjectors.delegatingTo(
                    Conductor3Step_MembersInjector.create(
                        logProvider,
                        productInstLocalProvider,
                        offProductInstRemoteProvider,
                        dbExecutorProvider,
                        netExecutorProvider))));

    Provider<ConductorReadAllWithParent<OffProductInst, OffSection>> productInstConductorReadAllWithParentProvider =
        ConductorReadAllWithParent_Factory.create(
            MembersInjectors.delegatingTo(
                MembersInjectors.delegatingTo(
                    Conductor3Step_MembersInjector.create(
                        logProvider,
                        productInstLocalProvider,
                        offProductInstRemoteProvider,
                        dbExecutorProvider,
                        netExecutorProvider)))
        );

    Provider<ConductorCreate<OffProductInst, OffSection>> productInstConductorCreateProvider =
        ConductorCreate_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(
                    logProvider,
                    productInstLocalProvider,
                    offProductInstRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    Provider<ConductorDelete<OffProductInst, OffSection>> productInstConductorDeleteProvider =
        ConductorDelete_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(logProvider,
                    productInstLocalProvider,
                    offProductInstRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    Provider<ConductorUpdate<OffProductInst, OffSection>> productInstConductorUpdateProvider =
        ConductorUpdate_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(logProvider,
                    productInstLocalProvider,
                    offProductInstRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    // The trailing 1 is part of the variable name. This provider fills the update-list slot of the
    // product-instance conductor.
    Provider<ConductorUpdateList<OffProductInst, OffSection>>
        productInstConductorUpdateListProvider1 =
        ConductorUpdateList_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(logProvider,
                    productInstLocalProvider,
                    offProductInstRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    // ProductInstConductor gets only the ConductorImpl contract fields. It is also passed to
    // CreateType10Summary, TypeList, LevelBottlesActivity and the product-instance list activity.
    this.productInstConductorProvider =
        ScopedProvider.create(ProductInstConductor_Factory.create(
            MembersInjectors.delegatingTo(
                ConductorImpl_MembersInjector.create(
                    productInstConductorReadProvider,
                    productInstConductorReadAllProvider,
                    productInstConductorReadAllWithParentProvider,
                    productInstConductorCreateProvider,
                    productInstConductorDeleteProvider,
                    productInstConductorUpdateProvider,
                    productInstConductorUpdateListProvider1)
            )));

    // Type base injector with the shared seven providers, typed for NetTypes and NetTypes.Type.
    // TypeRemoteProviderImpl chains onto it.
    MembersInjector<RemoteProviderImpl<OffType, NetTypes, NetTypes.Type, OffEstab>>
        typeRemoteProviderBaseMembersInjector =
        RemoteProviderImpl_MembersInjector.create(
            logProvider,
            gsonProvider,
            crossRefProvider,
            networkLayerProvider,
            netIdProvider,
            provideHostProvider,
            keyValueStorageProvider
        );

    // Four type URLs: the single-type URL, two "with date" list URLs (public and private) and the
    // per-establishment list.
    Provider<String> provideGetTypeProvider =
        ScopedProvider.create(UrlProviderModule_ProvideGetTypeFactory.create(
            builder.urlProviderModule));

    Provider<String> provideGetAllPublicTypesWithDateProvider =
        ScopedProvider.create(UrlProviderModule_ProvideGetAllPublicTypesWithDateFactory.create(
            builder.urlProviderModule));

    Provider<String> provideGetAllPrivateTypesWithDateProvider =
        ScopedProvider.create(UrlProviderModule_ProvideGetAllPrivateTypesWithDateFactory.create(
            builder.urlProviderModule));

    Provider<String> provideGetAllTypesEstablishmentProvider =
        ScopedProvider.create(UrlProviderModule_ProvideGetAllTypesEstablishmentFactory.create(
            builder.urlProviderModule));

    // Besides the base injector, TypeRemoteProviderImpl receives log, Gson, network layer, host
    // and authorizer again as its own fields. Because all of these are scoped, both sets of fields
    // point to the same instances.
    Provider<TypeRemoteProviderImpl> typeRemoteProviderImplProvider =
        ScopedProvider.create(TypeRemoteProviderImpl_Factory.create(
            TypeRemoteProviderImpl_MembersInjector.create(
                typeRemoteProviderBaseMembersInjector,
                logProvider, gsonProvider, networkLayerProvider, authorizerProvider, provideHostProvider,
                provideGetTypeProvider, provideGetAllPublicTypesWithDateProvider,
                provideGetAllPrivateTypesWithDateProvider, provideGetAllTypesEstablishmentProvider)
        ));

    Provider<RemoteProvider<OffType, OffEstab>> offTypeRemoteProvider =
        ScopedProvider.create(EstabRemoteProviderModule_ProvidesTypeRemoteProviderFactory.create(
            builder.estabRemoteProviderModule, typeRemoteProviderImplProvider));

    // Type read and read-all contracts follow the usual pattern. The read-all-with-parent contract
    // below is built from the shared base injector instead.
    Provider<ConductorRead<OffType, OffEstab>> typeConductorReadProvider =
        ConductorRead_Factory.create(
            MembersInjectors.delegatingTo(
                MembersInjectors.delegatingTo(
                    Conductor3Step_MembersInjector.create(
                        logProvider,
                        typeLocalProvider,
                        offTypeRemoteProvider,
                        dbExecutorProvider,
                        netExecutorProvider))));

    Provider<ConductorReadAll<OffType, OffEstab>> typeConductorReadAllProvider =
        ConductorReadAll_Factory.create(
            MembersInjectors.delegatingTo(
                MembersInjectors.delegatingTo(
                    Conductor3Step_MembersInjector.create(
                        logProvider,
                        typeLocalProvider,
                        offTypeRemoteProvider,
                        dbExecutorProvider,
                        netExecutorProvider))));

    // Shared read-all base injector for the type read-all contracts.
    MembersInjector<ConductorReadBase<OffType, OffEstab, List<OffType>>> typeConductorReadBaseMembersInjector =
        MembersInjectors.delegatingTo(
            Conductor3Step_MembersInjector.create(
                logProvider,
                typeLocalProvider,
                offTypeRemoteProvider,
                dbExecutorProvider,
                netExecutorProvider));

    // One delegatingTo on top of the shared ConductorReadBase injector gives the same two-level
    // chain the other read contracts build inline.
    Provider<ConductorReadAllWithParent<OffType, OffEstab>> typeConductorReadAllWithParentProvider =
        ConductorReadAllWithParent_Factory.create(
            MembersInjectors.delegatingTo(typeConductorReadBaseMembersInjector)
        );

    Provider<ConductorCreate<OffType, OffEstab>> typeConductorCreateProvider =
        ConductorCreate_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(
                    logProvider,
                    typeLocalProvider,
                    offTypeRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    Provider<ConductorDelete<OffType, OffEstab>> typeConductorDeleteProvider =
        ConductorDelete_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(logProvider,
                    typeLocalProvider,
                    offTypeRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    Provider<ConductorUpdate<OffType, OffEstab>> typeConductorUpdateProvider =
        ConductorUpdate_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(logProvider,
                    typeLocalProvider,
                    offTypeRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    Provider<ConductorUpdateList<OffType, OffEstab>> typeConductorUpdateListProvider =
        ConductorUpdateList_Factory.create(
            MembersInjectors.delegatingTo(
                Conductor3Step_MembersInjector.create(logProvider,
                    typeLocalProvider,
                    offTypeRemoteProvider,
                    dbExecutorProvider,
                    netExecutorProvider)));

    // Kept as a MembersInjector rather than wrapped in a factory, because
    // TypeConductor_MembersInjector chains onto it at the end of the type wiring.
    MembersInjector<ConductorImpl<OffType, OffEstab>> typeConductorImplMembersInjector =
        ConductorImpl_MembersInjector.create(
            typeConductorReadProvider,
            typeConductorReadAllProvider,
            typeConductorReadAllWithParentProvider,
            typeConductorCreateProvider,
            typeConductorDeleteProvider,
            typeConductorUpdateProvider,
            typeConductorUpdateListProvider
        );

    // Built from the concrete, scoped typeLocalProviderProvider, not from the typeLocalProvider
    // field, so the inserter and the type store share one TypeLocalProvider.
    Provider<BulkInserter<OffType>> provideTypeInserterProvider =
        ScopedProvider.create(AndroidPrivateDbModule_ProvidesTypeInserterFactory.create(
            builder.androidPrivateDbModule, typeLocalProviderProvider));

    // TypeConductorReadAll is injected with the shared base fields, the bulk inserter and the raw
    // ReentrantReadWriteLock write lock, not the AndroidWriteLock wrapper. It is held in a
    // variable because the with-parent variant below delegates to it.
    MembersInjector<TypeConductorReadAll> typeConductorReadAllMembersInjector =
        TypeConductorReadAll_MembersInjector.create(
            typeConductorReadBaseMembersInjector,
            provideTypeInserterProvider,
            provideAndroidWriteLockProvider
        );

    Provider<TypeConductorReadAll> typeConductorReadAllImplProvider =
        TypeConductorReadAll_Factory.create(typeConductorReadAllMembersInjector);

    // The private read-all variant takes the same three inputs as TypeConductorReadAll but has its
    // own injector class.
    Provider<TypeConductorReadAllPrivate> typeConductorReadAllPrivateProvider =
        TypeConductorReadAllPrivate_Factory.create(
            TypeConductorReadAllPrivate_MembersInjector.create(
                typeConductorReadBaseMembersInjector,
                provideTypeInserterProvider,
                provideAndroidWriteLockProvider
            )
        );

    // Delegates to the TypeConductorReadAll injector, so this with-parent contract receives
    // exactly the TypeConductorReadAll fields, including the inserter and the write lock.
    Provider<TypeConductorReadAllWithParent> typeConductorReadAllWithParentImplProvider =
        TypeConductorReadAllWithParent_Factory.create(
            MembersInjectors.delegatingTo(typeConductorReadAllMembersInjector)
        );

    // The explicit type argument pins the delegating injector to AndroidTypeConductor, the type
    // AndroidTypeConductor_Factory expects. TypeConductor_MembersInjector chains the ConductorImpl
    // fields and adds the three type-specific read-all contracts. The conductor thus holds two
    // read-all-with-parent contracts, one generic and one type-specific.
    Provider<AndroidTypeConductor> androidTypeConductorProvider =
        ScopedProvider.create(AndroidTypeConductor_Factory.create(
            MembersInjectors.<AndroidTypeConductor>delegatingTo(
                TypeConductor_MembersInjector.create(
                    typeConductorImplMembersInjector,
                    typeConductorReadAllImplProvider,
                    typeConductorReadAllPrivateProvider,
                    typeConductorReadAllWithParentImplProvider)
            )));

    // Exposes AndroidTypeConductor as TypeConductor through the base module. The list activities,
    // PreloadAggregator, EstabLoaderActivity and CreateType10Summary take this scoped provider.
    this.typeConductorProvider =
        ScopedProvider.create(AndroidBaseModule_ProvidesTypeConductorFactory.create(
            builder.androidBaseModule, androidTypeConductorProvider));

    // Placed after all four entity conductors because it takes them, along with the area, section
    // and product-instance stores and the db and general executors.
    this.finalParHolderProvider =
        FinalParHolder_Factory.create(
            logProvider,
            contextProvider,
            okHttpClientProvider,
            authorizerProvider,
            estabConductorProvider,
            areaConductorProvider,
            sectionConductorProvider,
            productInstConductorProvider,
            areaLocalProvider,
            sectionLocalProvider,
            productInstLocalProvider,
            dbExecutorProvider,
            genExecutorProvider
        );

    // The base activity injector starts from a no-op supertype injector. Every activity-specific
    // injector below chains onto this one to fill the WelmetroActivity fields.
    this.welmetroActivityMembersInjector =
        WelmetroActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            emergencyProceduresProvider,
            dbExecutorProvider
        );

    // Chains onto the base activity injector and adds the authorizer and the HTTP client.
    this.onboardingActivityMembersInjector =
        OnboardingActivity_MembersInjector.create(
            welmetroActivityMembersInjector,
            authorizerProvider,
            okHttpClientProvider
        );

    // Adds the authorizer and the connection listener to the base activity fields.
    this.runReportActivityMembersInjector =
        RunReportActivity_MembersInjector.create(
            welmetroActivityMembersInjector,
            authorizerProvider,
            netConnectionListenerProvider
        );

    // Adds log, authorizer, HTTP client, emergency procedures and the hello and session-info URLs.
    this.loginRecoveryActivityMembersInjector =
        LoginRecoveryActivity_MembersInjector.create(
            welmetroActivityMembersInjector,
            logProvider,
            authorizerProvider,
            okHttpClientProvider,
            emergencyProceduresProvider,
            provideHelloProvider,
            provideSessionInfoProvider
        );

    // The forgot-password URL is built right before its only consumer.
    Provider<String> provideForgotPasswordProvider =
        ScopedProvider.create(UrlProviderModule_ProvideForgotPasswordFactory.create(
            builder.urlProviderModule));

    this.forgotPasswordActivityMembersInjector =
        ForgotPasswordActivity_MembersInjector.create(
            welmetroActivityMembersInjector,
            okHttpClientProvider,
            provideForgotPasswordProvider
        );

    // The logout chain is unscoped until its last step. AndroidLogoutRequest feeds the logout
    // module's LogoutRequest, which feeds LogoutImpl. Only the net module's LogoutMan wrapper is
    // scoped, so LogoutActivity gets one shared LogoutMan.
    Provider<AndroidLogoutRequest> androidLogoutRequestProvider =
        AndroidLogoutRequest_Factory.create(
            AndroidLogoutRequest_MembersInjector.create(logProvider,
                authorizerProvider,
                okHttpClientProvider,
                emergencyProceduresProvider,
                keyValueStorageProvider,
                dbExecutorProvider));

    Provider<LogoutRequest> provideLogoutRequestProvider =
        AndroidLogoutModule_ProvideLogoutRequestFactory.create(
            builder.androidLogoutModule, androidLogoutRequestProvider);

    Provider<LogoutImpl> logoutImplProvider =
        LogoutImpl_Factory.create(
            LogoutImpl_MembersInjector.create(logProvider, provideLogoutRequestProvider,
                genExecutorProvider));

    Provider<LogoutMan> provideLogoutImplProvider =
        ScopedProvider.create(JavaNetModule_ProvidesLogoutImplFactory.create(
            builder.javaNetModule, logoutImplProvider));

    // LogoutActivity receives only the base activity fields and the LogoutMan provider.
    this.logoutActivityMembersInjector =
        LogoutActivity_MembersInjector.create(
            welmetroActivityMembersInjector,
            provideLogoutImplProvider
        );

    // The db scheduler is created here and kept local, unlike the general and net schedulers
    // stored in fields. It is passed to CreateType10Summary, the list activities, TypeList and
    // LevelBottlesActivity.
    Provider<Scheduler> provideDbSchedulerProvider =
        ScopedProvider.create(JavaCoreExecutorModule_ProvideDbSchedulerFactory.create(
            builder.javaCoreExecutorModule));

    // CreateType10Summary receives the type and product-instance conductors, the product-instance
    // store and the db scheduler.
    this.createType10SummaryMembersInjector =
        CreateType10Summary_MembersInjector.create(
            welmetroActivityMembersInjector,
            typeConductorProvider,
            productInstConductorProvider,
            productInstLocalProvider,
            provideDbSchedulerProvider
        );

    // A SimpleManager injector typed for ProductType.ProductTypes. It takes the same five
    // providers as the container-type one below; only the generic type and the URL differ.
    MembersInjector<SimpleManager<ProductType.ProductTypes>> productTypeManagerMembersInjector =
        SimpleManager_MembersInjector.create(
            gsonProvider,
            okHttpClientProvider,
            keyValueStorageProvider,
            authorizerProvider,
            genExecutorProvider
        );

    Provider<String> provideProductTypesProvider =
        ScopedProvider.create(UrlProviderModule_ProvideProductTypesFactory.create(
            builder.urlProviderModule));

    // ProductMan chains the SimpleManager fields and adds the product-types URL. The private-db
    // module then exposes it as a scoped SimpleProvider.
    Provider<ProductMan> productManProvider =
        ProductMan_Factory.create(
            ProductMan_MembersInjector.create(productTypeManagerMembersInjector,
                provideProductTypesProvider));

    Provider<SimpleProvider<ProductType.ProductTypes>> productTypeSimpleProvider =
        ScopedProvider.create(AndroidPrivateDbModule_ProvideProductTypeFactory.create(
            builder.androidPrivateDbModule, productManProvider));

    MembersInjector<SimpleManager<ContainerTypes>> containerManagerMembersInjector =
        SimpleManager_MembersInjector.create(
            gsonProvider,
            okHttpClientProvider,
            keyValueStorageProvider,
            authorizerProvider,
            genExecutorProvider
        );

    Provider<String> provideContainerTypeProvider =
        ScopedProvider.create(UrlProviderModule_ProvideContainerTypeFactory.create(
            builder.urlProviderModule));

    // ContainerMan mirrors ProductMan with the container-type URL. Its scoped SimpleProvider is
    // shared by BaseCreateTypeActivity, PreloadAggregator and EstabLoaderActivity.
    Provider<ContainerMan> containerManProvider =
        ContainerMan_Factory.create(
            ContainerMan_MembersInjector.create(containerManagerMembersInjector,
                provideContainerTypeProvider));

    Provider<SimpleProvider<ContainerTypes>> containerTypesProvider =
        ScopedProvider.create(AndroidPrivateDbModule_ProvideContainerTypesFactory.create(
            builder.androidPrivateDbModule, containerManProvider));

    // BaseCreateTypeActivity receives log, key-value storage and both SimpleProviders, on top of
    // the base activity fields.
    this.baseCreateTypeActivityMembersInjector =
        BaseCreateTypeActivity_MembersInjector.create(
            welmetroActivityMembersInjector,
            logProvider,
            keyValueStorageProvider,
            productTypeSimpleProvider,
            containerTypesProvider
        );

    // LoginActivity needs the estab conductor, so this injector has to be built after
    // estabConductorProvider.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            welmetroActivityMembersInjector,
            logProvider,
            authorizerProvider,
            estabConductorProvider
        );

    // The submission URL is used only by RunReport.
    Provider<String> provideSubmissionProvider =
        ScopedProvider.create(UrlProviderModule_ProvideSubmissionFactory.create(
            builder.urlProviderModule));

    // RunReport's injector takes eight providers, including netIdProvider and the hello and
    // submission URLs. RunReport_Factory applies this injector when it constructs the report.
    MembersInjector<RunReport> runReportMembersInjector =
        RunReport_MembersInjector.create(
            logProvider,
            gsonProvider,
            contextProvider,
            authorizerProvider,
            okHttpClientProvider,
            netIdProvider,
            provideHelloProvider,
            provideSubmissionProvider
        );

    // Scoped, so RunReportBaseAnim and all three list activities share one RunReport.
    this.runReportProvider = ScopedProvider.create(RunReport_Factory.create(runReportMembersInjector));

    // The main-thread handler is built from the Context and shared by the three list activities.
    Provider<MainThreadHandler> mainThreadHandlerProvider =
        ScopedProvider.create(AndroidBaseModule_ProvideMainThreadHandlerFactory.create(
            builder.androidBaseModule, contextProvider));

    // PreloadAggregator_Factory takes contextProvider as a separate argument beside the members
    // injector. All five conductors and both SimpleProviders must already exist.
    Provider<PreloadAggregator> preloadAggregatorProvider =
        ScopedProvider.create(PreloadAggregator_Factory.create(
            PreloadAggregator_MembersInjector.create(
                netConnectionListenerProvider,
                estabConductorProvider,
                areaConductorProvider,
                sectionConductorProvider,
                productInstConductorProvider,
                typeConductorProvider,
                keyValueStorageProvider,
                productTypeSimpleProvider,
                containerTypesProvider),
            contextProvider));

    // Area, section and product instance list activities each get their own WelmetroListActivity
    // injector with identical arguments. The injectors differ only in the view holder type.
    MembersInjector<WelmetroListActivity<OffArea, OffEstab, ParContViewHolder<OffArea>>> areaListActivityMembersInjector =
        WelmetroListActivity_MembersInjector.create(
            welmetroActivityMembersInjector,
            runReportProvider,
            mainThreadHandlerProvider,
            genExecutorProvider,
            netExecutorProvider,
            provideWriteLockProvider,
            provideDbSchedulerProvider,
            genSchedulerProvider,
            typeConductorProvider,
            preloadAggregatorProvider
        );

    // delegatingTo re-types the area list injector for WelmetroContListActivity, so the cont-list
    // level adds no fields. The section list repeats this step; the product-instance list skips
    // it.
    MembersInjector<WelmetroContListActivity<OffArea, OffEstab>> areaContListActivityMembersInjector =
        MembersInjectors.delegatingTo(
            areaListActivityMembersInjector
        );

    // AreasOfEstablishment chains onto the re-typed area list injector and adds log, authorizer,
    // area conductor, area store and key-value storage.
    this.areasOfEstablishmentMembersInjector =
        AreasOfEstablishment_MembersInjector.create(
            areaContListActivityMembersInjector,
            logProvider,
            authorizerProvider,
            areaConductorProvider,
            areaLocalProvider,
            keyValueStorageProvider
        );

    // This CrossRefProvider comes from the logout module. It is a different provider from
    // crossRefProvider, the ParIdCrossRef supplied by AndroidPrivateDbModule.
    Provider<CrossRefProvider> providesCrossRefProvider =
        ScopedProvider.create(AndroidLogoutModule_ProvidesCrossRefProviderFactory.create(
            builder.androidLogoutModule));

    // EstabLoaderActivity takes eighteen providers after the base injector: every entity store and
    // conductor, the preload aggregator, both SimpleProviders and the net executor, among others.
    // It therefore sits after all of them in this sequence.
    this.estabLoaderActivityMembersInjector =
        EstabLoaderActivity_MembersInjector.create(
            welmetroActivityMembersInjector,
            authorizerProvider,
            providesCrossRefProvider,
            estabLocalProvider,
            areaLocalProvider,
            sectionLocalProvider,
            productInstLocalProvider,
            typeLocalProvider,
            netConnectionListenerProvider,
            estabConductorProvider,
            areaConductorProvider,
            sectionConductorProvider,
            productInstConductorProvider,
            typeConductorProvider,
            preloadAggregatorProvider,
            keyValueStorageProvider,
            netExecutorProvider,
            productTypeSimpleProvider,
            containerTypesProvider
        );

    // Section list injector with the same ten arguments as the area one, typed for
    // ParContViewHolder of OffSection.
    MembersInjector<WelmetroListActivity<OffSection, OffArea, ParContViewHolder<OffSection>>> sectionListActivityMembersInjector =
        WelmetroListActivity_MembersInjector.create(
            welmetroActivityMembersInjector,
            runReportProvider,
            mainThreadHandlerProvider,
            genExecutorProvider,
            netExecutorProvider,
            provideWriteLockProvider,
            provideDbSchedulerProvider,
            genSchedulerProvider,
            typeConductorProvider,
            preloadAggregatorProvider
        );

    MembersInjector<WelmetroContListActivity<OffSection, OffArea>> sectionContListActivityMembersInjector =
        MembersInjectors.delegatingTo(
            sectionListActivityMembersInjector
        );

    // SectionsOfArea adds log, the section conductor and the section store to the re-typed section
    // list injector.
    this.sectionsOfAreaMembersInjector =
        SectionsOfArea_MembersInjector.create(
            sectionContListActivityMembersInjector,
            logProvider,
            sectionConductorProvider,
            sectionLocalProvider
        );

    // The product-instance list uses ProductInstViewHolder, not ParContViewHolder.
    // ProductInstOfSection chains onto it directly, without a delegatingTo step.
    MembersInjector<WelmetroListActivity<OffProductInst, OffSection, ProductInstViewHolder>> productInstListActivityMembersInjector =
        WelmetroListActivity_MembersInjector.create(
            welmetroActivityMembersInjector,
            runReportProvider,
            mainThreadHandlerProvider,
            genExecutorProvider,
            netExecutorProvider,
            provideWriteLockProvider,
            provideDbSchedulerProvider,
            genSchedulerProvider,
            typeConductorProvider,
            preloadAggregatorProvider
        );

    this.productInstOfSectionMembersInjector =
        ProductInstOfSection_MembersInjector.create(
            productInstListActivityMembersInjector,
            logProvider,
            productInstConductorProvider,
            productInstLocalProvider
        );

    // AndroidUpgradeMan needs only the Context. The base module exposes it as UpgradeMan for
    // LoadActivity.
    Provider<AndroidUpgradeMan> androidUpgradeManProvider =
        ScopedProvider.create(AndroidUpgradeMan_Factory.create(
            AndroidUpgradeMan_MembersInjector.create(contextProvider)
        ));

    Provider<UpgradeMan> provideUpgradeManProvider =
        ScopedProvider.create(AndroidBaseModule_ProvidesUpgradeManFactory.create(
            builder.androidBaseModule, androidUpgradeManProvider));

    // Each ParObjectRecoveryScheme receives its entity's store and that entity's create, delete
    // and update contract providers. Those providers are unscoped, so the scheme's contracts are
    // new objects separate from the conductor's. AreaRecoveryScheme_Factory is itself unscoped.
    Provider<AreaRecoveryScheme> areaRecoverySchemeProvider =
        AreaRecoveryScheme_Factory.create(
            MembersInjectors.delegatingTo(
                ParObjectRecoveryScheme_MembersInjector.create(
                    logProvider,
                    crossRefProvider,
                    areaLocalProvider,
                    areaConductorCreateProvider,
                    areaConductorDeleteProvider,
                    areaConductorUpdateProvider,
                    dbExecutorProvider,
                    genExecutorProvider,
                    netExecutorProvider)));

    Provider<SectionRecoveryScheme> sectionRecoverySchemeProvider =
        SectionRecoveryScheme_Factory.create(
            MembersInjectors.delegatingTo(
                ParObjectRecoveryScheme_MembersInjector.create(
                    logProvider,
                    crossRefProvider,
                    sectionLocalProvider,
                    sectionConductorCreateProvider,
                    sectionConductorDeleteProvider,
                    sectionConductorUpdateProvider,
                    dbExecutorProvider,
                    genExecutorProvider,
                    netExecutorProvider)));

    // TypeRecoveryScheme has its own injector with only log, the type store and the db and general
    // executors. It gets no cross-reference or contract providers.
    MembersInjector<TypeRecoveryScheme> typeRecoverySchemeMembersInjector =
        TypeRecoveryScheme_MembersInjector.create(
            logProvider,
            typeLocalProvider,
            dbExecutorProvider,
            genExecutorProvider
        );

    Provider<TypeRecoveryScheme> typeRecoverySchemeProvider =
        TypeRecoveryScheme_Factory.create(
            typeRecoverySchemeMembersInjector
        );

    Provider<ProductInstanceRecoveryScheme> productInstanceRecoverySchemeProvider =
        ProductInstanceRecoveryScheme_Factory.create(
            MembersInjectors.delegatingTo(
                ParObjectRecoveryScheme_MembersInjector.create(
                    logProvider,
                    crossRefProvider,
                    productInstLocalProvider,
                    productInstConductorCreateProvider,
                    productInstConductorDeleteProvider,
                    productInstConductorUpdateProvider,
                    dbExecutorProvider,
                    genExecutorProvider,
                    netExecutorProvider)));

    // RecoveryImpl gets four local stores and four recovery-scheme providers. The scheme providers
    // are unscoped, so each get() on one of them builds a new scheme.
    MembersInjector<RecoveryImpl> recoveryImplMembersInjector =
        RecoveryImpl_MembersInjector.create(
            areaLocalProvider,
            sectionLocalProvider,
            productInstLocalProvider,
            typeLocalProvider,
            areaRecoverySchemeProvider,
            sectionRecoverySchemeProvider,
            typeRecoverySchemeProvider,
            productInstanceRecoverySchemeProvider
        );

    Provider<RecoveryImpl> recoveryImplProvider =
        ScopedProvider.create(RecoveryImpl_Factory.create(
            recoveryImplMembersInjector
        ));

    // The scoped RecoveryManager built from RecoveryImpl is injected only into LoadActivity here.
    Provider<RecoveryManager> provideRecoveryManagerProvider =
        ScopedProvider.create(AndroidBaseModule_ProvidesRecoveryManagerFactory.create(
            builder.androidBaseModule, recoveryImplProvider));

    // LoadActivity combines upgrade, recovery, preload, authorizer, type store and key-value
    // storage. Recovery and upgrade managers are built just above for this reason.
    this.loadActivityMembersInjector =
        LoadActivity_MembersInjector.create(
            welmetroActivityMembersInjector,
            logProvider,
            provideUpgradeManProvider,
            authorizerProvider,
            provideRecoveryManagerProvider,
            preloadAggregatorProvider,
            dbExecutorProvider,
            genSchedulerProvider,
            typeLocalProvider,
            keyValueStorageProvider
        );

    // TypeList receives the product-instance conductor, the type and product-instance stores, the
    // db scheduler and the general executor.
    this.typeListMembersInjector =
        TypeList_MembersInjector.create(
            welmetroActivityMembersInjector,
            productInstConductorProvider,
            typeLocalProvider,
            productInstLocalProvider,
            provideDbSchedulerProvider,
            genExecutorProvider
        );

    // LevelBottlesActivity receives the product-instance conductor and store, key-value storage
    // and the db scheduler.
    this.levelBottlesActivityMembersInjector =
        LevelBottlesActivity_MembersInjector.create(
            welmetroActivityMembersInjector,
            productInstConductorProvider,
            productInstLocalProvider,
            keyValueStorageProvider,
            provideDbSchedulerProvider
        );

    // Starts from no supertype injector: ParHolder gets exactly these thirteen providers, the same
    // set FinalParHolder_Factory receives.
    this.parHolderMembersInjector =
        ParHolder_MembersInjector.create(
            logProvider,
            contextProvider,
            okHttpClientProvider,
            authorizerProvider,
            estabConductorProvider,
            areaConductorProvider,
            sectionConductorProvider,
            productInstConductorProvider,
            areaLocalProvider,
            sectionLocalProvider,
            productInstLocalProvider,
            dbExecutorProvider,
            genExecutorProvider
        );

    // The no-op supertype step means only the logger and the AndroidImageManager are injected. The
    // image manager comes from the concrete provider, not from imageManProvider.
    this.networkDiskImageViewMembersInjector =
        NetworkDiskImageView_MembersInjector.create(
            MembersInjectors.noOp(),
            logProvider,
            androidImageManagerProvider
        );

    // The PUT and POST type URLs are consumed only by TypeCreate.
    Provider<String> providePUT_TYPEProvider =
        ScopedProvider.create(UrlProviderModule_ProvidePUT_TYPEFactory.create(
            builder.urlProviderModule));

    Provider<String> providePOST_NEW_TYPEProvider =
        ScopedProvider.create(UrlProviderModule_ProvidePOST_NEW_TYPEFactory.create(
            builder.urlProviderModule));

    // A fresh Conductor3Step injector for the type entity, with the same five inputs as the type
    // contracts. TypeCreate chains onto it to get the Conductor3Step fields.
    MembersInjector<Conductor3Step<OffType, OffEstab, OffType>> typeConductor3StepMembersInjector =
        Conductor3Step_MembersInjector.create(
            logProvider,
            typeLocalProvider,
            offTypeRemoteProvider,
            dbExecutorProvider,
            netExecutorProvider);

    // After the Conductor3Step fields, TypeCreate gets eleven more providers, among them the type
    // and product-instance stores, the network layer and the two type URLs.
    this.typeCreateMembersInjector =
        TypeCreate_MembersInjector.create(
            typeConductor3StepMembersInjector,
            logProvider,
            crossRefProvider,
            networkLayerProvider,
            typeLocalProvider,
            productInstLocalProvider,
            gsonProvider,
            authorizerProvider,
            okHttpClientProvider,
            netConnectionListenerProvider,
            providePUT_TYPEProvider,
            providePOST_NEW_TYPEProvider
        );

      // CapacityFilterActivity is not chained to the WelmetroActivity injector. Its supertype
      // step is a no-op, so only the key-value store is injected.
      this.capacityFilterActivityMembersInjector = CapacityFilterActivity_MembersInjector.create(
          MembersInjectors.noOp(),
          keyValueStorageProvider
      );

      // Takes no supertype injector argument. RunReportBaseAnim gets the Context, RunReport,
      // connection listener, both schedulers and the net executor.
      this.runReportBaseAnimMembersInjector = RunReportBaseAnim_MembersInjector.create(
          contextProvider,
          runReportProvider,
          netConnectionListenerProvider,
          genSchedulerProvider,
          netSchedulerProvider,
          netExecutorProvider
      );
  }

  /**
   * Every getter below returns provider.get(). For the ScopedProvider-backed fields this gives the
   * same instance on every call, created on the first call.
   */
  @Override
  public SimpleKeyValueStorage getKeyValueStorage() {
    return keyValueStorageProvider.get();
  }

  @Override
  public EstabConductor getEstabConductor() {
    return estabConductorProvider.get();
  }

  @Override
  public AreaConductor getAreaConductor() {
    return areaConductorProvider.get();
  }

  @Override
  public LocalProvider<OffArea, OffEstab> getOffAreaLocalProvider() {
    return areaLocalProvider.get();
  }

  @Override
  public SectionConductor getSectionConductor() {
    return sectionConductorProvider.get();
  }

  @Override
  public LocalProvider<OffSection, OffArea> getSectionLocalProvider() {
    return sectionLocalProvider.get();
  }

  @Override
  public ProductInstConductor getProductInstConductor() {
    return productInstConductorProvider.get();
  }

  @Override
  public LocalProvider<OffProductInst, OffSection> getOffProductInstLocalProvider() {
    return productInstLocalProvider.get();
  }

  @Override
  public LocalProvider<OffEstab, NoParent> getEstabLocalProvider() {
    return estabLocalProvider.get();
  }

  @Override
  public LocalProvider<OffType, OffEstab> getOffTypeLocalProvider() {
    return typeLocalProvider.get();
  }

  @Override
  public TypeConductor getTypeConductor() {
    return typeConductorProvider.get();
  }

  @Override
  public ParIdCrossRef getCrossRef() {
    return crossRefProvider.get();
  }

  /**
   * The provider yields a Long that is unboxed to long here. A null from the executor module would
   * throw NullPointerException at this line.
   */
  @Override
  public long getDbServiceId() {
    return dbIdProvider.get();
  }

  @Override
  public ExecutorService getDbService() {
    return dbExecutorProvider.get();
  }

  /**
   * Unboxes the scoped net id the same way getDbServiceId does.
   */
  @Override
  public long getNetServiceId() {
    return netIdProvider.get();
  }

  @Override
  public ExecutorService getNetService() {
    return netExecutorProvider.get();
  }

  /**
   * Reads finalParHolderProvider, which this component does not wrap in ScopedProvider.
   */
  @Override
  public FinalParHolder getHolderInstance() {
    return finalParHolderProvider.get();
  }

  @Override
  public Authorizer getAuthorizer() {
    return authorizerProvider.get();
  }

  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }

  @Override
  public OkHttpClient getHttpClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public ImageMan getImageMan() {
    return imageManProvider.get();
  }

  @Override
  public Log getLogger() {
    return logProvider.get();
  }

  /**
   * Each inject call runs the matching members injector on the given object. Calling it twice
   * re-assigns the fields; scoped providers hand back the same instances the second time.
   */
  @Override
  public void inject(WelmetroActivity welmetroActivity) {
    welmetroActivityMembersInjector.injectMembers(welmetroActivity);
  }

  @Override
  public void inject(OnboardingActivity onboardingActivity) {
    onboardingActivityMembersInjector.injectMembers(onboardingActivity);
  }

  @Override
  public void inject(RunReportActivity runReportActivity) {
    runReportActivityMembersInjector.injectMembers(runReportActivity);
  }

  @Override
  public void inject(LoginRecoveryActivity loginRecoveryActivity) {
    loginRecoveryActivityMembersInjector.injectMembers(loginRecoveryActivity);
  }

  @Override
  public void inject(ForgotPasswordActivity forgotPasswordActivity) {
    forgotPasswordActivityMembersInjector.injectMembers(forgotPasswordActivity);
  }

  @Override
  public void inject(LogoutActivity logoutActivity) {
    logoutActivityMembersInjector.injectMembers(logoutActivity);
  }

  @Override
  public void inject(CreateType10Summary createType10Summary) {
    createType10SummaryMembersInjector.injectMembers(createType10Summary);
  }

  @Override
  public void inject(BaseCreateTypeActivity baseCreateTypeActivity) {
    baseCreateTypeActivityMembersInjector.injectMembers(baseCreateTypeActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(AreasOfEstablishment areasOfEstablishment) {
    areasOfEstablishmentMembersInjector.injectMembers(areasOfEstablishment);
  }

  @Override
  public void inject(EstabLoaderActivity estabLoaderActivity) {
    estabLoaderActivityMembersInjector.injectMembers(estabLoaderActivity);
  }

  @Override
  public void inject(SectionsOfArea sectionsOfArea) {
    sectionsOfAreaMembersInjector.injectMembers(sectionsOfArea);
  }

  @Override
  public void inject(ProductInstOfSection productInstOfSection) {
    productInstOfSectionMembersInjector.injectMembers(productInstOfSection);
  }

  @Override
  public void inject(LoadActivity loadActivity) {
    loadActivityMembersInjector.injectMembers(loadActivity);
  }

  @Override
  public void inject(TypeList typeList) {
    typeListMembersInjector.injectMembers(typeList);
  }

  @Override
  public void inject(LevelBottlesActivity levelBottlesActivity) {
    levelBottlesActivityMembersInjector.injectMembers(levelBottlesActivity);
  }

  /**
   * ParHolder's injector has no supertype chain, so only its own thirteen fields are set.
   */
  @Override
  public void inject(ParHolder parHolder) {
    parHolderMembersInjector.injectMembers(parHolder);
  }

  @Override
  public void inject(NetworkDiskImageView networkDiskImageView) {
    networkDiskImageViewMembersInjector.injectMembers(networkDiskImageView);
  }

  @Override
  public void inject(TypeCreate typeCreate) {
    typeCreateMembersInjector.injectMembers(typeCreate);
  }

  @Override
  public void inject(CapacityFilterActivity capacityFilterActivity) {
      capacityFilterActivityMembersInjector.injectMembers(capacityFilterActivity);
  }

  @Override
  public void inject(RunReportBaseAnim runReportBaseAnim) {
    runReportBaseAnimMembersInjector.injectMembers(runReportBaseAnim);
  }

  /**
   * Holds the eight modules the graph reads. The fields are public, so callers can assign them
   * directly and bypass the setters' null checks. build still rejects a missing required module
   * and fills in the optional ones.
   */
  public static final class Builder {
    public JavaCoreExecutorModule javaCoreExecutorModule;
    public UrlProviderModule urlProviderModule;
    public JavaNetModule javaNetModule;
    public EstabRemoteProviderModule estabRemoteProviderModule;
    public AndroidBaseModule androidBaseModule;
    public AndroidLockModule androidLockModule;
    public AndroidPrivateDbModule androidPrivateDbModule;
    public AndroidLogoutModule androidLogoutModule;

    public Builder() {
    }

    /**
     * Returns the component only when the four modules that need caller data are present. The
     * other four are created with their no-argument constructors if unset.
     */
    public AndroidCoreComponent build() {
      // The executor module is optional; when unset, a default JavaCoreExecutorModule is created.
      if (javaCoreExecutorModule == null) {
        this.javaCoreExecutorModule = new JavaCoreExecutorModule();
      }
      // Required: throws IllegalStateException naming the missing module. No default exists
      // because the URL strings come from this module's instance.
      if (urlProviderModule == null) {
        throw new IllegalStateException("urlProviderModule must be set");
      }
      if (javaNetModule == null) {
        this.javaNetModule = new JavaNetModule();
      }
      if (estabRemoteProviderModule == null) {
        this.estabRemoteProviderModule = new EstabRemoteProviderModule();
      }
      // Required, as it supplies the Context, storage name, log tag and timeout. A build without
      // it fails here with IllegalStateException.
      if (androidBaseModule == null) {
        throw new IllegalStateException("androidBaseModule must be set");
      }
      if (androidLockModule == null) {
        this.androidLockModule = new AndroidLockModule();
      }
      // Required; it opens the database and provides the key-value store and the entity stores.
      if (androidPrivateDbModule == null) {
        throw new IllegalStateException("androidPrivateDbModule must be set");
      }
      // Required; it supplies the logout request and the CrossRefProvider.
      if (androidLogoutModule == null) {
        throw new IllegalStateException("androidLogoutModule must be set");
      }
      // Passes this builder to the constructor, which reads the modules once during initialize.
      return new DaggerAndroidCoreComponent(this);
    }

    /**
     * Each setter rejects null with a NullPointerException whose message is the module's name, and
     * returns the builder for chaining. A later call replaces an earlier one.
     */
    public Builder javaCoreExecutorModule(JavaCoreExecutorModule javaCoreExecutorModule) {
      this.javaCoreExecutorModule = Objects.requireNonNull(javaCoreExecutorModule, "javaCoreExecutorModule");
      return this;
    }

    public Builder urlProviderModule(UrlProviderModule urlProviderModule) {
      this.urlProviderModule = Objects.requireNonNull(urlProviderModule, "urlProviderModule");
      return this;
    }

    public Builder javaNetModule(JavaNetModule javaNetModule) {
      this.javaNetModule = Objects.requireNonNull(javaNetModule, "javaNetModule");
      return this;
    }

    public Builder estabRemoteProviderModule(EstabRemoteProviderModule estabRemoteProviderModule) {
      this.estabRemoteProviderModule = Objects.requireNonNull(estabRemoteProviderModule, "estabRemoteProviderModule");
      return this;
    }

    public Builder androidBaseModule(AndroidBaseModule androidBaseModule) {
      this.androidBaseModule = Objects.requireNonNull(androidBaseModule, "androidBaseModule");
      return this;
    }

    public Builder androidLockModule(AndroidLockModule androidLockModule) {
      this.androidLockModule = Objects.requireNonNull(androidLockModule, "androidLockModule");
      return this;
    }

    public Builder androidPrivateDbModule(AndroidPrivateDbModule androidPrivateDbModule) {
      this.androidPrivateDbModule = Objects.requireNonNull(androidPrivateDbModule, "androidPrivateDbModule");
      return this;
    }

    public Builder androidLogoutModule(AndroidLogoutModule androidLogoutModule) {
      this.androidLogoutModule = Objects.requireNonNull(androidLogoutModule, "androidLogoutModule");
      return this;
    }
  }
}
