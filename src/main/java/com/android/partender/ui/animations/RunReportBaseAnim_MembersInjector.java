/*
 * Dagger members injector for RunReportBaseAnim: it holds one provider per @Inject field and, when
 * injectMembers is called, writes a value into each of those fields on the given instance. Every
 * field except runReportProvider is resolved once, at injection time. runReportProvider stores the
 * provider itself, so each later get() in pStartReportRequest decides whether a new RunReport is
 * built.
 */
package com.android.partender.ui.animations;

import android.content.Context;

import com.android.partender.core.net.RunReport;
import com.welmetro.net.NetConnectionListener;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import rx.Scheduler;

public final class RunReportBaseAnim_MembersInjector implements MembersInjector<RunReportBaseAnim> {
    public final Provider<Context> contextProvider;
    public final Provider<RunReport> runReportProvider;
    public final Provider<NetConnectionListener> netConnectionListenerProvider;
    public final Provider<Scheduler> genSchedulerProvider;
    public final Provider<Scheduler> netSchedulerProvider;
    public final Provider<ExecutorService> netExecutorProvider;

    public RunReportBaseAnim_MembersInjector(
            Provider<Context> contextProvider,
            Provider<RunReport> runReportProvider,
            Provider<NetConnectionListener> netConnectionListenerProvider,
            Provider<Scheduler> genSchedulerProvider,
            Provider<Scheduler> netSchedulerProvider,
            Provider<ExecutorService> netExecutorProvider) {
        this.contextProvider = contextProvider;
        this.runReportProvider = runReportProvider;
        this.netConnectionListenerProvider = netConnectionListenerProvider;
        this.genSchedulerProvider = genSchedulerProvider;
        this.netSchedulerProvider = netSchedulerProvider;
        this.netExecutorProvider = netExecutorProvider;
    }

    /**
     * Static factory with the constructor's argument order; the two Scheduler providers share a
     * type, so only their position tells gen from net, and swapping them would run network work on
     * the general scheduler.
     */
    public static MembersInjector<RunReportBaseAnim> create(
            Provider<Context> contextProvider,
            Provider<RunReport> runReportProvider,
            Provider<NetConnectionListener> netConnectionListenerProvider,
            Provider<Scheduler> genSchedulerProvider,
            Provider<Scheduler> netSchedulerProvider,
            Provider<ExecutorService> netExecutorProvider) {
        return new RunReportBaseAnim_MembersInjector(
                contextProvider,
                runReportProvider,
                netConnectionListenerProvider,
                genSchedulerProvider,
                netSchedulerProvider,
                netExecutorProvider);
    }

    @Override
    public void injectMembers(RunReportBaseAnim instance) {
        // A null instance is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are assigned in order, so a provider that throws leaves every later field
            // still null.
            instance.context = contextProvider.get();
            instance.runReportProvider = runReportProvider;
            instance.netConnectionListener = netConnectionListenerProvider.get();
            instance.genScheduler = genSchedulerProvider.get();
            instance.netScheduler = netSchedulerProvider.get();
            instance.netExecutor = netExecutorProvider.get();
        }
    }
}
