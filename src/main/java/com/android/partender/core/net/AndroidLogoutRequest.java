/*
 * Runs logout cleanup on a background pool. `startLogout` submits this object to the `DB_EXECUTOR`
 * service and returns its `Future`, which yields null once `call()` finishes. `call()` works
 * through a fixed sequence: `Base.doLogout`, clearing emergency data, evicting the HTTP cache,
 * dropping stored authorization, removing WebView cookies, and resetting the swipe-tutorial state
 * held in key-value storage.
 */
package com.android.partender.core.net;

import android.webkit.CookieManager;

import com.android.partender.metrics.Base;
import com.android.partender.ui.view.SwipeTutorialHelper;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.log.Log;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.recovery.EmergencyProcedures;
import com.welmetro.impl.network.LogoutRequest;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Named;

public class AndroidLogoutRequest implements LogoutRequest, Callable {
	@Inject public Authorizer authorizer;
	@Inject public OkHttpClient okHttpClient;
	@Inject public EmergencyProcedures emergencyProcedures;
	@Inject public SimpleKeyValueStorage keyValueStorage;
	@Inject public Log log;
	@Inject @Named("DB_EXECUTOR") public ExecutorService dbExecutor;

	@Inject public AndroidLogoutRequest() {}

	@Override
	public Future startLogout() {
		return dbExecutor.submit(this);
	}

	@Override
	public Object call() {
		Base.doLogout();

		// These steps swallow their exceptions so that one failing cleanup does not stop the rest.
		// `clearAuthorization` only has `IllegalStateException` tolerated; any other exception
		// propagates into the `Future`.
		try {
			emergencyProcedures.clearAll();
		} catch (Exception ignore) { }

		try {
			Cache cache = okHttpClient.getCache();
			if (cache != null)
				cache.evictAll();
		} catch (Exception ignore) { }

		try { authorizer.clearAuthorization(); }
		catch (IllegalStateException ignore) { }

		// Passing null as the callback means nothing is notified when the cookie removal
		// completes.
		CookieManager.getInstance().removeAllCookies(null);

		SwipeTutorialHelper.doLogout(keyValueStorage);

		return null;
	}

}
