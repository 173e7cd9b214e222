/*
 * Final step of the create-type flow: it saves the type gathered in the shared TypeHolder and
 * places a new product on the chosen section. The first onResume runs doInBackground on the database
 * scheduler, then runs onPostExecute on the main thread. onPostExecute records completion, clears
 * the holder and, if the activity is still resumed, returns RESULT_OK and finishes. doInBackground
 * renames the cropped picture, builds and creates the type, recomputes the section's order around
 * the product chosen earlier, then creates the product instance at the returned position.
 */
package com.android.partender.ui.createtype;

import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.VisibleForTesting;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.android.partender.metrics.virtual_venue.CreateProductMetrics;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.ui.createtype.base.TypeHolder;
import com.android.partender.utils.FileUtils;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.impl.conductor.conductors.ProductInstConductor;
import com.welmetro.impl.conductor.conductors.TypeConductor;

import java.io.File;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class CreateType10Summary extends WelmetroActivity {

	@Inject public TypeConductor typeConductor;
	@Inject public ProductInstConductor productInstConductor;
	@Inject public LocalProvider<OffProductInst, OffSection> localProvider;
	@Inject @Named("DB_SCHEDULER") public Scheduler dbScheduler;

	private boolean saveStarted;
	private boolean saveFinished;

	@SuppressWarnings("ResultOfMethodCallIgnored")
	public void doInBackground() {
		// Any exception in these steps is rethrown, so the observable reports an error and
		// onPostExecute does not run.
		try {
			// Before we go, name the file something human readable
			String format;
			// The file name carries the capacity for measurable types and a fixed word otherwise.
			// For example, a non-measurable type named Gin gives Gin_whole_units.png before
			// FileUtils turns it into a safe file name.
			if (TypeHolder.sTypeHolder.measurable) {
				format = TypeHolder.sTypeHolder.capcityMl + "";
			} else {
				format = "whole_units";
			}
			final String name = FileUtils.getSafeFileName(TypeHolder.sTypeHolder.name + "_" + format + ".png");

			// Move that file if necessary
			if (TypeHolder.sTypeHolder.croppedPicture.exists()
				&& !TypeHolder.sTypeHolder.croppedPicture.isDirectory()) {
				// The picture is moved into the app's private files directory under the new name,
				// and, if the move succeeds, the holder is pointed at the new file.
				final File f2 = getFileStreamPath(name);
				boolean moveResult = TypeHolder.sTypeHolder.croppedPicture.renameTo(f2);
				if (moveResult) {
					TypeHolder.sTypeHolder.croppedPicture = f2;
				}
			}

			final String filePath = TypeHolder.sTypeHolder.croppedPicture.getAbsolutePath();

			// Create the type
			final UUID id = UUID.randomUUID();
			// The random id appears here as a string and again in the wrapping OffType below.
			// Non-measurable types get a fixed fill range of 0 to 1 instead of the holder's min
			// and max fill.
			final OffType t = new OffType(id.toString(),
				null,
				null,
				null,
				null,
				null,
				TypeHolder.sTypeHolder.name,
				null,
				TypeHolder.sTypeHolder.capcityMl,
				TypeHolder.sTypeHolder.containerType.resource_uri,
				null,
				null,
				filePath,
				null,
				TypeHolder.sTypeHolder.measurable ? TypeHolder.sTypeHolder.maxFill : 1.0f,
				TypeHolder.sTypeHolder.measurable,
				filePath,
				TypeHolder.sTypeHolder.measurable ? TypeHolder.sTypeHolder.minFill : 0.0f,
				TypeHolder.sTypeHolder.name,
				filePath,
				null,
				TypeHolder.sTypeHolder.productType.resource_uri,
				filePath,
				filePath);
			// The type is created before the product instance, because the instance refers to the
			// type's uri.
			OffType rt = new OffType(id, t);

			// Save the type
			typeConductor.create(rt);

			// Put the product on the section
			final UUID pId = UUID.randomUUID();
			// This first instance, with order 0, exists only so cleanupOrder can place it relative
			// to belowBottle; it is rebuilt below with the returned position.
			OffProductInst nPi = new OffProductInst(pId,
				TypeHolder.sTypeHolder.section.id,
				rt.uri,
				0);
			// update the scroll order
			AndroidLocalParObjectProvider<OffProductInst, OffSection> provider = getAndroidProvider();
			Pair<Integer, List<OffProductInst>> ort = provider
				.cleanupOrder(TypeHolder.sTypeHolder.section,
					nPi,
					TypeHolder.sTypeHolder.belowBottle);
			// Other instances whose order changed are saved in one update before the new one is
			// created; a null or empty list means none moved.
			if (ort.second != null
				&& ort.second.size() > 0) {
				productInstConductor.update(TypeHolder.sTypeHolder.section, ort.second);
			}

			nPi = new OffProductInst(pId,
				TypeHolder.sTypeHolder.section.id,
				rt.uri,
				ort.first);

			productInstConductor.create(nPi);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	@VisibleForTesting
	public AndroidLocalParObjectProvider<OffProductInst, OffSection> getAndroidProvider() {
		// The injected LocalProvider must be this Android implementation, or the cast throws
		// ClassCastException.
		return (AndroidLocalParObjectProvider<OffProductInst, OffSection>) localProvider;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setParContentView(R.layout.create_type_save_type);

		PartenderApplication.inject(this);
	}

	public void onPostExecute() {
		saveFinished = true;
		CreateProductMetrics.Completed();
		TypeHolder.sTypeHolder.clear();
		// If the user left while the save was running, the holder is still cleared, and the
		// result is set on the next resume.
		if (isActivityResumed()) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (saveFinished) {
			setResult(RESULT_OK);
			finish();
			return;
		}
		if (saveStarted) {
			return;
		}
		saveStarted = true;
		// The save starts on the first resume only; on an error the activity finishes without
		// a result.
		Observable.create(new Observable.OnSubscribe<Object>() {
			@Override
			public void call(Subscriber<? super Object> subscriber) {
				doInBackground();
				subscriber.onNext(null);
				subscriber.onCompleted();
			}
		}).subscribeOn(dbScheduler)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber<Object>() {
				@Override
				public void onNext(Object o) {
					onPostExecute();
				}

				@Override
				public void onCompleted() {
				}

				@Override
				public void onError(Throwable e) {
					finish();
				}
			});
	}

	@Override
	public void onStart() {
		super.onStart();
		CreateProductMetrics.EnterPage10();
	}

	@Override
	public void onStop() {
		super.onStop();
		CreateProductMetrics.ExitPage10();
	}

	@Override
	public boolean emergencyProceduresEnabled() {
		return true;
	}
}
