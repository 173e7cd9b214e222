/*
 * Keeps one provider for each injected EstabLoaderActivity field plus the injector for
 * WelmetroActivity. injectMembers rejects null, runs the parent injector, then assigns each field
 * from its provider's get() in declaration order. Adding or removing an @Inject field in the
 * activity needs a matching change here in four places: the provider field, the constructor
 * parameter, the create parameter and the assignment. The parameter order in create and in the
 * constructor must stay the same.
 */
package com.android.partender.ui.bar;

import com.android.partender.core.net.PreloadAggregator;
import com.android.partender.ui.base.WelmetroActivity;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.models.net.ContainerTypes;
import com.welmetro.core.models.net.ProductType;
import com.welmetro.core.models.offline.NoParent;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.provider.CrossRefProvider;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.core.provider.SimpleProvider;
import com.welmetro.impl.conductor.conductors.AreaConductor;
import com.welmetro.impl.conductor.conductors.EstabConductor;
import com.welmetro.impl.conductor.conductors.ProductInstConductor;
import com.welmetro.impl.conductor.conductors.SectionConductor;
import com.welmetro.impl.conductor.conductors.TypeConductor;
import com.welmetro.net.NetConnectionListener;
import java.util.concurrent.ExecutorService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for EstabLoaderActivity: the parent's fields first, then its own.
 */
public final class EstabLoaderActivity_MembersInjector implements MembersInjector<EstabLoaderActivity> {
  /**
   * Fills the fields that WelmetroActivity declares, before this class fills its own.
   */
  public final MembersInjector<WelmetroActivity> parentInjector;

  /**
   * Each provider field below is stored at construction and only asked for a value during
   * injectMembers.
   */
  public final Provider<Authorizer> mAuthorizerProvider;

  public final Provider<CrossRefProvider> mCrossRefProviderProvider;

  /**
   * The LocalProvider providers are typed by both the child and the parent model, matching the
   * activity's generic fields exactly, so one provider cannot stand in for another.
   */
  public final Provider<LocalProvider<OffEstab, NoParent>> mEstabLocalProviderProvider;

  public final Provider<LocalProvider<OffArea, OffEstab>> mAreaLocalProviderProvider;

  public final Provider<LocalProvider<OffSection, OffArea>> mSectionLocalProviderProvider;

  public final Provider<LocalProvider<OffProductInst, OffSection>> mProductInstLocalProviderProvider;

  public final Provider<LocalProvider<OffType, OffEstab>> mTypeLocalProviderProvider;

  public final Provider<NetConnectionListener> mNetConnectionListenerProvider;

  public final Provider<EstabConductor> mEstabConductorProvider;

  public final Provider<AreaConductor> mAreaConductorProvider;

  public final Provider<SectionConductor> mSectionConductorProvider;

  public final Provider<ProductInstConductor> mProductInstConductorProvider;

  public final Provider<TypeConductor> mTypeConductorProvider;

  public final Provider<PreloadAggregator> mPreloadAggregatorProvider;

  public final Provider<SimpleKeyValueStorage> mKeyValueStorageProvider;

  /**
   * Carries no qualifier here; whoever calls create must pass the provider for the
   * NET_EXECUTOR-named executor that the activity's field asks for.
   */
  public final Provider<ExecutorService> mNetExecutorProvider;

  public final Provider<SimpleProvider<ProductType.ProductTypes>> mProductTypesProviderProvider;

  public final Provider<SimpleProvider<ContainerTypes>> mContainerTypesProviderProvider;

  /**
   * Only stores the providers; no get() is called until injectMembers runs.
   */
  public EstabLoaderActivity_MembersInjector(
      MembersInjector<WelmetroActivity> parentInjector,
      Provider<Authorizer> mAuthorizerProvider,
      Provider<CrossRefProvider> mCrossRefProviderProvider,
      Provider<LocalProvider<OffEstab, NoParent>> mEstabLocalProviderProvider,
      Provider<LocalProvider<OffArea, OffEstab>> mAreaLocalProviderProvider,
      Provider<LocalProvider<OffSection, OffArea>> mSectionLocalProviderProvider,
      Provider<LocalProvider<OffProductInst, OffSection>> mProductInstLocalProviderProvider,
      Provider<LocalProvider<OffType, OffEstab>> mTypeLocalProviderProvider,
      Provider<NetConnectionListener> mNetConnectionListenerProvider,
      Provider<EstabConductor> mEstabConductorProvider,
      Provider<AreaConductor> mAreaConductorProvider,
      Provider<SectionConductor> mSectionConductorProvider,
      Provider<ProductInstConductor> mProductInstConductorProvider,
      Provider<TypeConductor> mTypeConductorProvider,
      Provider<PreloadAggregator> mPreloadAggregatorProvider,
      Provider<SimpleKeyValueStorage> mKeyValueStorageProvider,
      Provider<ExecutorService> mNetExecutorProvider,
      Provider<SimpleProvider<ProductType.ProductTypes>> mProductTypesProviderProvider,
      Provider<SimpleProvider<ContainerTypes>> mContainerTypesProviderProvider) {
    this.parentInjector = parentInjector;
    this.mAuthorizerProvider = mAuthorizerProvider;
    this.mCrossRefProviderProvider = mCrossRefProviderProvider;
    this.mEstabLocalProviderProvider = mEstabLocalProviderProvider;
    this.mAreaLocalProviderProvider = mAreaLocalProviderProvider;
    this.mSectionLocalProviderProvider = mSectionLocalProviderProvider;
    this.mProductInstLocalProviderProvider = mProductInstLocalProviderProvider;
    this.mTypeLocalProviderProvider = mTypeLocalProviderProvider;
    this.mNetConnectionListenerProvider = mNetConnectionListenerProvider;
    this.mEstabConductorProvider = mEstabConductorProvider;
    this.mAreaConductorProvider = mAreaConductorProvider;
    this.mSectionConductorProvider = mSectionConductorProvider;
    this.mProductInstConductorProvider = mProductInstConductorProvider;
    this.mTypeConductorProvider = mTypeConductorProvider;
    this.mPreloadAggregatorProvider = mPreloadAggregatorProvider;
    this.mKeyValueStorageProvider = mKeyValueStorageProvider;
    this.mNetExecutorProvider = mNetExecutorProvider;
    this.mProductTypesProviderProvider = mProductTypesProviderProvider;
    this.mContainerTypesProviderProvider = mContainerTypesProviderProvider;
  }

