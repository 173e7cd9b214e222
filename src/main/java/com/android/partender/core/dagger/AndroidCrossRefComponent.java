/*
 * A separate, smaller Dagger graph built from four modules that exposes only the id cross
 * reference and its CrossRefProvider. Its @Singleton objects belong to its own component instance,
 * not to AndroidCoreComponent.
 */
package com.android.partender.core.dagger;

import com.android.partender.core.dagger.modules.AndroidBaseModule;
import com.android.partender.core.dagger.modules.AndroidCrossRefModule;
import com.welmetro.core.dagger.JavaCoreExecutorModule;
import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.core.provider.CrossRefProvider;
import com.welmetro.netimpl.dagger.JavaNetModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {JavaCoreExecutorModule.class, AndroidBaseModule.class, AndroidCrossRefModule.class,
        JavaNetModule.class})
public interface AndroidCrossRefComponent {

    ParIdCrossRef getCrossRef();
    CrossRefProvider getCrossRefProvider();

}
