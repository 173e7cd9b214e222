/*
 * Builds the object graph that produces a ParIdCrossRef and a CrossRefProvider from four module
 * objects. Builder.build supplies defaults for three modules, rejects a missing AndroidBaseModule,
 * and passes itself to the constructor. The constructor's initialize call wires every binding into
 * a chain of providers. Each Provider field is a ScopedProvider, which keeps the first instance it
 * makes, so each binding yields one object per component. Nothing is built until getCrossRef or
 * getCrossRefProvider first calls get(). The data store, the write-thread value and the two locks
 * are shared by the lock classes, the local provider and CrossRefImpl, because they all read these
 * same provider fields.
 */
package com.android.partender.core.dagger;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.partender.core.AndroidLogger;
import com.android.partender.core.AndroidLogger_Factory;
import com.android.partender.core.AndroidLogger_MembersInjector;
import com.android.partender.core.dagger.modules.AndroidBaseModule;
import com.android.partender.core.dagger.modules.AndroidBaseModule_ProvidesContextFactory;
import com.android.partender.core.dagger.modules.AndroidBaseModule_ProvidesLogFactory;
import com.android.partender.core.dagger.modules.AndroidBaseModule_ProvidesLogTagFactory;
import com.android.partender.core.dagger.modules.AndroidCrossRefModule;
import com.android.partender.core.dagger.modules.AndroidCrossRefModule_ProvideAndroidReadLockFactory;
import com.android.partender.core.dagger.modules.AndroidCrossRefModule_ProvideAndroidWriteLockFactory;
import com.android.partender.core.dagger.modules.AndroidCrossRefModule_ProvideCrossRefProviderFactory;
import com.android.partender.core.dagger.modules.AndroidCrossRefModule_ProvideDataStoreFactory;
import com.android.partender.core.dagger.modules.AndroidCrossRefModule_ProvideLockFactory;
import com.android.partender.core.dagger.modules.AndroidCrossRefModule_ProvideReanReadLockFactory;
import com.android.partender.core.dagger.modules.AndroidCrossRefModule_ProvideReanWriteLockFactory;
import com.android.partender.core.dagger.modules.AndroidCrossRefModule_ProvideWriteThreadFactory;
import com.android.partender.core.dagger.modules.AndroidCrossRefModule_ProvidesCrossRefFactory;
import com.android.partender.core.db.AndroidReadLock;
import com.android.partender.core.db.AndroidReadLock_Factory;
import com.android.partender.core.db.AndroidReadLock_MembersInjector;
import com.android.partender.core.db.AndroidWriteLock;
import com.android.partender.core.db.AndroidWriteLock_Factory;
import com.android.partender.core.db.AndroidWriteLock_MembersInjector;
import com.android.partender.core.db.base.AndroidLocalProvider;
import com.android.partender.core.db.base.AndroidLocalProvider_MembersInjector;
import com.android.partender.core.db.providers.AndroidCrossRefProvider;
import com.android.partender.core.db.providers.AndroidCrossRefProvider_Factory;
import com.android.partender.core.db.providers.AndroidCrossRefProvider_MembersInjector;
import com.google.gson.Gson;
import com.welmetro.core.dagger.JavaCoreExecutorModule;
import com.welmetro.core.dagger.JavaCoreExecutorModule_ProvideGenExecFactory;
import com.welmetro.core.dagger.JavaCoreExecutorModule_ProvideGenIdFactory;
import com.welmetro.core.dagger.JavaCoreExecutorModule_ProvideNetIdFactory;
import com.welmetro.core.log.Log;
import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.core.provider.CrossRefProvider;
import com.welmetro.impl.db.CrossRefImpl;
import com.welmetro.impl.db.CrossRefImpl_Factory;
import com.welmetro.impl.db.CrossRefImpl_MembersInjector;
import com.welmetro.netimpl.dagger.JavaNetModule;
import com.welmetro.netimpl.dagger.JavaNetModule_ProvidesGsonFactory;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.inject.Provider;