  /**
   * Forwards every argument to the constructor in the same order.
   */
  public static MembersInjector<EstabLoaderActivity> create(
      MembersInjector<WelmetroActivity> parentInjector,
      Provider<Authorizer> mAuthorizerProvider,
      Provider<CrossRefProvider> mCrossRefProviderProvider,
      Provider<LocalProvider<OffEstab, NoParent>> mEstabLocalProviderProvider,
      Provider<LocalProvider<OffArea, OffEstab>> mAreaLocalProviderProvider,
      Provider<LocalProvider<OffSection, OffArea>> mSectionLocalProviderProvider,
      Provider<LocalProvider<OffProductInst, OffSection>> mProductInstLocalProviderProvider,
      Provider<LocalProvider<OffType, OffEstab>> mTypeLocalProviderProvider,
      Provider<NetConnectionListener> mNetConnectionListenerProvider,
      Provider<EstabConductor> mEstabConductorProvider,
      Provider<AreaConductor> mAreaConductorProvider,
      Provider<SectionConductor> mSectionConductorProvider,
      Provider<ProductInstConductor> mProductInstConductorProvider,
      Provider<TypeConductor> mTypeConductorProvider,
      Provider<PreloadAggregator> mPreloadAggregatorProvider,
      Provider<SimpleKeyValueStorage> mKeyValueStorageProvider,
      Provider<ExecutorService> mNetExecutorProvider,
      Provider<SimpleProvider<ProductType.ProductTypes>> mProductTypesProviderProvider,
      Provider<SimpleProvider<ContainerTypes>> mContainerTypesProviderProvider) {
    return new EstabLoaderActivity_MembersInjector(
        parentInjector,
        mAuthorizerProvider,
        mCrossRefProviderProvider,
        mEstabLocalProviderProvider,
        mAreaLocalProviderProvider,
        mSectionLocalProviderProvider,
        mProductInstLocalProviderProvider,
        mTypeLocalProviderProvider,
        mNetConnectionListenerProvider,
        mEstabConductorProvider,
        mAreaConductorProvider,
        mSectionConductorProvider,
        mProductInstConductorProvider,
        mTypeConductorProvider,
        mPreloadAggregatorProvider,
        mKeyValueStorageProvider,
        mNetExecutorProvider,
        mProductTypesProviderProvider,
        mContainerTypesProviderProvider);
  }

  @Override
  public void injectMembers(EstabLoaderActivity instance) {
    // The check runs before the parent injector, so a null instance causes no provider to be
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's fields are filled first; if that step throws, none of this class's fields are
    // set.
    parentInjector.injectMembers(instance);
    // Each get() is called once for each injection; whether it returns a new object or a shared
    // one depends on the provider's scope.
    instance.mAuthorizer = mAuthorizerProvider.get();
    instance.mCrossRefProvider = mCrossRefProviderProvider.get();
    instance.mEstabLocalProvider = mEstabLocalProviderProvider.get();
    instance.mAreaLocalProvider = mAreaLocalProviderProvider.get();
    instance.mSectionLocalProvider = mSectionLocalProviderProvider.get();
    instance.mProductInstLocalProvider = mProductInstLocalProviderProvider.get();
    instance.mTypeLocalProvider = mTypeLocalProviderProvider.get();
    instance.mNetConnectionListener = mNetConnectionListenerProvider.get();
    instance.mEstabConductor = mEstabConductorProvider.get();
    instance.mAreaConductor = mAreaConductorProvider.get();
    instance.mSectionConductor = mSectionConductorProvider.get();
    instance.mProductInstConductor = mProductInstConductorProvider.get();
    instance.mTypeConductor = mTypeConductorProvider.get();
    // The activity uses this field right after injecting in onCreate, so it must be assigned by
    // the time injectMembers returns.
    instance.mPreloadAggregator = mPreloadAggregatorProvider.get();
    instance.mKeyValueStorage = mKeyValueStorageProvider.get();
    // Receives whatever the provider passed in for the named network executor yields.
    instance.mNetExecutor = mNetExecutorProvider.get();
    instance.mProductTypesProvider = mProductTypesProviderProvider.get();
    // The last assignment; once it runs, every @Inject field of the activity and its parent is
    // set.
    instance.mContainerTypesProvider = mContainerTypesProviderProvider.get();
  }
}
