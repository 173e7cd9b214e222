/*
 * Fills the injectable fields of a TypeRecoveryScheme from four providers: a log, a local provider
 * over OffType and OffEstab models, and two executor services. Each injectMembers call pulls a
 * fresh value from every provider, so whether instances share objects depends on the providers
 * handed to create or the constructor. The two executor providers have the same type and are told
 * apart only by position: the third feeds dbExecutor and the fourth feeds genExecutor.
 */
package com.android.partender.core.recovery.schemes;

import com.welmetro.core.log.Log;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.provider.LocalProvider;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class TypeRecoveryScheme_MembersInjector
    implements MembersInjector<TypeRecoveryScheme> {
  public final Provider<Log> logProvider;

  public final Provider<LocalProvider<OffType, OffEstab>> localProvider;

  public final Provider<ExecutorService> executorProvider;

  public final Provider<ExecutorService> backgroundExecutorProvider;

  public TypeRecoveryScheme_MembersInjector(
      Provider<Log> logProvider,
      Provider<LocalProvider<OffType, OffEstab>> localProvider,
      Provider<ExecutorService> executorProvider,
      Provider<ExecutorService> backgroundExecutorProvider) {
    this.logProvider = logProvider;
    this.localProvider = localProvider;
    this.executorProvider = executorProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  public static MembersInjector<TypeRecoveryScheme> create(
      Provider<Log> logProvider,
      Provider<LocalProvider<OffType, OffEstab>> localProvider,
      Provider<ExecutorService> executorProvider,
      Provider<ExecutorService> backgroundExecutorProvider) {
    return new TypeRecoveryScheme_MembersInjector(
        logProvider, localProvider, executorProvider, backgroundExecutorProvider);
  }

  @Override
  public void injectMembers(TypeRecoveryScheme instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.log = logProvider.get();
    instance.localProvider = localProvider.get();
    instance.dbExecutor = executorProvider.get();
    instance.genExecutor = backgroundExecutorProvider.get();
  }
}
