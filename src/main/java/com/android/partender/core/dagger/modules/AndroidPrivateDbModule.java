/*
 * Carries a ParIdCrossRef passed in at construction plus three string constants, and serves as the
 * module instance that the database factories in this package null-check.
 */
package com.android.partender.core.dagger.modules;

import com.welmetro.core.network.ParIdCrossRef;

@dagger.Module
public class AndroidPrivateDbModule {
    public static final String WRITE_THREAD = "WRITE_THREAD";
    public static final String ANDROID_WRITE_LOCK = "ANDROID_WRITE_LOCK";
    public static final String ANDROID_READ_LOCK = "ANDROID_READ_LOCK";

    public final ParIdCrossRef crossRef;

    public AndroidPrivateDbModule(ParIdCrossRef crossRef){
        this.crossRef = crossRef;
    }
}
