/*
 * Supplies the app's base objects to the dependency graph. It holds the Context, storage name and
 * log tag given to the constructor, a fixed Integer, a main-thread handler and a new cache. It
 * also binds platform classes (logger, error handler, recovery, conductor, upgrade manager and
 * others) under their core interface types. The constructor values are set once and returned
 * unchanged by their provider methods, so the module must be built and handed to the graph first.
 */
package com.android.partender.core.dagger.modules;

import android.content.Context;
import android.os.Handler;

import com.android.partender.core.AndroidLogger;
import com.android.partender.core.conductor.AndroidTypeConductor;
import com.android.partender.core.net.AndroidErrorHandler;
import com.android.partender.core.net.ConnListenerImpl;
import com.android.partender.core.recovery.RecoveryImpl;
import com.android.partender.core.upgrade.AndroidUpgradeMan;
import com.android.partender.managers.AndroidImageManager;
import com.android.partender.managers.ImageMan;
import com.android.partender.managers.ParLruCache;
import com.android.partender.utils.MainThreadHandler;
import com.welmetro.core.log.Log;
import com.welmetro.core.network.ErrorHandler;
import com.welmetro.core.recovery.EmergencyProcedures;
import com.welmetro.core.recovery.RecoveryManager;
import com.welmetro.core.upgrade.UpgradeMan;
import com.welmetro.impl.conductor.conductors.TypeConductor;
import com.welmetro.impl.network.EmergencyProceduresImpl;
import com.welmetro.net.NetConnectionListener;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import unnamed.MainThreadHandlerImpl;

@Module
public class AndroidBaseModule {

    public final Context context;
    public final String storageName;
    public final String logTag;

    /**
     * Qualifier text that separates the storage-name String from the unqualified log-tag String.
     * Without it the two String bindings would collide.
     */
    public static final String SIMPLE_STORAGE_NAME = "SIMPLE_STORAGE_NAME";


    /**
     * Values are stored as given and null is not rejected here. A null only fails later, when its
     * provider method's value is checked on injection.
     */
    public AndroidBaseModule(Context context, String storageName, String logTag) {
        this.context = context;
        this.storageName = storageName;
        this.logTag = logTag;
    }

    @Provides
    Context providesContext() {
        return context;
    }

    @Provides
    @Named(SIMPLE_STORAGE_NAME)
    String providesStorageName() {
        return storageName;
    }

    @Provides
    String providesLogTag() {
        return logTag;
    }

    /**
     * This method has no scope annotation, so each injection of the cache gets a new, separate
     * instance.
     */
    @Provides
    ParLruCache providesParLruCache() {
        return new ParLruCache();
    }

    @Provides
    ImageMan providesImageMan(AndroidImageManager man) {
        return man;
    }

    @Provides
    Integer Timeout() {
        return 60;
    }

    @Provides
    MainThreadHandler provideMainThreadHandler(Context context) {
        // The Handler is bound to the main looper of the given Context, so work posted through it
        // runs on the main thread whichever thread builds it.
        Handler mainThreadHandler = new Handler(context.getMainLooper());
        return new MainThreadHandlerImpl(AndroidBaseModule.this, mainThreadHandler);
    }

    @Provides
    Log providesLog(AndroidLogger logger) {
        return logger;
    }

    @Provides
    NetConnectionListener providesNetConnectionListener(ConnListenerImpl connListener) {
        return connListener;
    }

    @Provides
    ErrorHandler provideErrorHandler(AndroidErrorHandler androidErrorHandler) {
        return androidErrorHandler;
    }

    @Provides
    RecoveryManager providesRecoveryManager(RecoveryImpl recovery) {
        return recovery;
    }

    @Provides
    EmergencyProcedures provideEmergencyProcedures(EmergencyProceduresImpl impl) {
        return impl;
    }

    @Provides
    TypeConductor providesTypeConductor(AndroidTypeConductor typeConductor) {
        return typeConductor;
    }

    @Provides
    UpgradeMan providesUpgradeMan(AndroidUpgradeMan upgradeMan) {
        return upgradeMan;
    }
}
