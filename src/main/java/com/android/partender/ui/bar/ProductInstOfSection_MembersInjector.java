/*
 * Assigns a ProductInstOfSection's log, product-instance conductor and product-instance local
 * provider from three providers held in final fields, after handing the inherited fields to a
 * second injector. The providers are fixed at construction, and each injectMembers call reads them
 * again, so one injector can serve many instances.
 */
package com.android.partender.ui.bar;

import com.welmetro.core.log.Log;
import com.android.partender.ui.recycle.viewholder.ProductInstViewHolder;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.impl.conductor.conductors.ProductInstConductor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ProductInstOfSection: fills its injected fields after the superclass
 * injector has filled the inherited ones.
 */
public final class ProductInstOfSection_MembersInjector implements MembersInjector<ProductInstOfSection> {
  /**
   * Injector for the fields declared by the WelmetroListActivity base, typed with the same item,
   * section and view-holder arguments this screen uses.
   */
  public final MembersInjector<WelmetroListActivity<OffProductInst, OffSection, ProductInstViewHolder>> superInjector;

  public final Provider<Log> mLogProvider;

  public final Provider<ProductInstConductor> mProductInstConductorProvider;

  public final Provider<LocalProvider<OffProductInst, OffSection>> mProductInstLocalProviderProvider;

  public ProductInstOfSection_MembersInjector(
      MembersInjector<WelmetroListActivity<OffProductInst, OffSection, ProductInstViewHolder>> superInjector,
      Provider<Log> mLogProvider,
      Provider<ProductInstConductor> mProductInstConductorProvider,
      Provider<LocalProvider<OffProductInst, OffSection>> mProductInstLocalProviderProvider) {
    this.superInjector = superInjector;
    this.mLogProvider = mLogProvider;
    this.mProductInstConductorProvider = mProductInstConductorProvider;
    this.mProductInstLocalProviderProvider = mProductInstLocalProviderProvider;
  }

  /**
   * Static factory taking the same four arguments as the constructor and returning the injector
   * under its interface type.
   */
  public static MembersInjector<ProductInstOfSection> create(
      MembersInjector<WelmetroListActivity<OffProductInst, OffSection, ProductInstViewHolder>> superInjector,
      Provider<Log> mLogProvider,
      Provider<ProductInstConductor> mProductInstConductorProvider,
      Provider<LocalProvider<OffProductInst, OffSection>> mProductInstLocalProviderProvider) {
    return new ProductInstOfSection_MembersInjector(
        superInjector, mLogProvider, mProductInstConductorProvider, mProductInstLocalProviderProvider);
  }

  @Override
  public void injectMembers(ProductInstOfSection instance) {
    // Fails at once on null, before the superclass injector or any field write can reach the
    // reference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the field writes, so if it throws, none of this class's three fields are set.
    superInjector.injectMembers(instance);
    // Each injection calls get() again, and the provider decides whether the object is shared or
    // new.
    instance.mLog = mLogProvider.get();
    instance.mProductInstConductor = mProductInstConductorProvider.get();
    instance.mProductInstLocalProvider = mProductInstLocalProviderProvider.get();
  }
}