/**
 * The fields are public but are assigned only once, in initialize. Later factories keep the
 * provider references they were given, so replacing a field after construction does not change
 * what existing bindings produce.
 */
public final class DaggerAndroidCrossRefComponent implements AndroidCrossRefComponent {
  public Provider<AndroidLogger> androidLoggerProvider;

  public MembersInjector<AndroidLogger> androidLoggerMembersInjector;

  public Provider<Log> providesLogProvider;

  public Provider<AndroidWriteLock> androidWriteLockProvider;

  public Provider<ReentrantReadWriteLock.WriteLock> providesReanWriteLockProvider;

  public Provider<ExecutorService> providesGenExecProvider;

  /**
   * A Long built by the cross-ref module from the net id provider. The same scoped provider goes
   * to both the write lock injector and the read lock injector, so both locks receive the same
   * value.
   */
  public Provider<Long> providesWriteThreadProvider;

  public MembersInjector<AndroidWriteLock> androidWriteLockMembersInjector;

  public Provider<AndroidWriteLock> writeLockProvider;

  public Provider<CrossRefProvider> provideCrossRefProviderProvider;

  public Provider<AndroidReadLock> androidReadLockProvider;

  public Provider<ReentrantReadWriteLock.ReadLock> providesReanReadLockProvider;

  /**
   * The injector for the generic base class. It is not used on its own but is passed into the
   * AndroidCrossRefProvider injector, which pairs it with the net id provider.
   */
  public MembersInjector<AndroidLocalProvider<ParIdCrossRef.ParCrossRef, Object>>
      androidLocalProviderMembersInjector;

  public MembersInjector<AndroidCrossRefProvider> androidCrossRefProviderMembersInjector;

  public Provider<AndroidCrossRefProvider> androidCrossRefProvider;

  public Provider<ParIdCrossRef> providesCrossRefProvider;

  public MembersInjector<CrossRefImpl> crossRefImplMembersInjector;

  public Provider<CrossRefImpl> crossRefImplProvider;

  /**
   * The Lock that CrossRefImpl receives is built by the module from androidWriteLockProvider. That
   * is the same scoped provider whose instance AndroidLocalProvider receives as its write lock.
   */
  public Provider<Lock> providesLockProvider;

  public Provider<String> providesLogTagProvider;

  public Provider<SQLiteDatabase> providesDataStoreProvider;

  public Provider<Context> providesContextProvider;

  public Provider<Long> providesNetIdProvider;

  public MembersInjector<AndroidReadLock> androidReadLockMembersInjector;

  public Provider<AndroidReadLock> readLockProvider;

  public Provider<Long> providesGenIdProvider;

  public Provider<Gson> providesGsonProvider;

