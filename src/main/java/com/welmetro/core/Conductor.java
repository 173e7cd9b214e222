/*
 * Declares Future-returning read, create, update and delete for a working set of type T, plus a
 * bulk update and a read keyed by a UuidBoundObject parent, and readAll.
 */
package com.welmetro.core;

import com.welmetro.core.models.base.UuidBoundObject;

import java.util.List;
import java.util.concurrent.Future;

public interface Conductor<T, P extends UuidBoundObject> {
    
    Future<T> read(T workingSet);
    
    Future<T> create(T workingSet);
    
    Future<T> update(T workingSet);
    
    Future<T> delete(T workingSet);
    
    Future<List<T>> update(P parent, List<T> workingSet);
    
    Future<List<T>> readAllWithParent(P workingSet);
    Future<List<T>> readAll(boolean requireFresh);
}
