/*
 * A Dagger members injector for NetworkDiskImageView. create builds it from the ImageView
 * supertype injector and two providers. injectMembers throws on a null instance, runs the
 * supertype injection first, then fills mLog and mAndroidImageManager from the providers. The
 * view's init passes itself through PartenderApplication.inject, which is where these fields get
 * set.
 */
package com.android.partender.ui.view;

import android.widget.ImageView;

import com.android.partender.managers.AndroidImageManager;
import com.welmetro.core.log.Log;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkDiskImageView_MembersInjector implements MembersInjector<NetworkDiskImageView> {
  private final MembersInjector<ImageView> supertypeInjector;

  private final Provider<Log> mLogProvider;

  private final Provider<AndroidImageManager> mAndroidImageManagerProvider;

  public NetworkDiskImageView_MembersInjector(MembersInjector<ImageView> supertypeInjector, Provider<Log> mLogProvider, Provider<AndroidImageManager> mAndroidImageManagerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mLogProvider = mLogProvider;
    this.mAndroidImageManagerProvider = mAndroidImageManagerProvider;
  }

  public static MembersInjector<NetworkDiskImageView> create(MembersInjector<ImageView> supertypeInjector, Provider<Log> mLogProvider, Provider<AndroidImageManager> mAndroidImageManagerProvider) {  
      return new NetworkDiskImageView_MembersInjector(supertypeInjector, mLogProvider, mAndroidImageManagerProvider);
  }

  @Override
  public void injectMembers(NetworkDiskImageView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The providers are asked on every injection, so whether views share one logger or manager
    // depends on the provider bindings.
    instance.mLog = mLogProvider.get();
    instance.mAndroidImageManager = mAndroidImageManagerProvider.get();
  }

}
