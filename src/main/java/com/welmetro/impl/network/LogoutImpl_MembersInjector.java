/*
 * Copies the log, logout request source and executor into a LogoutImpl from the providers it was
 * built with, rejecting a null target with NullPointerException.
 */
package com.welmetro.impl.network;

import com.welmetro.core.log.Log;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LogoutImpl_MembersInjector implements MembersInjector<LogoutImpl> {
  public final Provider<Log> logProvider;
  public final Provider<LogoutRequest> logoutRequestProvider;
  public final Provider<ExecutorService> executorProvider;

  public LogoutImpl_MembersInjector(
      Provider<Log> logProvider,
      Provider<LogoutRequest> logoutRequestProvider,
      Provider<ExecutorService> executorProvider) {
    this.logProvider = logProvider;
    this.logoutRequestProvider = logoutRequestProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(LogoutImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.log = logProvider.get();
    // The provider itself is stored rather than one LogoutRequest, so LogoutImpl asks it for a
    // request each time a new logout starts.
    instance.logoutRequestProvider = logoutRequestProvider;
    // LogoutImpl runs its completion watcher on this executor.
    instance.executor = executorProvider.get();
  }

  public static MembersInjector<LogoutImpl> create(
      Provider<Log> logProvider,
      Provider<LogoutRequest> logoutRequestProvider,
      Provider<ExecutorService> executorProvider) {
    return new LogoutImpl_MembersInjector(logProvider, logoutRequestProvider, executorProvider);
  }
}
