package com.welmetro.core.recovery;

/**
 * Responsibility - check degree of loss and initiate recovery schemes *
 */
public interface RecoveryManager {

    /**
     * Recheck recovery. Compute current state of faults and call recovery methods
     */
    void runRecoveryChecks();
}
