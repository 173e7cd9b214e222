/*
 * Builds AndroidImageManager instances: each get call constructs a new object and runs the members
 * injector on it before returning it. The singleton annotation lives on the class, so sharing one
 * instance is left to whatever holds this factory.
 */
package com.android.partender.managers;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AndroidImageManager_Factory implements Factory<AndroidImageManager> {
  public final MembersInjector<AndroidImageManager> membersInjector;

  public AndroidImageManager_Factory(MembersInjector<AndroidImageManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AndroidImageManager get() {
    AndroidImageManager instance = new AndroidImageManager();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AndroidImageManager> create(
      MembersInjector<AndroidImageManager> membersInjector) {
    return new AndroidImageManager_Factory(membersInjector);
  }
}
