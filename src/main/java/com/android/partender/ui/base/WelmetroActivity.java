/*
 * Base for the app's activities: onCreate injects the dependency fields, onResume and onPause keep
 * a flag saying whether the activity is in the foreground, and back presses are ignored while it
 * is not. Subclasses set their layout through setParContentView so view binding runs after
 * inflation.
 */
package com.android.partender.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.partender.PartenderApplication;
import com.android.partender.ui.intro.LoginRecoveryActivity;
import com.google.common.base.Optional;
import com.welmetro.core.recovery.EmergencyProcedures;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

public abstract class WelmetroActivity extends AppCompatActivity {

	@Inject public EmergencyProcedures mEmergencyProcedures;
	@Inject @Named("DB_EXECUTOR")
	public ExecutorService mDbExecutor;

	/**
	 * Written only by onResume and onPause; it starts false, so a back press before the first
	 * resume is dropped.
	 */
	public volatile boolean resumed = false;

	public boolean isActivityResumed() {
		return resumed;
	}

	@Override
	public void onBackPressed() {
		if (resumed) {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PartenderApplication.inject(this);
		// Screens that take part in emergency procedures bring up the session recovery when they
		// open while one is flagged.
		if (emergencyProceduresEnabled()) {
			Optional<EmergencyProcedures.EmergencyInformation> emergency = mEmergencyProcedures.currentEmergencies();
			if (emergency.isPresent()) {
				LoginRecoveryActivity.start(this, emergency.get());
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
	}

	public void setParContentView(int contentView) {
		// Binding has to follow setContentView, because it looks up views in the layout that was
		// just inflated.
		setContentView(contentView);
		ButterKnife.bind(this);
	}

	public boolean emergencyProceduresEnabled() {
		return false;
	}

}
