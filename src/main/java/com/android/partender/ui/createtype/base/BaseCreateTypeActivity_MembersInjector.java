/*
 * Dagger MembersInjector for BaseCreateTypeActivity. It keeps one Provider for each @Inject field,
 * plus the injector for WelmetroActivity. injectMembers first runs the superclass injection and
 * then assigns each field from its provider. create is a static factory equal to the constructor.
 * get() is called once per field on every injection, so whether screens share instances depends on
 * how each provider is scoped.
 */
package com.android.partender.ui.createtype.base;

import com.android.partender.ui.base.WelmetroActivity;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.net.ContainerTypes;
import com.welmetro.core.models.net.ProductType;
import com.welmetro.core.provider.SimpleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCreateTypeActivity_MembersInjector implements MembersInjector<BaseCreateTypeActivity> {
  public final MembersInjector<WelmetroActivity> superInjector;

  public final Provider<Log> logProvider;

  public final Provider<SimpleKeyValueStorage> keyValueStorageProvider;

  public final Provider<SimpleProvider<ProductType.ProductTypes>> productTypesProvider;

  public final Provider<SimpleProvider<ContainerTypes>> containerTypesProvider;

  public BaseCreateTypeActivity_MembersInjector(
      MembersInjector<WelmetroActivity> superInjector,
      Provider<Log> logProvider,
      Provider<SimpleKeyValueStorage> keyValueStorageProvider,
      Provider<SimpleProvider<ProductType.ProductTypes>> productTypesProvider,
      Provider<SimpleProvider<ContainerTypes>> containerTypesProvider) {
    this.superInjector = superInjector;
    this.logProvider = logProvider;
    this.keyValueStorageProvider = keyValueStorageProvider;
    this.productTypesProvider = productTypesProvider;
    this.containerTypesProvider = containerTypesProvider;
  }

  public static MembersInjector<BaseCreateTypeActivity> create(
      MembersInjector<WelmetroActivity> superInjector,
      Provider<Log> logProvider,
      Provider<SimpleKeyValueStorage> keyValueStorageProvider,
      Provider<SimpleProvider<ProductType.ProductTypes>> productTypesProvider,
      Provider<SimpleProvider<ContainerTypes>> containerTypesProvider) {
    return new BaseCreateTypeActivity_MembersInjector(superInjector, logProvider, keyValueStorageProvider, productTypesProvider, containerTypesProvider);
  }

  @Override
  public void injectMembers(final BaseCreateTypeActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Superclass fields are filled first, so the subclass fields are set on an already-injected
      // base.
      superInjector.injectMembers(instance);
      // The fields are assigned directly here, so they must stay non-private.
      instance.mLog = logProvider.get();
      instance.mSimpleKeyValueStorage = keyValueStorageProvider.get();
      instance.mProductTypeSimpleManager = productTypesProvider.get();
      instance.mContainerTypeSimpleManager = containerTypesProvider.get();
    }
  }
}
