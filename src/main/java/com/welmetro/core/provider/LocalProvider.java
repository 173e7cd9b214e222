package com.welmetro.core.provider;

import java.util.List;

/**
 * Base TYPE API to talk with the database.
 * <p/>
 * Both local and cached.
 *
 * @param <T> type that this Provider returns
 */
public interface LocalProvider<T, P> extends Provider<T, P> {

    /**
     * Marks the object as locally updated and returns it, so getModifiedItems can report it until
     * completedTransform is called.
     */
    public T startLocalUpdate(final T obj);

    public T startLocalCreate(final T obj);

    public T markDeleted(final T obj);

    /**
     * Completes a local update, create or delete begun by the start and mark methods.
     */
    public T completedTransform(final T startedTransform);

    List<T> completedTransform(List<T> startedTransforms);

    List<T> getModifiedItems();

    void doLogout();

    List<T> updateAll(List<T> obj);

    List<T> updateAllWithParent(List<T> obj, P parent);

    List<T> startLocalUpdate(List<T> obj, P parent);

    /**
     * Called when pushing the changes failed.
     */
    void updateFailed(List<T> obj);

    void updateFailed(T obj);
}
