/*
 * Declares a unit of work on a focus of type T whose result is a Future, with a network step and a
 * local-apply step.
 */
package com.welmetro.core;

import java.util.UUID;
import java.util.concurrent.Future;

public interface ConductorWorkContract<T> {
    Future<T> getWorkContract();
    void setFocus(T workingSet);
    void setIsUpdate(boolean isUpdate);
    void setId(UUID id);
    void startNetWork();
    void applyWorkLocally();
    UUID getWorkerId();
    boolean isRead();
}
