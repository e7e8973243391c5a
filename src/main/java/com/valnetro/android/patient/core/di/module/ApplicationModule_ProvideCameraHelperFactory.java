/*
 * Supplies the CameraHelper binding, built by ApplicationModule from a VideoSetting. get()
 * resolves the VideoSetting provider through provideInstance. The proxy then calls
 * provideCameraHelper with that setting and rejects a null helper. Every request repeats the
 * lookup and the module call.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.camera.CameraHelper;
import com.valnetro.android.patient.camera.VideoSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCameraHelperFactory implements Factory<CameraHelper> {
  private final ApplicationModule module;

  private final Provider<VideoSetting> videoSettingProvider;

  public ApplicationModule_ProvideCameraHelperFactory(ApplicationModule module,
      Provider<VideoSetting> videoSettingProvider) {
    this.module = module;
    this.videoSettingProvider = videoSettingProvider;
  }

  @Override
  public CameraHelper get() {
    return provideInstance(module, videoSettingProvider);
  }

  /**
   * The VideoSetting is obtained lazily here, so the factory can be created before any
   * VideoSetting instance exists.
   */
  public static CameraHelper provideInstance(ApplicationModule module,
      Provider<VideoSetting> videoSettingProvider) {
    return proxyProvideCameraHelper(module, videoSettingProvider.get());
  }

  public static ApplicationModule_ProvideCameraHelperFactory create(ApplicationModule module,
      Provider<VideoSetting> videoSettingProvider) {
    return new ApplicationModule_ProvideCameraHelperFactory(module, videoSettingProvider);
  }

  /**
   * A null CameraHelper from the module is turned into a NullPointerException with this message.
   */
  public static CameraHelper proxyProvideCameraHelper(ApplicationModule instance,
      VideoSetting videoSetting) {
    return Preconditions.checkNotNull(instance.provideCameraHelper(videoSetting), "Cannot return null from a non-@Nullable @Provides method");
  }
}
