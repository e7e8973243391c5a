/*
 * Constructs the media controller plugin from a player view, the hosting activity, the execution
 * view model, the exercise config and a playback speed value. get resolves all five providers on
 * every call and builds a new plugin, which receives whatever view model the view model provider
 * returns at that moment. newMediaControllerPlugin does the same from values already in hand.
 */
package com.valnetro.android.patient.exerciseexecution.plugins;

import android.app.Activity;

import com.valnetro.android.patient.data.ExerciseConfig;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionViewModel;
import com.google.android.exoplayer2.ui.PlayerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaControllerPlugin_Factory implements Factory<MediaControllerPlugin> {
  private final Provider<PlayerView> exoPlayerProvider;

  private final Provider<Activity> activityProvider;

  /**
   * Resolved only when a plugin is built, so any work the provider does to obtain the view model
   * happens at that point.
   */
  private final Provider<ExerciseExecutionViewModel> viewModelProvider;

  private final Provider<ExerciseConfig> exerciseConfigProvider;

  /**
   * The speed arrives as a boxed Float here; newMediaControllerPlugin takes a primitive float.
   */
  private final Provider<Float> exerciseSpeedProvider;

  public MediaControllerPlugin_Factory(Provider<PlayerView> exoPlayerProvider,
      Provider<Activity> activityProvider, Provider<ExerciseExecutionViewModel> viewModelProvider,
      Provider<ExerciseConfig> exerciseConfigProvider, Provider<Float> exerciseSpeedProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
    this.exerciseConfigProvider = exerciseConfigProvider;
    this.exerciseSpeedProvider = exerciseSpeedProvider;
  }

  @Override
  public MediaControllerPlugin get() {
    return provideInstance(exoPlayerProvider, activityProvider, viewModelProvider, exerciseConfigProvider, exerciseSpeedProvider);
  }

  public static MediaControllerPlugin provideInstance(Provider<PlayerView> exoPlayerProvider,
      Provider<Activity> activityProvider, Provider<ExerciseExecutionViewModel> viewModelProvider,
      Provider<ExerciseConfig> exerciseConfigProvider, Provider<Float> exerciseSpeedProvider) {
    // Provider order matches the constructor's parameter order; each get call produces a new
    // plugin.
    return new MediaControllerPlugin(exoPlayerProvider.get(), activityProvider.get(), viewModelProvider.get(), exerciseConfigProvider.get(), exerciseSpeedProvider.get());
  }

  public static MediaControllerPlugin_Factory create(Provider<PlayerView> exoPlayerProvider,
      Provider<Activity> activityProvider, Provider<ExerciseExecutionViewModel> viewModelProvider,
      Provider<ExerciseConfig> exerciseConfigProvider, Provider<Float> exerciseSpeedProvider) {
    return new MediaControllerPlugin_Factory(exoPlayerProvider, activityProvider, viewModelProvider, exerciseConfigProvider, exerciseSpeedProvider);
  }

  public static MediaControllerPlugin newMediaControllerPlugin(PlayerView exoPlayer,
      Activity activity, ExerciseExecutionViewModel viewModel, ExerciseConfig exerciseConfig,
      float exerciseSpeed) {
    return new MediaControllerPlugin(exoPlayer, activity, viewModel, exerciseConfig, exerciseSpeed);
  }
}