  /**
   * Runs only from Builder.build, after every module field is non-null. The factories capture the
   * module objects while wiring, so changing the builder's fields afterwards has no effect on this
   * component.
   */
  public DaggerAndroidCrossRefComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters. Each provider field must be assigned before it is passed to a later
   * factory, because the factory stores whatever reference it is given. A field passed while still
   * null would be stored as null and would fail only when a dependent get() runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providesGsonProvider =
        ScopedProvider.create(JavaNetModule_ProvidesGsonFactory.create(builder.javaNetModule));
    this.providesLogTagProvider =
        ScopedProvider.create(
            AndroidBaseModule_ProvidesLogTagFactory.create(builder.androidBaseModule));
    // The logger's Gson and log tag come from the two scoped providers above, so within this
    // component every injected logger shares one Gson instance.
    this.androidLoggerMembersInjector =
        AndroidLogger_MembersInjector.create(this.providesGsonProvider, this.providesLogTagProvider);
    this.androidLoggerProvider =
        ScopedProvider.create(AndroidLogger_Factory.create(androidLoggerMembersInjector));
    this.providesLogProvider =
        ScopedProvider.create(
            AndroidBaseModule_ProvidesLogFactory.create(
                builder.androidBaseModule, androidLoggerProvider));
    this.providesContextProvider =
        ScopedProvider.create(AndroidBaseModule_ProvidesContextFactory.create(builder.androidBaseModule));
    this.providesDataStoreProvider =
        ScopedProvider.create(
            AndroidCrossRefModule_ProvideDataStoreFactory.create(
                builder.androidCrossRefModule, providesContextProvider));
    this.providesReanWriteLockProvider =
        ScopedProvider.create(
            AndroidCrossRefModule_ProvideReanWriteLockFactory.create(builder.androidCrossRefModule));
    // Created before the general executor because that executor's factory takes this provider as
    // input.
    this.providesGenIdProvider =
        ScopedProvider.create(JavaCoreExecutorModule_ProvideGenIdFactory.create(builder.javaCoreExecutorModule));
    this.providesGenExecProvider =
        ScopedProvider.create(
            JavaCoreExecutorModule_ProvideGenExecFactory.create(
                builder.javaCoreExecutorModule, providesGenIdProvider));
    this.providesNetIdProvider =
        ScopedProvider.create(JavaCoreExecutorModule_ProvideNetIdFactory.create(builder.javaCoreExecutorModule));
    this.providesWriteThreadProvider =
        ScopedProvider.create(
            AndroidCrossRefModule_ProvideWriteThreadFactory.create(
                builder.androidCrossRefModule, providesNetIdProvider));
    // The write lock gets the data store, the write half of the lock, the general executor and the
    // write-thread value. The read lock below gets the same data store and write-thread value but
    // no executor.
    this.androidWriteLockMembersInjector =
        AndroidWriteLock_MembersInjector.create(
            providesDataStoreProvider,
            providesReanWriteLockProvider,
            providesGenExecProvider,
            providesWriteThreadProvider);
    // writeLockProvider builds the AndroidWriteLock itself. Only the module-wrapped
    // androidWriteLockProvider is handed to consumers; writeLockProvider feeds nothing else.
    this.writeLockProvider =
        ScopedProvider.create(AndroidWriteLock_Factory.create(androidWriteLockMembersInjector));
    this.androidWriteLockProvider =
        ScopedProvider.create(
            AndroidCrossRefModule_ProvideAndroidWriteLockFactory.create(
                builder.androidCrossRefModule, writeLockProvider));
    this.providesLockProvider =
        ScopedProvider.create(
            AndroidCrossRefModule_ProvideLockFactory.create(
                builder.androidCrossRefModule, androidWriteLockProvider));
    this.providesReanReadLockProvider =
        ScopedProvider.create(
            AndroidCrossRefModule_ProvideReanReadLockFactory.create(builder.androidCrossRefModule));
    this.androidReadLockMembersInjector =
        AndroidReadLock_MembersInjector.create(
            providesDataStoreProvider, providesReanReadLockProvider, providesWriteThreadProvider);
    // Mirrors the write side: readLockProvider feeds only the module factory, and
    // androidReadLockProvider is the one injected into the local provider.
    this.readLockProvider =
        ScopedProvider.create(AndroidReadLock_Factory.create(androidReadLockMembersInjector));
    this.androidReadLockProvider =
        ScopedProvider.create(
            AndroidCrossRefModule_ProvideAndroidReadLockFactory.create(
                builder.androidCrossRefModule, readLockProvider));
    // The local provider receives the log, the data store and both wrapped locks. The data store
    // here is the same scoped instance the locks were injected with.
    this.androidLocalProviderMembersInjector =
        AndroidLocalProvider_MembersInjector.create(
            providesLogProvider,
            providesDataStoreProvider,
            androidReadLockProvider,
            androidWriteLockProvider);
    this.androidCrossRefProviderMembersInjector =
        AndroidCrossRefProvider_MembersInjector.create(
            androidLocalProviderMembersInjector, providesNetIdProvider);
    this.androidCrossRefProvider =
        ScopedProvider.create(AndroidCrossRefProvider_Factory.create(androidCrossRefProviderMembersInjector));
    this.provideCrossRefProviderProvider =
        ScopedProvider.create(
            AndroidCrossRefModule_ProvideCrossRefProviderFactory.create(
                builder.androidCrossRefModule, androidCrossRefProvider));
    // CrossRefImpl receives provideCrossRefProviderProvider, so the CrossRefProvider inside it is
    // the same instance that getCrossRefProvider returns.
    this.crossRefImplMembersInjector =
        CrossRefImpl_MembersInjector.create(
            providesLogProvider, providesLockProvider, provideCrossRefProviderProvider);
    this.crossRefImplProvider = ScopedProvider.create(CrossRefImpl_Factory.create(crossRefImplMembersInjector));
    this.providesCrossRefProvider =
        ScopedProvider.create(
            AndroidCrossRefModule_ProvidesCrossRefFactory.create(
                builder.androidCrossRefModule, crossRefImplProvider));
  }

  @Override
  public ParIdCrossRef getCrossRef() {
    // The first call builds the whole chain, from the logger and data store through the locks and
    // providers to CrossRefImpl. Later calls return the cached ParIdCrossRef.
    return providesCrossRefProvider.get();
  }

  @Override
  public CrossRefProvider getCrossRefProvider() {
    // Returns the same instance whether it is called before or after getCrossRef, since both paths
    // go through one scoped provider.
    return provideCrossRefProviderProvider.get();
  }

  /**
   * Collects the four modules. Each setter rejects null with a NullPointerException whose message
   * is the module name, and returns the builder for chaining.
   */
  public static final class Builder {
    public JavaCoreExecutorModule javaCoreExecutorModule;

    public AndroidBaseModule androidBaseModule;

    public AndroidCrossRefModule androidCrossRefModule;

    public JavaNetModule javaNetModule;

    public Builder() {}

    /**
     * Only androidBaseModule has no default. For example, builder().build() with nothing set
     * throws IllegalStateException, while setting only androidBaseModule gives a component with
     * new default instances of the other three modules.
     */
    public AndroidCrossRefComponent build() {
      if (javaCoreExecutorModule == null) {
        this.javaCoreExecutorModule = new JavaCoreExecutorModule();
      }
      if (androidBaseModule == null) {
        throw new IllegalStateException("androidBaseModule must be set");
      }
      if (androidCrossRefModule == null) {
        this.androidCrossRefModule = new AndroidCrossRefModule();
      }
      if (javaNetModule == null) {
        this.javaNetModule = new JavaNetModule();
      }
      return new DaggerAndroidCrossRefComponent(this);
    }

    public Builder javaCoreExecutorModule(JavaCoreExecutorModule coreExecutorModule) {
      // Because of this check, an explicit null cannot reach build(), where it would otherwise be
      // silently replaced by a default module.
      Objects.requireNonNull(coreExecutorModule, "javaCoreExecutorModule");
      this.javaCoreExecutorModule = coreExecutorModule;
      return this;
    }

    public Builder androidBaseModule(AndroidBaseModule baseModule) {
      Objects.requireNonNull(baseModule, "androidBaseModule");
      this.androidBaseModule = baseModule;
      return this;
    }

    public Builder androidCrossRefModule(AndroidCrossRefModule crossRefModule) {
      Objects.requireNonNull(crossRefModule, "androidCrossRefModule");
      this.androidCrossRefModule = crossRefModule;
      return this;
    }

    public Builder javaNetModule(JavaNetModule netModule) {
      Objects.requireNonNull(netModule, "javaNetModule");
      this.javaNetModule = netModule;
      return this;
    }
  }
}
