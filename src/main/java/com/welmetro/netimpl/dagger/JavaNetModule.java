/*
 * Dagger module holding only a string constant named READWRITE_TIMEOUT.
 */
package com.welmetro.netimpl.dagger;

import dagger.Module;

@Module
public class JavaNetModule {

    public static final String READWRITE_TIMEOUT = "READWRITE_TIMEOUT";

}
