package com.welmetro.core.recovery;

/**
 * T is the information that runRecovery needs.
 */
public interface RecoveryScheme<T> {

    /**
     * Run recovery using passed information *
     */
    void runRecovery(T emergencyInformation);
}
