/*
 * Fills the injected fields of an EstabConductor. injectMembers first hands the instance to the
 * injector for the ConductorImpl<OffEstab, NoParent> supertype and then stores the read-worker
 * provider in mReadProvider. It stores the provider itself rather than a worker, so the conductor
 * can call get on it once per read.
 */
package com.welmetro.impl.conductor.conductors;

import com.welmetro.core.models.offline.NoParent;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.impl.conductor.ConductorImpl;
import com.welmetro.impl.conductor.contracts.EstabConductorRead;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EstabConductor_MembersInjector implements MembersInjector<EstabConductor> {
  public final MembersInjector<ConductorImpl<OffEstab, NoParent>> supertypeInjector;
  public final Provider<EstabConductorRead> mReadProvider;

  public EstabConductor_MembersInjector(
      MembersInjector<ConductorImpl<OffEstab, NoParent>> supertypeInjector,
      Provider<EstabConductorRead> mReadProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mReadProvider = mReadProvider;
  }

  @Override
  public void injectMembers(EstabConductor instance) {
    // A null instance fails at once with NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled first, so the ConductorImpl state is in place before the
    // subclass field is set.
    supertypeInjector.injectMembers(instance);
    instance.mReadProvider = mReadProvider;
  }

  public static MembersInjector<EstabConductor> create(
      MembersInjector<ConductorImpl<OffEstab, NoParent>> supertypeInjector,
      Provider<EstabConductorRead> mReadProvider) {
    return new EstabConductor_MembersInjector(supertypeInjector, mReadProvider);
  }
}
