/*
 * Fills the five injected fields of a Conductor3Step: the log, the local and remote providers, and
 * the two executor services. It calls get on each provider at injection time and stores the
 * results, so a worker keeps the instances it received when it was injected. The two
 * ExecutorService providers are separate parameters that match the DB_EXECUTOR and NET_EXECUTOR
 * qualifiers on the fields.
 */
package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.log.Log;
import com.welmetro.core.models.base.UuidBoundObject;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.core.provider.RemoteProvider;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Conductor3Step_MembersInjector<T, P extends UuidBoundObject, R>
    implements MembersInjector<Conductor3Step<T, P, R>> {
  public final Provider<Log> mLogProvider;
  public final Provider<LocalProvider<T, P>> mLocalProviderProvider;
  public final Provider<RemoteProvider<T, P>> mRemoteProviderProvider;
  public final Provider<ExecutorService> mDbExecProvider;
  public final Provider<ExecutorService> mNetExecProvider;

  public Conductor3Step_MembersInjector(
      Provider<Log> mLogProvider,
      Provider<LocalProvider<T, P>> mLocalProviderProvider,
      Provider<RemoteProvider<T, P>> mRemoteProviderProvider,
      Provider<ExecutorService> mDbExecProvider,
      Provider<ExecutorService> mNetExecProvider) {
    this.mLogProvider = mLogProvider;
    this.mLocalProviderProvider = mLocalProviderProvider;
    this.mRemoteProviderProvider = mRemoteProviderProvider;
    this.mDbExecProvider = mDbExecProvider;
    this.mNetExecProvider = mNetExecProvider;
  }

  @Override
  public void injectMembers(Conductor3Step<T, P, R> instance) {
    // A null instance fails with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLog = mLogProvider.get();
    instance.mLocalProvider = mLocalProviderProvider.get();
    instance.mRemoteProvider = mRemoteProviderProvider.get();
    // The first executor provider feeds mDbExec and the second feeds mNetExec, so swapping them in
    // create would run network requests on the database executor and local steps on the network
    // one.
    instance.mDbExec = mDbExecProvider.get();
    instance.mNetExec = mNetExecProvider.get();
  }

  public static <T, P extends UuidBoundObject, R> MembersInjector<Conductor3Step<T, P, R>> create(
      Provider<Log> mLogProvider,
      Provider<LocalProvider<T, P>> mLocalProviderProvider,
      Provider<RemoteProvider<T, P>> mRemoteProviderProvider,
      Provider<ExecutorService> mDbExecProvider,
      Provider<ExecutorService> mNetExecProvider) {
    return new Conductor3Step_MembersInjector<T, P, R>(
        mLogProvider,
        mLocalProviderProvider,
        mRemoteProviderProvider,
        mDbExecProvider,
        mNetExecProvider);
  }
}
