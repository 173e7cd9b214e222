/*
 * Dagger module that binds the LogoutRequest interface to AndroidLogoutRequest and supplies a
 * CrossRefProvider handed in from outside.
 */
package com.android.partender.core.dagger;

import com.android.partender.core.net.AndroidLogoutRequest;
import com.welmetro.core.provider.CrossRefProvider;
import com.welmetro.impl.network.LogoutRequest;

import dagger.Module;
import dagger.Provides;

@Module
public class AndroidLogoutModule {

    public final CrossRefProvider crossRefProvider;

    /**
     * Since the constructor needs an argument, the component builder must be given this module,
     * and every request for CrossRefProvider returns this same object.
     */
    public AndroidLogoutModule(CrossRefProvider crossRefProvider) {
        this.crossRefProvider = crossRefProvider;
    }

    @Provides
    LogoutRequest provideLogoutRequest(AndroidLogoutRequest request) {
        return request;
    }

    @Provides
    CrossRefProvider providesCrossRefProvider() {
        return crossRefProvider;
    }

}
