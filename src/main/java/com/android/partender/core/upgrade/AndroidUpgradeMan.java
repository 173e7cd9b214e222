/*
 * Records the app's version code in private shared preferences so a later run can tell whether the
 * installed version differs from the one last marked as upgraded. getCurAppVersion reads the code
 * from the package manager, getStoredAppVersion and isUpgraded read the value stored under
 * LAST_VERSION, and setUpgraded writes the current code there. The context field must be injected
 * before any of these methods runs, since each one dereferences it.
 */
package com.android.partender.core.upgrade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.common.base.Optional;
import com.welmetro.core.upgrade.UpgradeMan;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Examines current version of app and compares it to stored version.
 */
@Singleton
public class AndroidUpgradeMan implements UpgradeMan {

    /**
     * Create new singleton to manage upgrade states
     */
    @Inject
    public AndroidUpgradeMan() {
    }

    public static final String UPGRADE_PREFS = "UPGRADE+PREFS";

    public static final String LAST_VERSION  = "LAST_VERSION";

    @Inject
    public Context context;

    /**
     * Get application version code
     *
     * @return version code, or 0 if the package is not found
     */
    public static int getAppVersion(Context context) {
        // Stays 0 when the package lookup throws NameNotFoundException, so callers then see 0 as
        // the current version.
        int apkVersion = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            apkVersion = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return apkVersion;
    }

    @Override
    public int getCurAppVersion() {
        return getAppVersion(context);
    }

    @Override
    public Optional<Integer> getStoredAppVersion() {
        SharedPreferences prefs = context.getSharedPreferences(UPGRADE_PREFS,
                Context.MODE_PRIVATE);
        // -1 is the marker for nothing stored, so a stored code of -1 would also read as absent.
        int currentVersion = prefs.getInt(LAST_VERSION, -1);
        if (currentVersion == -1) {
            return Optional.absent();
        } else {
            return Optional.of(currentVersion);
        }
    }

    @Override
    public boolean isUpgraded() {
        SharedPreferences prefs = context.getSharedPreferences(UPGRADE_PREFS,
                Context.MODE_PRIVATE);

        // True only when the stored code equals the current one; with nothing stored, the default
        // -1 is compared, so a current code of 12 gives false.
        boolean result = prefs.getInt(LAST_VERSION, -1)
                == getCurAppVersion();
        String.format("isUpgraded  %s",
                result);
        return result;
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void setUpgraded() {
        SharedPreferences prefs = context.getSharedPreferences(UPGRADE_PREFS,
                Context.MODE_PRIVATE);
        // commit writes synchronously and its boolean result is ignored, so a failed write goes
        // unnoticed and isUpgraded stays false.
        prefs.edit().putInt(LAST_VERSION, getCurAppVersion()).commit();
    }
}
