/*
 * Builds the app's core component in two stages. A cross-ref component is built first, and its
 * ParIdCrossRef and CrossRefProvider are wrapped in AndroidPrivateDbModule and AndroidLogoutModule
 * for the core component. The base, executor and net module objects are the same instances in both
 * builders.
 */
package com.android.partender.core.dagger;

import android.content.Context;

import com.android.partender.core.dagger.modules.AndroidBaseModule;
import com.android.partender.core.dagger.modules.AndroidCrossRefModule;
import com.android.partender.core.dagger.modules.AndroidPrivateDbModule;
import com.welmetro.core.dagger.JavaCoreExecutorModule;
import com.welmetro.core.dagger.UrlProviderModule;
import com.welmetro.netimpl.dagger.JavaNetModule;

public class DaggerHelper {

	/**
	 * Shorter overload that uses the storage name "par" and otherwise behaves the same.
	 */
	public static AndroidCoreComponent Initialize(Context context, String baseUri, String logTag){

		return Initialize(context, baseUri, logTag, "par");
	}

	/**
	 * Every call creates fresh modules and two new components, so two calls give two separate
	 * graphs. Calling getCrossRef here forces the cross-ref chain to be built at once, before the
	 * core component exists.
	 */
	public static AndroidCoreComponent Initialize(Context context, String baseUri, String logTag, String storageName){
		AndroidBaseModule baseModule = new AndroidBaseModule(context, storageName, logTag);
		JavaCoreExecutorModule coreModule = new JavaCoreExecutorModule();
		UrlProviderModule urlProviderModule = new UrlProviderModule(baseUri);
		JavaNetModule netModule = new JavaNetModule();

		// The cross-ref module is passed explicitly, although build() would create a default one
		// if it were left out.
		AndroidCrossRefComponent crossRefComponent = DaggerAndroidCrossRefComponent.builder()
		                                                                           .javaNetModule(netModule)
		                                                                           .javaCoreExecutorModule(coreModule)
		                                                                           .androidBaseModule(baseModule)
		                                                                           .androidCrossRefModule(new AndroidCrossRefModule())
		                                                                           .build();

		AndroidPrivateDbModule dbModule = new AndroidPrivateDbModule(crossRefComponent.getCrossRef());

		AndroidLogoutModule logoutModule = new AndroidLogoutModule(crossRefComponent.getCrossRefProvider());

		  return DaggerAndroidCoreComponent.builder()
		                                   .urlProviderModule(urlProviderModule)
		                                   .javaNetModule(netModule)
		                                   .javaCoreExecutorModule(coreModule)
		                                   .androidBaseModule(baseModule)
		                                   .androidPrivateDbModule(dbModule)
		                                   .androidLogoutModule(logoutModule)
		                                   .build();
	}
}
