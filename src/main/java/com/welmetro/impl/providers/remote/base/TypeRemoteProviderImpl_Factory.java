/*
 * Builds a new TypeRemoteProviderImpl on each get() call: it runs the no-argument constructor,
 * then the supplied members injector, which fills every injected field.
 */
package com.welmetro.impl.providers.remote.base;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TypeRemoteProviderImpl_Factory implements Factory<TypeRemoteProviderImpl> {
  public final MembersInjector<TypeRemoteProviderImpl> typeRemoteProviderImplMembersInjector;

  public TypeRemoteProviderImpl_Factory(MembersInjector<TypeRemoteProviderImpl> typeRemoteProviderImplMembersInjector) {  
    this.typeRemoteProviderImplMembersInjector = typeRemoteProviderImplMembersInjector;
  }

  @Override
  public TypeRemoteProviderImpl get() {    
    TypeRemoteProviderImpl instance = new TypeRemoteProviderImpl();
    // The fields must be filled before the instance is returned, because the provider reads its
    // URLs and collaborators from them.
    typeRemoteProviderImplMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TypeRemoteProviderImpl> create(MembersInjector<TypeRemoteProviderImpl> typeRemoteProviderImplMembersInjector) {    
    return new TypeRemoteProviderImpl_Factory(typeRemoteProviderImplMembersInjector);
  }
}
