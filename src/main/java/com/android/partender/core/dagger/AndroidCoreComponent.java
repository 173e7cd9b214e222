/*
 * Declares the main Dagger object graph for the Android app. The listed modules supply the
 * bindings, the inject methods fill the @Inject fields of the named classes, and the getters
 * expose single objects from the graph to code that is not itself injected. The component is
 * @Singleton, so bindings with that scope are held once per component instance. Because
 * AndroidLogoutModule takes a CrossRefProvider in its constructor, Dagger cannot create it, and a
 * module instance must be passed in when the component is built.
 */
package com.android.partender.core.dagger;

import com.android.partender.core.conductor.TypeCreate;
import com.android.partender.core.dagger.modules.AndroidBaseModule;
import com.android.partender.core.dagger.modules.AndroidLockModule;
import com.android.partender.core.dagger.modules.AndroidPrivateDbModule;
import com.android.partender.managers.ImageMan;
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
import com.google.gson.Gson;
import com.welmetro.core.dagger.JavaCoreExecutorModule;
import com.welmetro.core.dagger.UrlProviderModule;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.offline.NoParent;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.impl.conductor.conductors.AreaConductor;
import com.welmetro.impl.conductor.conductors.EstabConductor;
import com.welmetro.impl.conductor.conductors.ProductInstConductor;
import com.welmetro.impl.conductor.conductors.SectionConductor;
import com.welmetro.impl.conductor.conductors.TypeConductor;
import com.welmetro.netimpl.dagger.EstabRemoteProviderModule;
import com.welmetro.netimpl.dagger.JavaNetModule;
import com.squareup.okhttp.OkHttpClient;

import dagger.Component;

import java.util.concurrent.ExecutorService;

import javax.inject.Named;
import javax.inject.Singleton;

@Component(modules = {JavaCoreExecutorModule.class, UrlProviderModule.class, JavaNetModule.class,
        EstabRemoteProviderModule.class, AndroidBaseModule.class, AndroidLockModule.class,
        AndroidPrivateDbModule.class, AndroidLogoutModule.class})
@Singleton
public interface AndroidCoreComponent {

    void inject(ParHolder instance);

    // Takes a TypeCreate and fills the fields it declares with @Inject, including the
    // LocalProvider<OffType, OffEstab> and the @Named("POST_NEW_TYPE") string. Each of those needs
    // a binding in one of the listed modules, or the component does not compile.
    void inject(TypeCreate instancePart);

    void inject(NetworkDiskImageView instance);

    void inject(RunReportBaseAnim instance);

    // Android creates activities itself, so they can only be filled through these methods. Members
    // injection follows the declared parameter type, so passing a subclass to
    // inject(WelmetroActivity) or inject(BaseCreateTypeActivity) fills only the fields declared up
    // to that class. A subclass with its own @Inject fields needs its own entry, as
    // CreateType10Summary has.
    void inject(AreasOfEstablishment instance);
    void inject(CapacityFilterActivity instance);
    void inject(EstabLoaderActivity instance);
    void inject(LevelBottlesActivity instance);
    void inject(ProductInstOfSection instance);
    void inject(RunReportActivity instance);
    void inject(SectionsOfArea instance);
    void inject(TypeList instance);
    void inject(WelmetroActivity instance);
    void inject(CreateType10Summary instance);
    void inject(BaseCreateTypeActivity instance);
    void inject(ForgotPasswordActivity instance);
    void inject(LoadActivity instance);
    void inject(LoginActivity instance);
    void inject(LoginRecoveryActivity instance);
    void inject(LogoutActivity instance);
    void inject(OnboardingActivity instance);

    // Conductors are handed out by their base types; which subclass is bound to each comes from
    // the modules.
    TypeConductor getTypeConductor();
    EstabConductor getEstabConductor();
    AreaConductor getAreaConductor();
    SectionConductor getSectionConductor();
    ProductInstConductor getProductInstConductor();



    // The @Named qualifier chooses between the two ExecutorService bindings and between the two
    // long bindings. These strings must match the ones on the providing methods exactly.
    @Named("NET_EXECUTOR") ExecutorService getNetService();
    @Named("NET_EXECUTOR_ID") long getNetServiceId();

    @Named("DB_EXECUTOR") ExecutorService getDbService();
    @Named("DB_EXECUTOR_ID") long getDbServiceId();

    // Each LocalProvider is keyed by its pair of type arguments, so these five getters are five
    // separate bindings. getOffTypeLocalProvider returns the same key that TypeCreate has injected
    // as typeProvider.
    LocalProvider<OffEstab, NoParent> getEstabLocalProvider();
    LocalProvider<OffType, OffEstab> getOffTypeLocalProvider();
    LocalProvider<OffProductInst, OffSection> getOffProductInstLocalProvider();
    LocalProvider<OffSection, OffArea> getSectionLocalProvider();
    LocalProvider<OffArea, OffEstab> getOffAreaLocalProvider();

    // common deps
    FinalParHolder getHolderInstance();
    Authorizer getAuthorizer();
    Log getLogger();
    SimpleKeyValueStorage getKeyValueStorage();

    ImageMan getImageMan();

    OkHttpClient getHttpClient();

    Gson getGson();

    ParIdCrossRef getCrossRef();
}
