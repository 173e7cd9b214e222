/*
 * Sets up process-wide state when the application starts and hands it out through static members.
 * onCreate stores the application context, starts Firebase, reads the server address from a string
 * resource, builds the URL module and the Dagger component from that one address, then starts
 * Mixpanel through Base. Every getter and inject overload below reads these static fields. They
 * work only after onCreate has run; before that sComponent is null and each of them throws
 * NullPointerException. Each inject overload just forwards to the component, so callers never hold
 * the component themselves.
 */
package com.android.partender;

import android.app.Application;
import android.content.Context;

import com.android.partender.core.conductor.TypeCreate;
import com.android.partender.core.dagger.AndroidCoreComponent;
import com.android.partender.core.dagger.DaggerHelper;
import com.android.partender.managers.ImageMan;
import com.android.partender.metrics.Base;
import com.android.partender.ui.animations.RunReportBaseAnim;
import com.android.partender.ui.bar.AreasOfEstablishment;
import com.android.partender.ui.bar.CapacityFilterActivity;
import com.android.partender.ui.bar.EstabLoaderActivity;
import com.android.partender.ui.bar.LevelBottlesActivity;
import com.android.partender.ui.bar.ProductInstOfSection;
import com.android.partender.ui.bar.RunReportActivity;
import com.android.partender.ui.bar.SectionsOfArea;
import com.android.partender.ui.bar.TypeList;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.ui.createtype.CreateType10Summary;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity;
import com.android.partender.ui.intro.ForgotPasswordActivity;
import com.android.partender.ui.intro.LoadActivity;
import com.android.partender.ui.intro.LoginActivity;
import com.android.partender.ui.intro.LoginRecoveryActivity;
import com.android.partender.ui.logout.LogoutActivity;
import com.android.partender.ui.onboarding.OnboardingActivity;
import com.android.partender.ui.view.NetworkDiskImageView;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.welmetro.core.dagger.UrlProviderModule;

/**
 * The application: builds the object graph once against the server named by the base_url setting
 * and hands its injections to the classes that ask for them.
 */
public class PartenderApplication extends Application {
    /**
     * Passed to DaggerHelper.Initialize together with the base URL when the component is built.
     */
    public static final String LOG_TAG = "partender";

    /**
     * The four static fields are assigned once in onCreate and stay null until it runs.
     */
    public static UrlProviderModule sUrlProviderModule;
    /**
     * Read by every getter and inject overload below.
     */
    public static AndroidCoreComponent sComponent;
    public static Context sAppContext;
    public static MixpanelAPI sMixpanel;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context, not an activity, so keeping it in a static field ties it to no
        // screen's lifetime.
        sAppContext = getApplicationContext();
        // A no-op where FirebaseInitProvider already ran; hosts that start no providers need it.
        FirebaseApp.initializeApp(this);
        // The one address goes to both the URL module and the component, so both point at the same
        // server.
        String baseUri = getString(R.string.base_url);
        sUrlProviderModule = new UrlProviderModule(baseUri);
        sComponent = DaggerHelper.Initialize(sAppContext, baseUri, LOG_TAG);
        // Base.initialize returns the Mixpanel instance that getMixPanel later hands out.
        sMixpanel = Base.initialize(this);
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static MixpanelAPI getMixPanel() {
        return sMixpanel;
    }

    public static Gson getGson() {
        // Delegates to the component, so calling it before onCreate throws NullPointerException.
        return sComponent.getGson();
    }

    public static ImageMan getImageMan() {
        return sComponent.getImageMan();
    }

    /**
     * Java picks an overload from the argument's static type at compile time. A subclass with no
     * overload of its own goes to the overload of its nearest listed ancestor, such as
     * WelmetroActivity, and the component then injects it as that ancestor type.
     */
    public static void inject(TypeCreate instance) { sComponent.inject(instance); }
    public static void inject(NetworkDiskImageView instance) { sComponent.inject(instance); }
    public static void inject(RunReportBaseAnim instance) { sComponent.inject(instance); }
    public static void inject(AreasOfEstablishment instance) { sComponent.inject(instance); }
    public static void inject(CapacityFilterActivity instance) { sComponent.inject(instance); }
    public static void inject(EstabLoaderActivity instance) { sComponent.inject(instance); }
    public static void inject(LevelBottlesActivity instance) { sComponent.inject(instance); }
    public static void inject(ProductInstOfSection instance) { sComponent.inject(instance); }
    public static void inject(RunReportActivity instance) { sComponent.inject(instance); }
    public static void inject(SectionsOfArea instance) { sComponent.inject(instance); }
    public static void inject(TypeList instance) { sComponent.inject(instance); }
    public static void inject(WelmetroActivity instance) { sComponent.inject(instance); }
    public static void inject(CreateType10Summary instance) { sComponent.inject(instance); }
    public static void inject(BaseCreateTypeActivity instance) { sComponent.inject(instance); }
    public static void inject(ForgotPasswordActivity instance) { sComponent.inject(instance); }
    public static void inject(LoadActivity instance) { sComponent.inject(instance); }
    public static void inject(LoginActivity instance) { sComponent.inject(instance); }
    public static void inject(LoginRecoveryActivity instance) { sComponent.inject(instance); }
    public static void inject(LogoutActivity instance) { sComponent.inject(instance); }
    public static void inject(OnboardingActivity instance) { sComponent.inject(instance); }
}
