/*
 * Copies nine providers into a ParObjectRecoveryScheme's public fields: six are resolved at
 * injection time and the three conductor providers are stored as they are. A scheme's runRecovery,
 * recover methods and mod count reset all read these fields, so injection must finish before any
 * of them runs. The class is generic in the item and parent types, so one injector serves one
 * pair, and its local provider and conductor providers must match that same pair.
 */
package com.android.partender.core.recovery.schemes;

import com.welmetro.core.log.Log;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.impl.conductor.contracts.ConductorCreate;
import com.welmetro.impl.conductor.contracts.ConductorDelete;
import com.welmetro.impl.conductor.contracts.ConductorUpdate;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Fills the fields every ParObjectRecoveryScheme subclass shares.
 */
public final class ParObjectRecoveryScheme_MembersInjector<T extends ParObject, P extends ParObject> implements MembersInjector<ParObjectRecoveryScheme<T, P>> {
  public final Provider<Log> logProvider;
  public final Provider<ParIdCrossRef> parIdCrossRefProvider;
  /**
   * Its get result becomes the scheme's mLocalProvider, which LocalUpdateTask casts to
   * AndroidLocalParObjectProvider, so the object returned must be of that class or the mod count
   * reset throws.
   */
  public final Provider<LocalProvider<T, P>> mLocalProvider;
  public final Provider<ConductorCreate<T, P>> mCreateProvider;
  public final Provider<ConductorDelete<T, P>> mDeleteProvider;
  public final Provider<ConductorUpdate<T, P>> mUpdateProvider;
  public final Provider<ExecutorService> dbExecutorProvider;
  public final Provider<ExecutorService> genExecutorProvider;
  public final Provider<ExecutorService> netExecutorProvider;

  /**
   * The three executor providers are positional and share one type, so swapping two still
   * compiles. For example, swapping the first and third would send runRecovery's decision work to
   * the executor meant for database writes.
   */
  public ParObjectRecoveryScheme_MembersInjector(
      Provider<Log> logProvider, 
      Provider<ParIdCrossRef> parIdCrossRefProvider, 
      Provider<LocalProvider<T, P>> mLocalProvider, 
      Provider<ConductorCreate<T, P>> mCreateProvider, 
      Provider<ConductorDelete<T, P>> mDeleteProvider, 
      Provider<ConductorUpdate<T, P>> mUpdateProvider, 
      Provider<ExecutorService> dbExecutorProvider, 
      Provider<ExecutorService> genExecutorProvider, 
      Provider<ExecutorService> netExecutorProvider) {  
    this.logProvider = logProvider;
    this.parIdCrossRefProvider = parIdCrossRefProvider;
    this.mLocalProvider = mLocalProvider;
    this.mCreateProvider = mCreateProvider;
    this.mDeleteProvider = mDeleteProvider;
    this.mUpdateProvider = mUpdateProvider;
    this.dbExecutorProvider = dbExecutorProvider;
    this.genExecutorProvider = genExecutorProvider;
    this.netExecutorProvider = netExecutorProvider;
  }

  @Override
  public void injectMembers(ParObjectRecoveryScheme<T, P> instance) {
    // Rejects a null instance before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Log, cross reference, local provider and the three executors are resolved once and kept.
    instance.log = logProvider.get();
    // The object returned here is shared by every task the scheme submits. Those tasks read it on
    // the network executor and delete from it in onRecoveryError.
    instance.parIdCrossRef = parIdCrossRefProvider.get();
    instance.mLocalProvider = mLocalProvider.get();
    // Conductor providers are stored unresolved so each recovery call builds a new conductor.
    instance.mCreateProvider = mCreateProvider;
    instance.mDeleteProvider = mDeleteProvider;
    instance.mUpdateProvider = mUpdateProvider;
    // These three providers must be bound to the named executors the scheme fields ask for; the
    // types alone do not tell them apart.
    instance.dbExecutor = dbExecutorProvider.get();
    instance.genExecutor = genExecutorProvider.get();
    instance.netExecutor = netExecutorProvider.get();
  }

  /**
   * The type parameters are inferred from the arguments. The result is typed for the base class,
   * so it injects only the inherited fields of any subclass.
   */
  public static <T extends ParObject, P extends ParObject> MembersInjector<ParObjectRecoveryScheme<T, P>> create(
      Provider<Log> logProvider, 
      Provider<ParIdCrossRef> parIdCrossRefProvider, 
      Provider<LocalProvider<T, P>> mLocalProvider, 
      Provider<ConductorCreate<T, P>> mCreateProvider, 
      Provider<ConductorDelete<T, P>> mDeleteProvider, 
      Provider<ConductorUpdate<T, P>> mUpdateProvider, 
      Provider<ExecutorService> dbExecutorProvider, 
      Provider<ExecutorService> genExecutorProvider, 
      Provider<ExecutorService> netExecutorProvider) {  
    // Returns a new injector on each call, with the arguments in constructor order.
    return new ParObjectRecoveryScheme_MembersInjector<T, P>(logProvider, parIdCrossRefProvider, mLocalProvider, mCreateProvider, mDeleteProvider, mUpdateProvider, dbExecutorProvider, genExecutorProvider, netExecutorProvider);
  }
}
