/*
 * Dagger members injector that writes the preview UI helper and the video and audio player into an
 * exercise info fragment that already exists. The two providers are fixed at construction. Each
 * injectMembers call reads one value from each, the helper first and then the player, and sets the
 * fields through the public static inject methods. Callers can also use those methods to set one
 * field alone.
 */
package com.valnetro.android.patient.exerciseexec;

import com.valnetro.android.patient.core.video.VideoAndAudioPlayer;
import com.valnetro.android.patient.exercisepreview.ExercisePreviewUIHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the preview UI helper and the video-and-audio player into the exercise info fragment;
 * each injection gets whatever its provider returns, a new player unless the provider is scoped.
 */
public final class ExerciseInfoFragment_MembersInjector implements MembersInjector<ExerciseInfoFragment> {
  /**
   * This provider is kept for the injector's lifetime and read again on every injection.
   */
  private final Provider<ExercisePreviewUIHelper> exercisePreviewUiHelperProvider;

  private final Provider<VideoAndAudioPlayer> videoAndAudioPlayerProvider;

  public ExerciseInfoFragment_MembersInjector(
      Provider<ExercisePreviewUIHelper> exercisePreviewUiHelperProvider,
      Provider<VideoAndAudioPlayer> videoAndAudioPlayerProvider) {
    this.exercisePreviewUiHelperProvider = exercisePreviewUiHelperProvider;
    this.videoAndAudioPlayerProvider = videoAndAudioPlayerProvider;
  }

  public static MembersInjector<ExerciseInfoFragment> create(
      Provider<ExercisePreviewUIHelper> exercisePreviewUiHelperProvider,
      Provider<VideoAndAudioPlayer> videoAndAudioPlayerProvider) {
    // create only wraps the constructor, so every call gives a new injector over the same two
    // providers.
    return new ExerciseInfoFragment_MembersInjector(exercisePreviewUiHelperProvider, videoAndAudioPlayerProvider);
  }

  @Override
  public void injectMembers(ExerciseInfoFragment instance) {
    // The helper is set before the player; neither value is passed to the other here.
    injectExercisePreviewUiHelper(instance, exercisePreviewUiHelperProvider.get());
    injectVideoAndAudioPlayer(instance, videoAndAudioPlayerProvider.get());
  }

  public static void injectExercisePreviewUiHelper(ExerciseInfoFragment instance,
      ExercisePreviewUIHelper exercisePreviewUiHelper) {
    // The field is written directly with no null check, and any earlier value is overwritten.
    instance.exercisePreviewUiHelper = exercisePreviewUiHelper;
  }

  public static void injectVideoAndAudioPlayer(ExerciseInfoFragment instance,
      VideoAndAudioPlayer videoAndAudioPlayer) {
    // A second injection of the same fragment replaces the player reference with whatever the
    // provider returns then.
    instance.videoAndAudioPlayer = videoAndAudioPlayer;
  }
}
