/*
 * Dagger factory for ProductInstConductor. Each get builds the conductor with its no-argument
 * constructor and then passes it to the members injector, so any field injection happens after
 * construction.
 */
package com.welmetro.impl.conductor.conductors;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductInstConductor_Factory implements Factory<ProductInstConductor> {
  public final MembersInjector<ProductInstConductor> membersInjector;

  public ProductInstConductor_Factory(
      MembersInjector<ProductInstConductor> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ProductInstConductor get() {
    ProductInstConductor conductor = new ProductInstConductor();
    // Once injection has returned, the conductor is ready to hand out.
    membersInjector.injectMembers(conductor);
    return conductor;
  }

  public static Factory<ProductInstConductor> create(
      MembersInjector<ProductInstConductor> membersInjector) {
    return new ProductInstConductor_Factory(membersInjector);
  }
}
