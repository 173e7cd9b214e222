package com.welmetro.core.upgrade;

import com.google.common.base.Optional;

/**
 * Compares the running version with the stored one to detect upgrades.
 */
public interface UpgradeMan {

    /**
     * Get current App version; *
     */
    int getCurAppVersion();

    /**
     * If absent then it is first run or app was upgraded from an older version.
     */
    com.google.common.base.Optional<Integer> getStoredAppVersion();

    /**
     * Tell if user is upgraded.
     *
     * @return true if upgraded, otherwise false
     */
    boolean isUpgraded();

    /**
     * Set current version as last found upgrades
     */
    void setUpgraded();
}
