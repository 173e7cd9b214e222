/*
 * Each get call builds a separate TypeRecoveryScheme and injects it before returning. Its
 * ModCountResetTask reads the scheme's dbExecutor later, so the scheme is usable only after that
 * injection.
 */
package com.android.partender.core.recovery.schemes;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds a type scheme and injects its fields.
 */
public final class TypeRecoveryScheme_Factory implements Factory<TypeRecoveryScheme> {
  public final MembersInjector<TypeRecoveryScheme> typeRecoveryScheme_MembersInjector;

  public TypeRecoveryScheme_Factory(MembersInjector<TypeRecoveryScheme> typeRecoveryScheme_MembersInjector) {
    this.typeRecoveryScheme_MembersInjector = typeRecoveryScheme_MembersInjector;
  }

  @Override
  public TypeRecoveryScheme get() {
    TypeRecoveryScheme instance = new TypeRecoveryScheme();
    // Log, local provider and executors are null until this runs.
    typeRecoveryScheme_MembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns a new factory on every call; nothing is shared between the factories.
   */
  public static Factory<TypeRecoveryScheme> create(MembersInjector<TypeRecoveryScheme> typeRecoveryScheme_MembersInjector) {
    return new TypeRecoveryScheme_Factory(typeRecoveryScheme_MembersInjector);
  }
}
