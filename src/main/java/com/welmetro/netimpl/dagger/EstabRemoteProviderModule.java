/*
 * Empty Dagger module; each EstabRemoteProviderModule factory keeps and null-checks an instance.
 */
package com.welmetro.netimpl.dagger;

import dagger.Module;

@Module
public class EstabRemoteProviderModule {

}
