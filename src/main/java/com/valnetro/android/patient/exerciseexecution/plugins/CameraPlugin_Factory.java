/*
 * Constructs a camera plugin from the camera view, its containing layout, two boolean switches,
 * the output video file and the recording badge image. get resolves all six providers on every
 * call, in constructor order, and returns a new plugin. create only stores the providers.
 * newCameraPlugin builds a plugin straight from plain values.
 */
package com.valnetro.android.patient.exerciseexecution.plugins;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnetro.android.patient.exerciseexecution.VideoFile;
import com.otaliastudios.cameraview.CameraView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraPlugin_Factory implements Factory<CameraPlugin> {
  private final Provider<CameraView> cameraProvider;

  private final Provider<ConstraintLayout> cameraLayoutProvider;

  /**
   * Supplies the plugin's isEnabled argument; newCameraPlugin takes the same setting as a
   * primitive boolean.
   */
  private final Provider<Boolean> isEnabledProvider;

  /**
   * Kept apart from isEnabledProvider, so the two switches can be bound to different values.
   */
  private final Provider<Boolean> isRecordingEnabledProvider;

  private final Provider<VideoFile> videoFileProvider;

  private final Provider<ImageView> recordingBadgeProvider;

  public CameraPlugin_Factory(Provider<CameraView> cameraProvider,
      Provider<ConstraintLayout> cameraLayoutProvider, Provider<Boolean> isEnabledProvider,
      Provider<Boolean> isRecordingEnabledProvider, Provider<VideoFile> videoFileProvider,
      Provider<ImageView> recordingBadgeProvider) {
    this.cameraProvider = cameraProvider;
    this.cameraLayoutProvider = cameraLayoutProvider;
    this.isEnabledProvider = isEnabledProvider;
    this.isRecordingEnabledProvider = isRecordingEnabledProvider;
    this.videoFileProvider = videoFileProvider;
    this.recordingBadgeProvider = recordingBadgeProvider;
  }

  @Override
  public CameraPlugin get() {
    return provideInstance(cameraProvider, cameraLayoutProvider, isEnabledProvider, isRecordingEnabledProvider, videoFileProvider, recordingBadgeProvider);
  }

  public static CameraPlugin provideInstance(Provider<CameraView> cameraProvider,
      Provider<ConstraintLayout> cameraLayoutProvider, Provider<Boolean> isEnabledProvider,
      Provider<Boolean> isRecordingEnabledProvider, Provider<VideoFile> videoFileProvider,
      Provider<ImageView> recordingBadgeProvider) {
    // Arguments must stay in constructor order. The two Boolean flags share a type, so swapping
    // them would still compile but would hand each switch the other's value.
    return new CameraPlugin(cameraProvider.get(), cameraLayoutProvider.get(), isEnabledProvider.get(), isRecordingEnabledProvider.get(), videoFileProvider.get(), recordingBadgeProvider.get());
  }

  public static CameraPlugin_Factory create(Provider<CameraView> cameraProvider,
      Provider<ConstraintLayout> cameraLayoutProvider, Provider<Boolean> isEnabledProvider,
      Provider<Boolean> isRecordingEnabledProvider, Provider<VideoFile> videoFileProvider,
      Provider<ImageView> recordingBadgeProvider) {
    return new CameraPlugin_Factory(cameraProvider, cameraLayoutProvider, isEnabledProvider, isRecordingEnabledProvider, videoFileProvider, recordingBadgeProvider);
  }

  /**
   * Direct path for callers holding plain values; the booleans here cannot be null.
   */
  public static CameraPlugin newCameraPlugin(CameraView camera, ConstraintLayout cameraLayout,
      boolean isEnabled, boolean isRecordingEnabled, VideoFile videoFile,
      ImageView recordingBadge) {
    return new CameraPlugin(camera, cameraLayout, isEnabled, isRecordingEnabled, videoFile, recordingBadge);
  }
}
