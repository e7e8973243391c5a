/*
 * Supplies a UIHelper built by ApplicationModule from a Context and a VideoSetting. get() forwards
 * to provideInstance, which pulls one value from each provider and hands both to
 * proxyProvideUIHelper. There the module method runs and its result is checked for null. No
 * instance is kept here, so every get() asks the module again.
 */
package com.valnetro.android.patient.core.di.module;

import android.content.Context;

import com.valnetro.android.patient.camera.VideoSetting;
import com.valnetro.android.patient.view.UIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUIHelperFactory implements Factory<UIHelper> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<VideoSetting> videoSettingProvider;

  public ApplicationModule_ProvideUIHelperFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<VideoSetting> videoSettingProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.videoSettingProvider = videoSettingProvider;
  }

  @Override
  public UIHelper get() {
    return provideInstance(module, contextProvider, videoSettingProvider);
  }

  public static UIHelper provideInstance(ApplicationModule module,
      Provider<Context> contextProvider, Provider<VideoSetting> videoSettingProvider) {
    // Java evaluates arguments left to right, so the Context is fetched before the VideoSetting on
    // every call.
    return proxyProvideUIHelper(module, contextProvider.get(), videoSettingProvider.get());
  }

  public static ApplicationModule_ProvideUIHelperFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<VideoSetting> videoSettingProvider) {
    return new ApplicationModule_ProvideUIHelperFactory(module, contextProvider, videoSettingProvider);
  }

  public static UIHelper proxyProvideUIHelper(ApplicationModule instance, Context context,
      VideoSetting videoSetting) {
    // A null from provideUIHelper fails here with the message below rather than reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideUIHelper(context, videoSetting), "Cannot return null from a non-@Nullable @Provides method");
  }
}
