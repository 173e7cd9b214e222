/*
 * Fills the injectable fields of a SectionsOfArea. The superclass injector runs first for the
 * WelmetroContListActivity members. Then the log, the section conductor and the section local
 * provider are pulled from their providers and assigned. The constructor only stores the four
 * collaborators, and nothing is fetched until injectMembers runs.
 */
package com.android.partender.ui.bar;

import com.welmetro.core.log.Log;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.impl.conductor.conductors.SectionConductor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionsOfArea_MembersInjector implements MembersInjector<SectionsOfArea> {
  public final MembersInjector<WelmetroContListActivity<OffSection, OffArea>> superInjector;

  public final Provider<Log> mLogProvider;

  public final Provider<SectionConductor> mSectionConductorProvider;

  public final Provider<LocalProvider<OffSection, OffArea>> mSectionLocalProviderProvider;

  public SectionsOfArea_MembersInjector(
      MembersInjector<WelmetroContListActivity<OffSection, OffArea>> superInjector,
      Provider<Log> mLogProvider,
      Provider<SectionConductor> mSectionConductorProvider,
      Provider<LocalProvider<OffSection, OffArea>> mSectionLocalProviderProvider) {
    this.superInjector = superInjector;
    this.mLogProvider = mLogProvider;
    this.mSectionConductorProvider = mSectionConductorProvider;
    this.mSectionLocalProviderProvider = mSectionLocalProviderProvider;
  }

  /**
   * Static factory equal to calling the constructor; nothing is cached, so each call returns a new
   * injector.
   */
  public static MembersInjector<SectionsOfArea> create(
      MembersInjector<WelmetroContListActivity<OffSection, OffArea>> superInjector,
      Provider<Log> mLogProvider,
      Provider<SectionConductor> mSectionConductorProvider,
      Provider<LocalProvider<OffSection, OffArea>> mSectionLocalProviderProvider) {
    return new SectionsOfArea_MembersInjector(
        superInjector, mLogProvider, mSectionConductorProvider, mSectionLocalProviderProvider);
  }

  @Override
  public void injectMembers(SectionsOfArea instance) {
    // A null instance is rejected before the superclass injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // Each provider's get() runs once per injection, so whether the field receives a shared or a
    // fresh object depends on how that provider was bound.
    instance.mLog = mLogProvider.get();
    instance.mSectionConductor = mSectionConductorProvider.get();
    instance.mSectionLocalProvider = mSectionLocalProviderProvider.get();
  }
}
