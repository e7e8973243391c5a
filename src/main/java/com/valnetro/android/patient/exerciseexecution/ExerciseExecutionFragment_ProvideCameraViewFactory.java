/*
 * Dagger factory for the fragment's CameraView. get(), provideInstance and proxyProvideCameraView
 * form one chain, and only the proxy touches the fragment. Every route to the camera view
 * therefore passes through the same null check.
 */
package com.valnetro.android.patient.exerciseexecution;

import com.otaliastudios.cameraview.CameraView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the bound mirror camera view. The value is read from the fragment on each get().
 */
public final class ExerciseExecutionFragment_ProvideCameraViewFactory implements Factory<CameraView> {
  private final ExerciseExecutionFragment module;

  public ExerciseExecutionFragment_ProvideCameraViewFactory(ExerciseExecutionFragment module) {
    this.module = module;
  }

  @Override
  public CameraView get() {
    return provideInstance(module);
  }

  public static CameraView provideInstance(ExerciseExecutionFragment module) {
    return proxyProvideCameraView(module);
  }

  public static ExerciseExecutionFragment_ProvideCameraViewFactory create(ExerciseExecutionFragment module) {
    return new ExerciseExecutionFragment_ProvideCameraViewFactory(module);
  }

  public static CameraView proxyProvideCameraView(ExerciseExecutionFragment instance) {
    // A null camera view becomes a NullPointerException with this message instead of being
    // injected as null.
    return Preconditions.checkNotNull(
        instance.provideCameraView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
