package com.welmetro.core.provider;

import java.util.List;

/**
 * Base TYPE API to talk with database/server. The meaning of <b>read entity list</b>, <b>read
 * single entity</b> and other actions is unknown on this level. All they would do is to provide
 * entities from/to database or web services.
 * <p/>
 * This interface is based on create, read, update and delete operations.
 *
 * @param <T> type that this Provider returns
 */
public interface Provider<T, P> {

    /**
     * Reads all <i>T</i>s contained in this Provider's "data source". The Provider may enforce a
     * limit on the number of items that can be returned by this method.
     *
     * @return a {@link List} of T
     */
    public List<T> readAll(boolean includeDeleted);

    /**
     * Reads only the items that belong to the given parent.
     */
    public List<T> readAllWithParent(P parent);

    /**
     * Reads the <i>T</i> identified by key.
     *
     * @param key the object to be retrieved
     * @return a <i>T</i> containing the object's information
     */
    public T read(T key);

    /**
     * Updates the object described by this provider.
     *
     * @param obj the object to be updated
     */
    public T update(T obj);

    /**
     * Inserts the given item.
     *
     * @param obj the object to be inserted
     */
    public T create(T obj);

    /**
     * Deletes the given object.
     *
     * @param obj the object to be deleted
     */
    public T delete(T obj);

    /**
     * Updates the given items under one parent and returns the updated list.
     */
    List<T> update(final P parent, List<T> items);

}
