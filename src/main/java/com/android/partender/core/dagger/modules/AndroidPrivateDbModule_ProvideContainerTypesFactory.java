/*
 * Adapts the ContainerMan from its provider to the SimpleProvider<ContainerTypes> type at
 * injection sites, with no conversion or wrapping. get resolves the manager first, then
 * null-checks the module and the manager, and returns that same reference. create builds a factory
 * without resolving anything.
 */
package com.android.partender.core.dagger.modules;

import com.android.partender.managers.ContainerMan;
import com.welmetro.core.models.net.ContainerTypes;
import com.welmetro.core.provider.SimpleProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Binds SimpleProvider<ContainerTypes> to the ContainerMan instance, so container type lookups go
 * through that manager.
 */
public final class AndroidPrivateDbModule_ProvideContainerTypesFactory implements Factory<SimpleProvider<ContainerTypes>> {
  /**
   * Held only so get can null-check it; no field or method of the module is read.
   */
  public final AndroidPrivateDbModule module;

  public final Provider<ContainerMan> containerManProvider;

  public AndroidPrivateDbModule_ProvideContainerTypesFactory(AndroidPrivateDbModule module,
      Provider<ContainerMan> containerManProvider) {
    this.module = module;
    this.containerManProvider = containerManProvider;
  }

  @Override
  public SimpleProvider<ContainerTypes> get() {
    AndroidPrivateDbModule module = this.module;
    ContainerMan containerMan = containerManProvider.get();
    // Runs after containerManProvider.get(), so the manager is resolved even when the module is
    // null; only then does a missing module throw.
    Objects.requireNonNull(module);
    // A null manager fails here with this message instead of being injected.
    Objects.requireNonNull(containerMan, "Cannot return null from a non-@Nullable @Provides method");
    return containerMan;
  }

  public static Factory<SimpleProvider<ContainerTypes>> create(
      AndroidPrivateDbModule module, Provider<ContainerMan> containerManProvider) {
    return new AndroidPrivateDbModule_ProvideContainerTypesFactory(module, containerManProvider);
  }
}
