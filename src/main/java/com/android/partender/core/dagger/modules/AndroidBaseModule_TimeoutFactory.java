package com.android.partender.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of {@link Integer} from the
 * <i>bindings</i> of an {@code @Module}.
 */
public final class AndroidBaseModule_TimeoutFactory implements Factory<Integer> {
  /**
   * Supplies the unqualified Integer binding.
   */
  public final AndroidBaseModule module;

  public AndroidBaseModule_TimeoutFactory(AndroidBaseModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The boxed constant 60 is never null, so this check cannot fail.
    return Preconditions.checkNotNull(
        module.Timeout(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(AndroidBaseModule module) {
    return new AndroidBaseModule_TimeoutFactory(module);
  }
}
