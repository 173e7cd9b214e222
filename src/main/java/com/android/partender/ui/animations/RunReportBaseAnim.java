/*
 * Base for a run-report screen's step animations: the background work behind each step runs here,
 * and subclasses receive the outcomes as UI callbacks. The constructor binds the layout's views
 * and injects two schedulers, an executor, a connectivity listener and a RunReport provider, and
 * all of these must be in place before any p-method is called. pCheckForInternet, pCheckQueueEmpty
 * and pStartReportRequest each do their work off the main thread. Each then hands its outcome back
 * on the UI thread through one of the abstract hooks, where subclasses drive the check rows,
 * buttons and spinner bound below.
 */
package com.android.partender.ui.animations;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.core.net.RunReport;
import com.welmetro.net.NetConnectionListener;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Subclasses implement the hooks at the end of the class; every hook this class invokes runs on
 * the main thread, so implementations may update the bound views directly.
 */
public abstract class RunReportBaseAnim {
    public String errorMessage = "";

    /**
     * Used to resolve the fallback error_server_error text when a failed report carries no server
     * message.
     */
    @Inject
    public Context context;
    @Inject
    public Provider<RunReport> runReportProvider;
    @Inject
    public NetConnectionListener netConnectionListener;
    /**
     * Runs the blocking connectivity wait in pCheckForInternet, keeping it off the main thread.
     */
    @Inject
    @Named("GEN_SCHEDULER")
    public Scheduler genScheduler;
    /**
     * Runs RunReport.run() in pStartReportRequest.
     */
    @Inject
    @Named("NET_SCHEDULER")
    public Scheduler netScheduler;
    /**
     * Only pCheckQueueEmpty submits work to this executor.
     */
    @Inject
    @Named("NET_EXECUTOR")
    public ExecutorService netExecutor;

    @BindView(R.id.title1) public TextView mTitle1;
    @BindView(R.id.title2) public TextView mTitle2;

    @BindView(R.id.bigImage1) public ImageView mBigImage1;
    @BindView(R.id.bigImage2) public ImageView mBigImage2;
    @BindView(R.id.circle_check) public ImageView mCircleCheck;

    @BindView(R.id.titleErrorMessage) public TextView mErrorOverEnvelope;

    @BindView(R.id.preCheckOneContainer) public RelativeLayout mPreCheckOneContainer;
    @BindView(R.id.preCheckOne) public View mPreCheckOne;
    @BindView(R.id.preCheckOneTextView) public TextView mPreCheckOneTextView;

    @BindView(R.id.preCheckTwoContainer) public RelativeLayout mPreCheckTwoContainer;
    @BindView(R.id.preCheckTwo) public View mPreCheckTwo;
    @BindView(R.id.preCheckTwoTextView) public TextView mPreCheckTwoTextView;

    @BindView(R.id.checkOneContainer) public RelativeLayout mCheckOneContainer;
    @BindView(R.id.checkOne) public View mCheckOneImage;
    @BindView(R.id.checkOneTextView) public TextView mCheckOneTextView;

    @BindView(R.id.checkTwoContainer) public RelativeLayout mCheckTwoContainer;
    @BindView(R.id.checkTwo) public View mCheckTwoImage;
    @BindView(R.id.checkTwoTextView) public TextView mCheckTwoTextView;

    @BindView(R.id.checkThreeContainer) public RelativeLayout mCheckThreeContainer;
    @BindView(R.id.checkThree) public ImageView mCheckThree;
    @BindView(R.id.errorThree) public ImageView mErrorThree;
    @BindView(R.id.checkThreeTextView) public TextView mCheckThreeTextView;

    @BindView(R.id.cancelRetryContainer) public View mCancelRetryContainer;
    @BindView(R.id.cancelContactSupportContainer) public View mCancelContactContainer;
    @BindView(R.id.cancelRunReportContainer) public View mCancelRunContainer;
    /**
     * Also the view through which pCheckQueueEmpty posts its delayed callback, so it must be bound
     * before that method is used.
     */
    @BindView(R.id.centerStrip) public View mCenterStrip;

