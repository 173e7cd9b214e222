/*
 * Reports a failed HTTP response to both Firebase Crashlytics and Sentry, giving each its own
 * exception built from the status code and endpoint. handleError is a single if-else chain keyed
 * on the code: specific codes come first, then the 3xx and 4xx ranges, then 500, then a catch-all,
 * so every code produces exactly one pair of reports. Only the 401 and 403 branches touch instance
 * state, reading the injected context to write a preference, so members injection must run before
 * those codes reach the handler.
 */
package com.android.partender.core.net;

import android.content.Context;

import com.android.partender.metrics.ProviderMetrics;
import com.android.partender.utils.ParPrefUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welmetro.core.network.ErrorHandler;
import com.welmetro.core.provider.RemoteProvider;
import com.welmetro.core.recovery.EmergencyProcedures;

import io.sentry.Sentry;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Routes an HTTP status code to crash reporting; 401 and 403 also record a metric and set the
 * forced logout preference.
 */
@Singleton
public class AndroidErrorHandler implements ErrorHandler {
	/**
	 * Read only by the 401 and 403 branches; it stays null until
	 * AndroidErrorHandler_MembersInjector assigns it.
	 */
	@Inject
	public Context context;

	@Inject
	public EmergencyProcedures emergencyProcedures;
	
	@Inject
	public AndroidErrorHandler() {}

	/**
	 * Returns nothing and checks nothing about endPoint; a null endPoint simply appears as the
	 * text null in each message.
	 */
	@Override
	public void handleError(int errorCode, String endPoint) {

		// Checks run top to bottom and the first match wins, so a code is reported only once.
		if (errorCode == 504) {
			// Two exception objects with the same message are created, one for each reporting
			// service.
			FirebaseCrashlytics.getInstance().recordException(
					new RemoteProvider.ResourceNotFoundException("504 Gateway Timeout:" + endPoint));
			Sentry.captureException(new RemoteProvider.ResourceNotFoundException(
					"504 Gateway Timeout:" + endPoint));
		} else if (errorCode == 503) {
			FirebaseCrashlytics.getInstance().recordException(
					new RemoteProvider.ResourceNotFoundException("503 Service Unavailable:" + endPoint));
			Sentry.captureException(new RemoteProvider.ResourceNotFoundException(
					"503 Service Unavailable:" + endPoint));
		} else if (errorCode == 401) {
			FirebaseCrashlytics.getInstance().recordException(
					new RemoteProvider.ResourceNotFoundException("401 Authorization Error EndPoint:" + endPoint));
			// The metric gets the bare code as a string plus the same message sent to the crash
			// reporters.
			ProviderMetrics.androidErrorHandler(
					"401", "401 Authorization Error EndPoint:" + endPoint);
			Sentry.captureException(new RemoteProvider.ResourceNotFoundException(
					"401 Authorization Error EndPoint:" + endPoint));
			// Stores the string "true", not a boolean, under "forced_logout_bool"; readers must
			// compare against that string.
			ParPrefUtils.saveIntoPreference(context,"forced_logout_bool", "true");
		} else if (errorCode == 403) {
			FirebaseCrashlytics.getInstance().recordException(
					new RemoteProvider.ResourceNotFoundException("403 Authorization Error EndPoint:" + endPoint));
			ProviderMetrics.androidErrorHandler(
					"403", "403 Authorization Error EndPoint:" + endPoint);
			Sentry.captureException(new RemoteProvider.ResourceNotFoundException(
					"403 Authorization Error EndPoint:" + endPoint));
			ParPrefUtils.saveIntoPreference(context,"forced_logout_bool", "true");
		} else if (errorCode == 404) {
			FirebaseCrashlytics.getInstance().recordException(
					new RemoteProvider.ResourceNotFoundException("404 resource not found! endPoint:" + endPoint));
			Sentry.captureException(new RemoteProvider.ResourceNotFoundException(
					"404 resource not found! endPoint:" + endPoint));
		} else if (errorCode == 504) {
			FirebaseCrashlytics.getInstance().recordException(
					new RemoteProvider.ResourceNotFoundException("504 Gateway timeout! endPoint:" + endPoint));
			Sentry.captureException(new RemoteProvider.ResourceNotFoundException(
					"504 Gateway timeout! endPoint:" + endPoint));

		} else if (errorCode > 299 && errorCode < 400) {
			// Covers 300 to 399 with one fixed prefix, so 302 on /items becomes "300 Error
			// response code errorCode:302 endPoint:/items".
			FirebaseCrashlytics.getInstance().recordException(
					new RemoteProvider.ResourceNotFoundException(
							"300 Error response code errorCode:" + errorCode + " endPoint:" + endPoint));
			Sentry.captureException(new RemoteProvider.ResourceNotFoundException(
					"300 Error response code errorCode:" + errorCode + " endPoint:" + endPoint));

		} else if (errorCode > 399 && errorCode < 500) {
			// Reached only by 4xx codes not matched above, such as 400, 405 or 429, since 401, 403
			// and 404 are taken earlier in the chain.
			FirebaseCrashlytics.getInstance().recordException(
					new RemoteProvider.ResourceNotFoundException(
							"400 Error response code errorCode:" + errorCode + " endPoint:" + endPoint));
			Sentry.captureException(new RemoteProvider.ResourceNotFoundException(
					"400 Error response code errorCode:" + errorCode + " endPoint:" + endPoint));
		} else if (errorCode == 500) {
			// Only exactly 500 is wrapped as ServerError in its own branch; 503 and 504 were
			// already reported with ResourceNotFoundException.
			FirebaseCrashlytics.getInstance().recordException(
					new RemoteProvider.ServerError(
							"500 - good job, server errorCode:" + errorCode + " endPoint:" + endPoint));
			Sentry.captureException(new RemoteProvider.ServerError(
					"500 - good job, server errorCode:" + errorCode + " endPoint:" + endPoint));
		} else {
			// Catches everything left: 501, 502, codes from 505 up, and anything below 300,
			// including 2xx and negative values.
			FirebaseCrashlytics.getInstance()
					.recordException(new RemoteProvider.ServerError("Some other error? errorCode" + errorCode + " endPoint:" + endPoint));
			Sentry.captureException(new RemoteProvider.ServerError(
					"Some other error? errorCode" + errorCode + " endPoint:" + endPoint));
		}

	}
}
