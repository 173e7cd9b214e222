/*
 * Drives a loading screen from a preload stream. onCreate inflates the layout, injects
 * dependencies and subscribes this activity to the preload aggregator. Each string passed to
 * onNext replaces the status text, and onError shows a fixed refresh error. onCompleted tags the
 * current user's email in Sentry, the Mixpanel setup and Crashlytics, then opens the areas screen.
 * onDestroy unsubscribes, so the aggregator stops calling a finished activity.
 */
package com.android.partender.ui.bar;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.core.net.PreloadAggregator;
import com.android.partender.metrics.Base;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.utils.AndroidAnimUtils;
import com.google.common.base.Optional;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.models.net.ContainerTypes;
import com.welmetro.core.models.net.ProductType;
import com.welmetro.core.models.offline.NoParent;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.OffSessionInfo;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.provider.CrossRefProvider;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.core.provider.SimpleProvider;
import com.welmetro.impl.conductor.conductors.AreaConductor;
import com.welmetro.impl.conductor.conductors.EstabConductor;
import com.welmetro.impl.conductor.conductors.ProductInstConductor;
import com.welmetro.impl.conductor.conductors.SectionConductor;
import com.welmetro.impl.conductor.conductors.TypeConductor;
import com.welmetro.net.NetConnectionListener;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import io.sentry.Sentry;
import io.sentry.protocol.User;
import rx.Observer;

/**
 * Loads the venue after a fresh log in or sign up: the first preload of the new session stores
 * the venue locally, then the user is set for the metrics and crash tools and the areas open.
 */
public class EstabLoaderActivity extends WelmetroActivity implements Observer<String> {

    /**
     * Starts the loader as the only screen of the task, so back from the areas leaves the app.
     */
    public static void start(WelmetroActivity from) {
        Intent intent = new Intent(from, EstabLoaderActivity.class);
        // The two flags together drop the task's existing activities, so the previous screen is
        // gone once this one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        from.startActivity(intent);
        // The transition is applied to the calling activity right after the start request.
        AndroidAnimUtils.ActivityTransitionLeft(from);
    }

    @Inject public Authorizer mAuthorizer;
    @Inject public CrossRefProvider mCrossRefProvider;
    @Inject public LocalProvider<OffEstab, NoParent> mEstabLocalProvider;
    @Inject public LocalProvider<OffArea, OffEstab> mAreaLocalProvider;
    @Inject public LocalProvider<OffSection, OffArea> mSectionLocalProvider;
    @Inject public LocalProvider<OffProductInst, OffSection> mProductInstLocalProvider;
    @Inject public LocalProvider<OffType, OffEstab> mTypeLocalProvider;
    @Inject public NetConnectionListener mNetConnectionListener;
    @Inject public EstabConductor mEstabConductor;
    @Inject public AreaConductor mAreaConductor;
    @Inject public SectionConductor mSectionConductor;
    @Inject public ProductInstConductor mProductInstConductor;
    @Inject public TypeConductor mTypeConductor;
    @Inject public PreloadAggregator mPreloadAggregator;
    @Inject public SimpleKeyValueStorage mKeyValueStorage;
    @Inject @Named("NET_EXECUTOR") public ExecutorService mNetExecutor;
    @Inject public SimpleProvider<ProductType.ProductTypes> mProductTypesProvider;
    @Inject public SimpleProvider<ContainerTypes> mContainerTypesProvider;

    /**
     * Looked up in onCreate once the layout is inflated; every observer callback writes to it.
     */
    public TextView mLoadingText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.estab_loader_activity);
        // Must come before mPreloadAggregator is used below, since that field is filled only by
        // injection.
        PartenderApplication.inject(this);
        mLoadingText = findViewById(R.id.loadingText);
        // Registers this activity as the observer; progress then arrives through onNext,
        // onCompleted or onError.
        mPreloadAggregator.startPreloadProcess(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes so later callbacks do not touch this activity's views after it is
        // destroyed.
        mPreloadAggregator.unsubscribeFromPreloadProcess(this);
    }

    @Override
    public void onNext(String message) {
        mLoadingText.setText(message);
    }

    @Override
    public void onCompleted() {
        // With no current user, the identity steps are skipped but the areas screen still opens.
        Optional<OffSessionInfo> optUser = mAuthorizer.getCurUser();
        if (optUser.isPresent()) {
            final String email = optUser.get().email;
            User sentryUser = new User();
            sentryUser.setEmail(email);
            // The email serves as both the id and the email of the Sentry user, and as the
            // Crashlytics user id below.
            sentryUser.setId(email);
            Sentry.setUser(sentryUser);
            Base.checkUserSetup(email);
            FirebaseCrashlytics.getInstance().setUserId(email);
            FirebaseCrashlytics.getInstance().setCustomKey("user_email", email);
        }
        // Reached on every completion, whether or not a user was found.
        AreasOfEstablishment.start(this);
    }

    @Override
    public void onError(Throwable e) {
        // The activity stays on this screen after an error; nothing here retries the preload.
        mLoadingText.setText(R.string.refresh_error);
    }
}
