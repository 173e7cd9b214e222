/*
 * Fills the injectable fields of a LoadActivity from a set of dependency providers. The
 * constructor, reached through create, stores the parent injector and one Provider per field.
 * injectMembers then runs the parent injector on the same instance and afterwards assigns each
 * LoadActivity field from its provider's get. LoadActivity uses these fields from onCreate onward,
 * so they hold null until injectMembers has run on that instance.
 */
package com.android.partender.ui.intro;

import com.android.partender.core.net.PreloadAggregator;
import com.android.partender.ui.base.WelmetroActivity;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.core.recovery.RecoveryManager;
import com.welmetro.core.upgrade.UpgradeMan;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import rx.Scheduler;

public final class LoadActivity_MembersInjector implements MembersInjector<LoadActivity> {
  /**
   * Handles the fields LoadActivity inherits from WelmetroActivity, which this class does not
   * assign itself.
   */
  public final MembersInjector<WelmetroActivity> parentInjector;

  public final Provider<Log> mLogProvider;

  public final Provider<UpgradeMan> mUpgradeManProvider;

  public final Provider<Authorizer> mAuthorizerProvider;

  public final Provider<RecoveryManager> mRecoveryManagerProvider;

  public final Provider<PreloadAggregator> mPreloadAggregatorProvider;

  public final Provider<ExecutorService> mDbExecProvider;

  /**
   * LoadActivity qualifies mStdScheduler with the GEN_SCHEDULER name and mDbExec with DB_EXECUTOR,
   * so these two providers must be the ones bound under those names.
   */
  public final Provider<Scheduler> mStdSchedulerProvider;

  public final Provider<LocalProvider<OffType, OffEstab>> offlineProvider;

  public final Provider<SimpleKeyValueStorage> mKeyValueStorageProvider;

  public LoadActivity_MembersInjector(
      MembersInjector<WelmetroActivity> parentInjector,
      Provider<Log> mLogProvider,
      Provider<UpgradeMan> mUpgradeManProvider,
      Provider<Authorizer> mAuthorizerProvider,
      Provider<RecoveryManager> mRecoveryManagerProvider,
      Provider<PreloadAggregator> mPreloadAggregatorProvider,
      Provider<ExecutorService> mDbExecProvider,
      Provider<Scheduler> mStdSchedulerProvider,
      Provider<LocalProvider<OffType, OffEstab>> offlineProvider,
      Provider<SimpleKeyValueStorage> mKeyValueStorageProvider) {
    this.parentInjector = parentInjector;
    this.mLogProvider = mLogProvider;
    this.mUpgradeManProvider = mUpgradeManProvider;
    this.mAuthorizerProvider = mAuthorizerProvider;
    this.mRecoveryManagerProvider = mRecoveryManagerProvider;
    this.mPreloadAggregatorProvider = mPreloadAggregatorProvider;
    this.mDbExecProvider = mDbExecProvider;
    this.mStdSchedulerProvider = mStdSchedulerProvider;
    this.offlineProvider = offlineProvider;
    this.mKeyValueStorageProvider = mKeyValueStorageProvider;
  }

  /**
   * Only forwards to the constructor, with the arguments in the same order.
   */
  public static MembersInjector<LoadActivity> create(
      MembersInjector<WelmetroActivity> parentInjector,
      Provider<Log> mLogProvider,
      Provider<UpgradeMan> mUpgradeManProvider,
      Provider<Authorizer> mAuthorizerProvider,
      Provider<RecoveryManager> mRecoveryManagerProvider,
      Provider<PreloadAggregator> mPreloadAggregatorProvider,
      Provider<ExecutorService> mDbExecProvider,
      Provider<Scheduler> mStdSchedulerProvider,
      Provider<LocalProvider<OffType, OffEstab>> offlineProvider,
      Provider<SimpleKeyValueStorage> mKeyValueStorageProvider) {
    return new LoadActivity_MembersInjector(
        parentInjector,
        mLogProvider,
        mUpgradeManProvider,
        mAuthorizerProvider,
        mRecoveryManagerProvider,
        mPreloadAggregatorProvider,
        mDbExecProvider,
        mStdSchedulerProvider,
        offlineProvider,
        mKeyValueStorageProvider);
  }

  @Override
  public void injectMembers(LoadActivity instance) {
    // Rejects a null instance before the parent injector or any field write can touch it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injection runs first, so WelmetroActivity's fields are set before the ones
    // declared on LoadActivity. Each get call below asks its provider again, so whether instances
    // are shared between activities depends on how each binding is scoped.
    parentInjector.injectMembers(instance);
    instance.mLog = mLogProvider.get();
    instance.mUpgradeMan = mUpgradeManProvider.get();
    instance.mAuthorizer = mAuthorizerProvider.get();
    instance.mRecoveryManager = mRecoveryManagerProvider.get();
    instance.mPreloadAggregator = mPreloadAggregatorProvider.get();
    instance.mDbExec = mDbExecProvider.get();
    instance.mStdScheduler = mStdSchedulerProvider.get();
    instance.offlineProvider = offlineProvider.get();
    instance.mKeyValueStorage = mKeyValueStorageProvider.get();
  }
}
