/*
 * Provides a `Log` implementation in which every method is empty, so calls through it write
 * nothing, keep nothing and never throw. The `@Singleton` scope and the `@Inject` no-argument
 * constructor let Dagger build one instance per component and hand it to anything that needs a
 * `Log`.
 */
package com.android.partender.core.logger;

import com.welmetro.core.log.Log;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DummyLogger implements Log {
    @Inject
    public DummyLogger() { }

    @Override
    public void v(String message) { }

    @Override
    public void d(String message) { }

    @Override
    public void e(String message) { }

    @Override
    public void e(Throwable throwable) { }

    @Override
    public void e(String message, Throwable throwable) { }

    @Override
    public void d(String message, Throwable throwable) { }

    @Override
    public void vPrintJson(String json) { }

    @Override
    public void vPrintCallStack() { }

    @Override
    public void vPrintCallStack(String message) { }

    @Override
    public void ePrintCallStack() { }

    @Override
    public void ePrintCallStack(String message) { }

    /**
     * There is never stored output here, so clearing it also does nothing.
     */
    @Override
    public void clearLog() { }

    @Override
    public void v(String tag, String message) { }

    @Override
    public void ePrintObjectAsJson(String tag, Object object) { }
}
