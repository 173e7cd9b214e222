package com.android.partender.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.core.net.PreloadAggregator;
import com.android.partender.core.upgrade.UpgradeHelper;
import com.android.partender.metrics.Base;
import com.android.partender.ui.bar.AreasOfEstablishment;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.ui.logout.LogoutActivity;
import com.google.common.base.Optional;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffSessionInfo;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.core.recovery.RecoveryManager;
import com.welmetro.core.upgrade.UpgradeMan;
import com.welmetro.help.TextUtils;

import io.sentry.Sentry;
import io.sentry.protocol.User;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import unnamed.DbLatchTask;
import unnamed.PreloadObserver;

public class LoadActivity extends WelmetroActivity {
    public Authorizer.LoadAuthorizationResponse         authResponse;
    public Observable<Authorizer.LoadAuthorizationResponse> authObservable;
    // Set while the upgrade step runs, before authObservable exists
    private boolean upgradePending;

    @Inject
    public PreloadAggregator          mPreloadAggregator;
    @Inject
    public Log                        mLog;
    @Inject
    public UpgradeMan                 mUpgradeMan;
    @Inject
    public Authorizer                 mAuthorizer;
    @Inject
    @Named("GEN_SCHEDULER")
    public Scheduler                  mStdScheduler;
    @Inject
    public RecoveryManager            mRecoveryManager;
    @Inject
    public SimpleKeyValueStorage      mKeyValueStorage;
    @Inject
    public LocalProvider<OffType, OffEstab> offlineProvider;
    @Inject
    @Named("DB_EXECUTOR")
    public ExecutorService mDbExec;

    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.loadingText) public TextView loadingTextView;
    // Used to remember if I've added my preload process observer
    // so that I don't double-up on it if the activity stops and restarts
    public Observer<String> preloadObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // AppCenter is started before injection and layout, so analytics and crash capture are
        // already running if either of those throws.
        AppCenter.start(getApplication(), "<APPCENTER_APP_SECRET>",
                Analytics.class, Crashes.class);

        // Injection has to come before anything that reads an @Inject field; mKeyValueStorage is
        // read a few lines down in this method.
        PartenderApplication.inject(this);
        setParContentView(R.layout.load_intro_view);
        setSupportActionBar(mToolbar);

        // An empty or missing last-lookup value is treated as a first run and switches the loading
        // text to the first-loading message.
        final String lpl = mKeyValueStorage.getString("LAST_PUBLIC_LOOKUP");
        if (TextUtils.isEmpty(lpl)) {
            this.loadingTextView.setText(R.string.first_loading);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer is only set once routing has started preloading, so it can still be null
        // here.
        if (null != this.preloadObserver) {
            this.mPreloadAggregator.unsubscribeFromPreloadProcess(this.preloadObserver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // If I've already logged in and I'm just restarting my parent activity,
        // I can go ahead and continue the routing. Otherwise, I have to run
        // startup stuff and THEN go on
        if (null != this.authResponse) {
            this.routeAfterAuthorization();
        } else {
            Optional<Authorizer.LoadAuthorizationResponse> authResponse
                    = this.mAuthorizer.isAuthorized();

            if (authResponse.isPresent()) {
                this.authResponse = authResponse.get();
                this.routeAfterAuthorization();
            } else {
                // An authorization request hasn't been submitted yet.

                // Only submit authorized load if we don't have a pending task.
                // If I come back quickly, I might be seeing new state even if the
                // authorization task hasn't finished yet.
                if (this.authObservable == null && !this.upgradePending) {
                    this.upgradePending = true;
                    // Handle any upgrades that might be necessary
                    Observable.create(new Observable.OnSubscribe () {
                        @Override
                        public void call(Object observerObj) {
                            Subscriber<? super Object> observer
                                    = (Subscriber<? super Object>) observerObj;
                            // Check for upgrades now
                            Optional<Integer> oldApp = LoadActivity.this.mUpgradeMan
                                    .getStoredAppVersion();

                            // If there is something, see what it is. If there's nothing
                            // and we haven't upgraded yet, clean up the legacy installation
                            if (oldApp.isPresent()) {
                                // Stored versions 18 and 19 wait on a database task, 20 and above
                                // are only marked upgraded, and anything lower (for example 5)
                                // gets the legacy cleanup first.
                                Integer oldInt = oldApp.get();

                                // THIS UPGRADE IS NUTS TO TRY AND GET RIGHT

                                // If we're at versions 18 or 19, we're going to
                                // do a WHOLE lot of magic
                                if (oldInt == 18 || oldInt == 19) {
                                    // The latch has a count of one, so this thread blocks until
                                    // the submitted task counts it down once.
                                    final CountDownLatch latch = new CountDownLatch(1);
                                    LoadActivity.this.mDbExec.submit(
                                            new DbLatchTask(this, latch));

                                    // Because I could be waiting for a little while,
                                    // wait while the database task is done.
                                    try {
                                        // This blocks the GEN_SCHEDULER thread, not the main
                                        // thread, because of the subscribeOn below.
                                        latch.await();
                                    } catch (InterruptedException e) {
                                        // In case someone knocks on my thread wall
                                    }
                                    LoadActivity.this.mUpgradeMan.setUpgraded();
                                    // If we're 20 or higher, just move on
                                } else if (oldInt >= 20) {
                                    LoadActivity.this.mUpgradeMan.setUpgraded();
                                    // Otherwise, just clean everything and move on
                                } else {
                                    UpgradeHelper.cleanupV0(getApplicationContext());
                                    LoadActivity.this.mUpgradeMan.setUpgraded();
                                }
                                // I didn't have anything in the integer field, so
                                // just do the cleanup and move on
                            } else if (!LoadActivity.this.mUpgradeMan.isUpgraded()){
                                UpgradeHelper.cleanupV0(getApplicationContext());
                                LoadActivity.this.mUpgradeMan.setUpgraded();
                            }
                            // A single null item is the signal that the upgrade step is finished;
                            // its value is never read.
                            observer.onNext(null);
                            observer.onCompleted();
                        }
                    })
                    // Handle the heavy-duty stuff on the standard scheduler
                    .subscribeOn(LoadActivity.this.mStdScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        // This runs on the main thread because of observeOn, so authObservable is
                        // written on the same thread that reads it in onResume.
                        public void onNext (Object nothing) {
                            // Now do the authorized load, treat it like an observable
                            LoadActivity.this.authObservable
                                    = LoadActivity.this.mAuthorizer
                                    .loadAuthorization();
                            LoadActivity.this.upgradePending = false;
                            LoadActivity.this.authObservable
                                    .subscribeOn(mStdScheduler)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new AuthObserver());
                        }
                        public void onCompleted() {}
                        // Errors from the upgrade step are logged, and the next resume retries it.
                        public void onError(Throwable error) {
                            android.util.Log.e("LoadActivity", "Upgrade step failed", error);
                            LoadActivity.this.upgradePending = false;
                        }
                    });
                }
            }
        }
    }

    /**
     * Observer on authorization to remember when authorization finished
     */
    public class AuthObserver implements Observer<Authorizer.LoadAuthorizationResponse> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            android.util.Log.e("LoadActivity", "Authorization load failed", e);
            // Clear the pending load so the next resume submits it again
            LoadActivity.this.authObservable = null;
        }

        @Override
        public void onNext(Authorizer.LoadAuthorizationResponse response) {
            // Recovery checks run only for an authorized result, on the database executor, so the
            // main thread is not blocked.
            if (response == Authorizer.LoadAuthorizationResponse.authorized) {
                mDbExec.submit(new Runnable() {
                    public void run() {
                        mRecoveryManager.runRecoveryChecks();
                    }
                });
            }
            // The response is stored before the resumed check so a result that arrives while
            // paused is not lost.
            LoadActivity.this.authResponse = response;
            // If I'm currently in the background, don't do anything until I come back
            if (LoadActivity.this.isActivityResumed()) {
                LoadActivity.this.routeAfterAuthorization();
            }
        }
    }

    /**
     * Based on what we loaded, route to the proper activity
     */
    public final void routeAfterAuthorization() {
        if (Authorizer.LoadAuthorizationResponse.authorized == this.authResponse) {
            // These might already exist if I was paused
            if (null != this.preloadObserver) {
                this.mPreloadAggregator
                        .unsubscribeFromPreloadProcess(this.preloadObserver);
            }
            this.preloadObserver = new PreloadObserver(this);

            // Also ensure that user stuff is set up if we're authorized here
            // (happens on a resume)
            Optional<OffSessionInfo> optUser = this.mAuthorizer.getCurUser();
            if (optUser.isPresent()) {
                final String email = optUser.get().email;
                // Tell Sentry who the user is
                User sentryUser = new User();
                sentryUser.setEmail(email);
                // The email serves as both the Sentry id and the email.
                sentryUser.setId(email);
                Sentry.setUser(sentryUser);
            }
            // Kick off my preload process
            this.mPreloadAggregator.startPreloadProcess(this.preloadObserver);
        } else {
            IntroActivity.start(this);
            Base.checkNoUser();
        }
    }

    /**
     * Launch into the load activity from the areas of establishment activity
     */
    public static void start(final AreasOfEstablishment activity) {
        Intent intent = new Intent(activity, LoadActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Launch into the load activity from the login activity
     */
    public static void start(final LoginActivity activity) {
        Intent intent = new Intent(activity, LoadActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Launch into the load activity from the logout activity
     */
    public static void start(final LogoutActivity activity) {
        Intent intent = new Intent(activity, LoadActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Perform global session stuff now that I'm in the areas of establishment
     */
    public static void initUserSession(final LoadActivity activity) {
        // Launch into the area of establishments
        AreasOfEstablishment.start(activity);

        // Grab my user
        Optional<OffSessionInfo> optUser = activity.mAuthorizer.getCurUser();
        if (optUser.isPresent()) {
            final String email = optUser.get().email;
            // The user exists, so record his user information:
            Base.checkUserSetup(email);
            // Tell Crashlytics who you are
            FirebaseCrashlytics.getInstance().setUserId(email);
            FirebaseCrashlytics.getInstance().setCustomKey("user_email", email);
        }
    }
}
