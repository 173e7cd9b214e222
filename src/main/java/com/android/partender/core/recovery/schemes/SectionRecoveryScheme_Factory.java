/*
 * Returns a new SectionRecoveryScheme on every get call, injected by the held injector before it
 * is handed out. Nothing is cached, so each caller owns its scheme.
 */
package com.android.partender.core.recovery.schemes;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds a section scheme and injects its inherited fields.
 */
public final class SectionRecoveryScheme_Factory implements Factory<SectionRecoveryScheme> {
  public final MembersInjector<SectionRecoveryScheme> sectionRecoveryScheme_MembersInjector;

  public SectionRecoveryScheme_Factory(MembersInjector<SectionRecoveryScheme> sectionRecoveryScheme_MembersInjector) {
    this.sectionRecoveryScheme_MembersInjector = sectionRecoveryScheme_MembersInjector;
  }

  @Override
  public SectionRecoveryScheme get() {
    SectionRecoveryScheme instance = new SectionRecoveryScheme();
    // Inherited executors and providers are only set here.
    sectionRecoveryScheme_MembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Builds a new factory around the injector without checking it for null.
   */
  public static Factory<SectionRecoveryScheme> create(MembersInjector<SectionRecoveryScheme> sectionRecoveryScheme_MembersInjector) {
    return new SectionRecoveryScheme_Factory(sectionRecoveryScheme_MembersInjector);
  }
}
