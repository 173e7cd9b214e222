/*
 * Fills the three worker-provider fields of a TypeConductor after delegating to the
 * ConductorImpl<OffType, OffEstab> injector. The providers are stored as providers, so
 * TypeConductor can call get on them for each readAll, readAllPrivate or readAllWithParent call
 * and receive a worker for that call. TypeConductor is abstract, so the instances passed to
 * injectMembers are concrete subclasses.
 */
package com.welmetro.impl.conductor.conductors;

import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.impl.conductor.ConductorImpl;
import com.welmetro.impl.conductor.contracts.TypeConductorReadAll;
import com.welmetro.impl.conductor.contracts.TypeConductorReadAllPrivate;
import com.welmetro.impl.conductor.contracts.TypeConductorReadAllWithParent;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TypeConductor_MembersInjector implements MembersInjector<TypeConductor> {
  public final MembersInjector<ConductorImpl<OffType, OffEstab>> supertypeInjector;
  public final Provider<TypeConductorReadAll> mReadAllProvider;
  public final Provider<TypeConductorReadAllPrivate> mReadAllPrivateProvider;
  public final Provider<TypeConductorReadAllWithParent> mReadAllWithParentProvider;

  public TypeConductor_MembersInjector(
      MembersInjector<ConductorImpl<OffType, OffEstab>> supertypeInjector,
      Provider<TypeConductorReadAll> mReadAllProvider,
      Provider<TypeConductorReadAllPrivate> mReadAllPrivateProvider,
      Provider<TypeConductorReadAllWithParent> mReadAllWithParentProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mReadAllProvider = mReadAllProvider;
    this.mReadAllPrivateProvider = mReadAllPrivateProvider;
    this.mReadAllWithParentProvider = mReadAllWithParentProvider;
  }

  @Override
  public void injectMembers(TypeConductor instance) {
    // A null instance is rejected with NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first so that the ConductorImpl fields are set before the subclass
    // fields.
    supertypeInjector.injectMembers(instance);
    instance.mReadAllProvider = mReadAllProvider;
    instance.mReadAllPrivateProvider = mReadAllPrivateProvider;
    instance.mReadAllWithParentProvider = mReadAllWithParentProvider;
  }

  // Static entry point that takes the same four dependencies, in the same order, as the
  // constructor.
  public static MembersInjector<TypeConductor> create(
      MembersInjector<ConductorImpl<OffType, OffEstab>> supertypeInjector,
      Provider<TypeConductorReadAll> mReadAllProvider,
      Provider<TypeConductorReadAllPrivate> mReadAllPrivateProvider,
      Provider<TypeConductorReadAllWithParent> mReadAllWithParentProvider) {
    return new TypeConductor_MembersInjector(
        supertypeInjector,
        mReadAllProvider,
        mReadAllPrivateProvider,
        mReadAllWithParentProvider);
  }
}
