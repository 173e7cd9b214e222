package com.android.partender.core.dagger.modules;

import com.android.partender.managers.ParLruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of {@link ParLruCache} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidBaseModule_ProvidesParLruCacheFactory implements Factory<ParLruCache> {
  /**
   * Module whose method creates a new cache each time.
   */
  public final AndroidBaseModule module;

  public AndroidBaseModule_ProvidesParLruCacheFactory(AndroidBaseModule module) {
    this.module = module;
  }

  /**
   * Each call yields a distinct cache, since the module method constructs a new one.
   */
  @Override
  public ParLruCache get() {
    return Preconditions.checkNotNull(
        module.providesParLruCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParLruCache> create(AndroidBaseModule module) {
    return new AndroidBaseModule_ProvidesParLruCacheFactory(module);
  }
}