    @BindView(R.id.cancel_button) public TextView mCancelButton;
    @BindView(R.id.run_report_button) public TextView mRunReportButton;

    @BindView(R.id.finishedText) public TextView mFinishedText;
    @BindView(R.id.progress_spinner) public ImageView mProgressSpinner;
    @BindView(R.id.close_button) public TextView mCloseButton;

    /**
     * Views are bound before injection, and both must finish before any p-method runs, since those
     * read injected fields and mCenterStrip. The view v must contain every id bound above, or
     * binding throws.
     */
    public RunReportBaseAnim(final View v) {
        ButterKnife.bind(this, v);
        PartenderApplication.inject(this);
    }

    /**
     * Reports connectivity to hasInternet or noInternet on the main thread once the background
     * check finishes.
     */
    public void pCheckForInternet() {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Forces a fresh connectivity test so a cached result is not reused, then blocks
                // this worker thread for up to 10 seconds waiting for a connection.
                netConnectionListener.forceRetest();
                boolean result = netConnectionListener.blockForConnection(10);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).subscribeOn(genScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Any exception raised during the check is shown to the user the same way as a
                    // failed connection.
                    @Override
                    public void onError(Throwable e) {
                        noInternet();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if(result) {
                            hasInternet();
                        } else {
                            noInternet();
                        }
                    }
                });
    }

    /**
     * The executor task only schedules the hook: queueCheckComplete fires once netExecutor starts
     * this task and then 100 ms later on the UI thread, through mCenterStrip's message queue.
     */
    public void pCheckQueueEmpty() {
        netExecutor.submit(new Callable<Object>() {
            @Override
            public Object call() {
                mCenterStrip.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        queueCheckComplete();
                    }
                }, 100);
                // The Callable's return value is never read; null only satisfies the return type.
                return null;
            }
        });
    }

    /**
     * Runs one report on netScheduler and routes the response to a reportCompleted hook on the
     * main thread.
     */
    public void pStartReportRequest() {
        Observable.create(new Observable.OnSubscribe<RunReport.ReportResponse>() {
            @Override
            public void call(Subscriber<? super RunReport.ReportResponse> subscriber) {
                RunReport runReport = runReportProvider.get();
                RunReport.ReportResponse response = runReport.run();
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        }).subscribeOn(netScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RunReport.ReportResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception from the provider or from run() reaches the UI as a
                        // connection issue, the same as ordinal 2.
                        reportCompletedConnectionIssue();
                    }

                    @Override
                    public void onNext(RunReport.ReportResponse response) {
                        // response types are matched by their position in the enum
                        switch (response.mResponseType.ordinal()) {
                            // Only ordinals 0 to 3 reach a hook; any other ordinal matches no
                            // case, and no completion callback runs.
                            case 0:
                                reportCompletedSuccess();
                                break;
                            // Ordinals 1 and 3 share the failure path: the server's message is
                            // passed on when the response carries one, otherwise the localized
                            // error_server_error string is used instead.
                            case 1:
                            case 3:
                                if (response.mErrorResponse.isPresent()) {
                                    String serverError = response.mErrorResponse.get();
                                    reportCompletedFailure(serverError);
                                } else {
                                    reportCompletedFailure(context.getString(R.string.error_server_error));
                                }
                                break;
                            case 2:
                                reportCompletedConnectionIssue();
                                break;
                        }
                    }
                });
    }

    public abstract void hasInternet();

    public abstract void noInternet();

    public abstract void reportPrechecks();

    /**
     * Called on the UI thread 100 ms after pCheckQueueEmpty's executor task runs.
     */
    public abstract void queueCheckComplete();

    public abstract void reportCompletedConnectionIssue();

    /**
     * Receives either the server-supplied message or the fallback error_server_error text.
     */
    public abstract void reportCompletedFailure(String serverError);

    public abstract void reportCompletedSuccess();
}
