/*
 * Holds, in final public fields, the logger, context, HTTP client, authorizer, four conductors,
 * three local providers and two executors given to its injectable constructor. Once the object is
 * constructed, none of them can be replaced. ParHolder, by contrast, carries the same set of
 * fields but has them filled after construction.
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

public class FinalParHolder {
    public final Log mLog;
    public final Context mContext;

    public final OkHttpClient mOkHttpClient;
    public final Authorizer mAuthorizer;
    public final EstabConductor mEstabConductor;
    public final AreaConductor mAreaConductor;
    public final SectionConductor mSectionConductor;
    public final ProductInstConductor mProductInstConductor;

    @Named("DB_EXECUTOR")
    public final ExecutorService mDbExecutor;
    @Named("GEN_EXECUTOR")
    public final ExecutorService mStdExecutor;

    /**
     * The type arguments of the three providers chain together: area is paired with estab, section
     * with area, and product inst with section.
     */
    public final LocalProvider<OffArea, OffEstab> mAreaLocalProvider;

    public final LocalProvider<OffSection, OffArea> mSectionLocalProvider;

    public final LocalProvider<OffProductInst, OffSection> mProductInstLocalProvider;

    @Inject
    public FinalParHolder(Log log, Context context, OkHttpClient okHttpClient, Authorizer authorizer,
                          EstabConductor estabConductor, AreaConductor areaConductor,
                          SectionConductor sectionConductor, ProductInstConductor productInstConductor,
                          LocalProvider<OffArea, OffEstab> areaLocalProvider,
                          LocalProvider<OffSection, OffArea> sectionLocalProvider,
                          LocalProvider<OffProductInst, OffSection> productInstLocalProvider,
                          @Named("DB_EXECUTOR") ExecutorService dbExecutorService, @Named("GEN_EXECUTOR") ExecutorService stdExecutorService) {
        mLog = log;
        mContext = context;

        mOkHttpClient = okHttpClient;
        mAuthorizer = authorizer;
        mEstabConductor = estabConductor;
        mAreaConductor = areaConductor;
        mSectionConductor = sectionConductor;
        mProductInstConductor = productInstConductor;

        mDbExecutor = dbExecutorService;
        mStdExecutor = stdExecutorService;

        mAreaLocalProvider = areaLocalProvider;

        mSectionLocalProvider = sectionLocalProvider;

        mProductInstLocalProvider = productInstLocalProvider;
    }
}
