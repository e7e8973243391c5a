/*
 * Supplies the VideoSetting made by ApplicationModule.provideVideoSetting, which needs no other
 * inputs. get() forwards through provideInstance to proxyProvideVideoSetting on each call.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.camera.VideoSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideVideoSettingFactory implements Factory<VideoSetting> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideVideoSettingFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public VideoSetting get() {
    return provideInstance(module);
  }

  /**
   * Static so the same path can be used without a factory instance, given just the module.
   */
  public static VideoSetting provideInstance(ApplicationModule module) {
    return proxyProvideVideoSetting(module);
  }

  public static ApplicationModule_ProvideVideoSettingFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideVideoSettingFactory(module);
  }

  public static VideoSetting proxyProvideVideoSetting(ApplicationModule instance) {
    // A null from the module is turned into a failure with the message below instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideVideoSetting(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
