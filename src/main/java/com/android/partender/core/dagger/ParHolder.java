/*
 * Carries the same thirteen dependencies as FinalParHolder, but in public, mutable fields. An
 * instance starts with all of them null, and they are filled by
 * ParHolder_MembersInjector.injectMembers.
 */
package com.android.partender.core.dagger;

import android.content.Context;

import com.welmetro.core.log.Log;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.impl.conductor.conductors.AreaConductor;
import com.welmetro.impl.conductor.conductors.EstabConductor;
import com.welmetro.impl.conductor.conductors.ProductInstConductor;
import com.welmetro.impl.conductor.conductors.SectionConductor;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

public class ParHolder {

    @Inject
    public Log mLog;

    @Inject
    public Context mContext;

    @Inject
    public OkHttpClient mOkHttpClient;
    @Inject
    public Authorizer mAuthorizer;
    @Inject
    public EstabConductor mEstabConductor;
    @Inject
    public AreaConductor mAreaConductor;
    @Inject
    public SectionConductor mSectionConductor;
    @Inject
    public ProductInstConductor mProductInstConductor;

    @Named("DB_EXECUTOR")
    @Inject
    public ExecutorService mDbExecutor;

    @Named("GEN_EXECUTOR")
    @Inject
    public ExecutorService mStdExecutor;

    /**
     * Like every field here, this one reads as null until injectMembers has run on the instance.
     */
    @Inject
    public LocalProvider<OffArea, OffEstab> mAreaLocalProvider;

    @Inject
    public LocalProvider<OffSection, OffArea> mSectionLocalProvider;

    @Inject
    public LocalProvider<OffProductInst, OffSection> mProductInstLocalProvider;
}
