package com.welmetro.core.provider;

import java.util.concurrent.Future;

/**
 * Just basic read interface
 */
public interface SimpleProvider<T> {
    /**
     * The result arrives asynchronously; get() on the Future blocks until it is ready.
     */
    public Future<T> getAll();
}
