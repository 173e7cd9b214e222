/*
 * Contract for objects that report a dirty flag through isDirty.
 */
package com.welmetro.core.models.base;

public interface SyncObject {
    boolean isDirty();
}
