/*
 * Builds ProductMan instances: get constructs a new object, then runs the members injector so its
 * fields are set before it is returned.
 */
package com.android.partender.managers;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ProductMan_Factory implements Factory<ProductMan> {
  public final MembersInjector<ProductMan> membersInjector;

  public ProductMan_Factory(MembersInjector<ProductMan> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ProductMan get() {
    ProductMan instance = new ProductMan();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProductMan> create(MembersInjector<ProductMan> membersInjector) {
    return new ProductMan_Factory(membersInjector);
  }
}
