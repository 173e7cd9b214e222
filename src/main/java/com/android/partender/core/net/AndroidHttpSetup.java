/*
 * Prepares an OkHttp client for the app. `setupCache` builds a user-agent string from the app
 * version, Android release and device model. It attaches a disk cache in the app cache directory
 * when the client has none, and adds an interceptor that stamps the string on every outgoing
 * request. The string is kept in the static `sUserAgent`, so interceptors read whatever value the
 * latest `setupCache` call stored.
 */
package com.android.partender.core.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.android.partender.core.upgrade.AndroidUpgradeMan;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;

import java.io.IOException;

/** Class to provide http specific functionality */
public class AndroidHttpSetup {
	public static final String USER_AGENT_KEY_STRING = "User-Agent";

	public static final String WELMETRO_TOKEN = "Welmetro/";


	public static String sUserAgent = "";

	/**
	 * Builds the value as "Welmetro/<app version> (Linux; Android <release>; <model>)".
	 */
	public static String getUserAgent(Context context) {
		StringBuilder sbAgent = new StringBuilder().append(WELMETRO_TOKEN)
				.append(AndroidUpgradeMan.getAppVersion(context)).append(" (")
				.append("Linux; ")
				.append("Android ").append(Build.VERSION.RELEASE).append("; ")
				.append(android.os.Build.MODEL).append(")");
		return sbAgent.toString();
	}

	@SuppressLint("DefaultLocale")
	public static void setupCache(Context context, OkHttpClient httpClient) {
		sUserAgent = getUserAgent(context);


		if (httpClient.getCache() == null) {
			// `20 * 1024` sets a 20480-byte limit; a cache that is already set is left unchanged.
			httpClient.setCache(new Cache(context.getCacheDir(), 20 * 1024));
		}

		// Each call appends another interceptor. `header()` replaces any existing `User-Agent`
		// value rather than adding one, so repeated interceptors still leave a single header.
		httpClient.interceptors().add(new Interceptor() {
			@Override
			public Response intercept(Chain chain) throws IOException {
				return chain.proceed(chain.request().newBuilder()
						.header(USER_AGENT_KEY_STRING, sUserAgent)
						.build());
			}
		});
	}

	public static void clearCache() {
	}
}
