/*
 * Exposes a CrossRefImpl from an injected provider under the ParIdCrossRef type, so callers asking
 * for that type receive the implementation object unchanged. Each get() asks the provider again,
 * and the module is null-checked but not otherwise read.
 */
package com.android.partender.core.dagger.modules;

import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.impl.db.CrossRefImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AndroidCrossRefModule_ProvidesCrossRefFactory implements Factory<ParIdCrossRef> {
  public final AndroidCrossRefModule module;

  public final Provider<CrossRefImpl> crossRefProvider;

  public AndroidCrossRefModule_ProvidesCrossRefFactory(AndroidCrossRefModule module,
      Provider<CrossRefImpl> crossRefProvider) {
    this.module = module;
    this.crossRefProvider = crossRefProvider;
  }

  @Override
  public ParIdCrossRef get() {
    AndroidCrossRefModule module = this.module;
    CrossRefImpl crossRef = crossRefProvider.get();
    Objects.requireNonNull(module);
    // A null from the provider ends here with a NullPointerException carrying this message instead
    // of reaching the caller.
    Objects.requireNonNull(crossRef, "Cannot return null from a non-@Nullable @Provides method");
    return crossRef;
  }

  public static Factory<ParIdCrossRef> create(AndroidCrossRefModule module,
      Provider<CrossRefImpl> crossRefProvider) {
    return new AndroidCrossRefModule_ProvidesCrossRefFactory(module, crossRefProvider);
  }
}
