/*
 * Dagger members injector that fills the nine injected fields of an already constructed
 * PreloadAggregator. The constructor and create hold one Provider per field, and injectMembers
 * reads every provider once per call and writes the result into the instance. The Context is not
 * handled here; PreloadAggregator_Factory passes it to the constructor before calling this
 * injector. Every dependency that PreloadAggregator's preload stages read, such as the conductors
 * and the key-value storage, comes from here.
 */
package com.android.partender.core.net;

import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.models.net.ContainerTypes;
import com.welmetro.core.models.net.ProductType;
import com.welmetro.core.provider.SimpleProvider;
import com.welmetro.impl.conductor.conductors.AreaConductor;
import com.welmetro.impl.conductor.conductors.EstabConductor;
import com.welmetro.impl.conductor.conductors.ProductInstConductor;
import com.welmetro.impl.conductor.conductors.SectionConductor;
import com.welmetro.impl.conductor.conductors.TypeConductor;
import com.welmetro.net.NetConnectionListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreloadAggregator_MembersInjector
    implements MembersInjector<PreloadAggregator> {
  /**
   * Each provider has its own declared type, including the two SimpleProvider ones with different
   * type arguments, so passing the arguments in the wrong order does not compile.
   */
  public final Provider<NetConnectionListener> netConnectionListenerProvider;
  public final Provider<EstabConductor> estabConductorProvider;
  public final Provider<AreaConductor> areaConductorProvider;
  public final Provider<SectionConductor> sectionConductorProvider;
  public final Provider<ProductInstConductor> productInstConductorProvider;
  public final Provider<TypeConductor> typeConductorProvider;
  public final Provider<SimpleKeyValueStorage> keyValueStorageProvider;
  public final Provider<SimpleProvider<ProductType.ProductTypes>> productTypesProvider;
  public final Provider<SimpleProvider<ContainerTypes>> containerTypesProvider;

  public PreloadAggregator_MembersInjector(
      Provider<NetConnectionListener> netConnectionListenerProvider,
      Provider<EstabConductor> estabConductorProvider,
      Provider<AreaConductor> areaConductorProvider,
      Provider<SectionConductor> sectionConductorProvider,
      Provider<ProductInstConductor> productInstConductorProvider,
      Provider<TypeConductor> typeConductorProvider,
      Provider<SimpleKeyValueStorage> keyValueStorageProvider,
      Provider<SimpleProvider<ProductType.ProductTypes>> productTypesProvider,
      Provider<SimpleProvider<ContainerTypes>> containerTypesProvider) {  
    this.netConnectionListenerProvider = netConnectionListenerProvider;
    this.estabConductorProvider = estabConductorProvider;
    this.areaConductorProvider = areaConductorProvider;
    this.sectionConductorProvider = sectionConductorProvider;
    this.productInstConductorProvider = productInstConductorProvider;
    this.typeConductorProvider = typeConductorProvider;
    this.keyValueStorageProvider = keyValueStorageProvider;
    this.productTypesProvider = productTypesProvider;
    this.containerTypesProvider = containerTypesProvider;
  }

  @Override
  public void injectMembers(PreloadAggregator instance) {
    // A null instance fails at once with a message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in the order of the providers; nothing in PreloadAggregator reads them
    // before startPreload, so the order only matters if a provider's get() has side effects.
    instance.netConnectionListener = netConnectionListenerProvider.get();
    instance.estabConductor = estabConductorProvider.get();
    instance.areaConductor = areaConductorProvider.get();
    instance.sectionConductor = sectionConductorProvider.get();
    instance.productInstConductor = productInstConductorProvider.get();
    instance.typeConductor = typeConductorProvider.get();
    // The value goes into mKeyValueStorage, whose name differs from the provider's; this storage
    // holds the lookup timestamps that decide full or incremental type loads.
    instance.mKeyValueStorage = keyValueStorageProvider.get();
    // These providers yield SimpleProvider objects, not the product or container types themselves,
    // so the aggregator keeps a source it can query later rather than a loaded value.
    instance.productTypesProvider = productTypesProvider.get();
    instance.containerTypesProvider = containerTypesProvider.get();
  }

  /**
   * Same nine providers, in the same order as the constructor, wrapped as a plain MembersInjector.
   */
  public static MembersInjector<PreloadAggregator> create(
      Provider<NetConnectionListener> netConnectionListenerProvider,
      Provider<EstabConductor> estabConductorProvider,
      Provider<AreaConductor> areaConductorProvider,
      Provider<SectionConductor> sectionConductorProvider,
      Provider<ProductInstConductor> productInstConductorProvider,
      Provider<TypeConductor> typeConductorProvider,
      Provider<SimpleKeyValueStorage> keyValueStorageProvider,
      Provider<SimpleProvider<ProductType.ProductTypes>> productTypesProvider,
      Provider<SimpleProvider<ContainerTypes>> containerTypesProvider) {  
    return new PreloadAggregator_MembersInjector(
        netConnectionListenerProvider,
        estabConductorProvider,
        areaConductorProvider,
        sectionConductorProvider,
        productInstConductorProvider,
        typeConductorProvider,
        keyValueStorageProvider,
        productTypesProvider,
        containerTypesProvider);
  }
}
