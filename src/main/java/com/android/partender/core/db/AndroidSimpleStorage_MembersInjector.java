/*
 * A Dagger members injector that writes three fields into an AndroidSimpleStorage that already
 * exists. AndroidSimpleStorage_Factory calls injectMembers right after the no-argument
 * constructor, so until then those fields are null.
 */
package com.android.partender.core.db;

import android.content.Context;

import com.welmetro.core.log.Log;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the log, context and file name of AndroidSimpleStorage.
 */
public final class AndroidSimpleStorage_MembersInjector implements MembersInjector<AndroidSimpleStorage> {
  public final Provider<Log> logProvider;

  public final Provider<Context> contextProvider;

  public final Provider<String> storageNameProvider;

  public AndroidSimpleStorage_MembersInjector(Provider<Log> logProvider,
      Provider<Context> contextProvider,
      Provider<String> storageNameProvider) {
    this.logProvider = logProvider;
    this.contextProvider = contextProvider;
    this.storageNameProvider = storageNameProvider;
  }

  public static MembersInjector<AndroidSimpleStorage> create(Provider<Log> logProvider,
      Provider<Context> contextProvider, Provider<String> storageNameProvider) {
    return new AndroidSimpleStorage_MembersInjector(logProvider, contextProvider, storageNameProvider);
  }

  @Override
  public void injectMembers(AndroidSimpleStorage instance) {
    // A null instance is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again on every injectMembers call; this class keeps none of the
    // values itself.
    instance.log = logProvider.get();
    // Every read and write in AndroidSimpleStorage calls getSharedPreferences on this context, so
    // a null here makes each storage call throw.
    instance.context = contextProvider.get();
    // The name chosen here decides which preferences file all reads and writes use.
    instance.storageName = storageNameProvider.get();
  }
}
