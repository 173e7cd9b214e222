/*
 * Each get call builds a new ProductInstanceRecoveryScheme and runs the held injector on it before
 * returning it, so no two calls share a scheme. Nothing is cached here.
 */
package com.android.partender.core.recovery.schemes;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds a product instance scheme and injects its inherited fields before returning it.
 */
public final class ProductInstanceRecoveryScheme_Factory implements Factory<ProductInstanceRecoveryScheme> {
  public final MembersInjector<ProductInstanceRecoveryScheme> productInstanceRecoveryScheme_MembersInjector;

  public ProductInstanceRecoveryScheme_Factory(MembersInjector<ProductInstanceRecoveryScheme> productInstanceRecoveryScheme_MembersInjector) {
    this.productInstanceRecoveryScheme_MembersInjector = productInstanceRecoveryScheme_MembersInjector;
  }

  @Override
  public ProductInstanceRecoveryScheme get() {
    ProductInstanceRecoveryScheme instance = new ProductInstanceRecoveryScheme();
    // Skipping this leaves the inherited providers and executors null.
    productInstanceRecoveryScheme_MembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Wraps the given injector in a new factory; a null injector is accepted here but makes every
   * get throw a NullPointerException.
   */
  public static Factory<ProductInstanceRecoveryScheme> create(MembersInjector<ProductInstanceRecoveryScheme> productInstanceRecoveryScheme_MembersInjector) {
    return new ProductInstanceRecoveryScheme_Factory(productInstanceRecoveryScheme_MembersInjector);
  }
}
