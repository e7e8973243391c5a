/*
 * Dagger factory for the fragment's mirror ConstraintLayout. The factory keeps only the fragment
 * reference and caches no view, so each get() returns whatever provideCameraLayout() gives at that
 * moment.
 */
package com.valnetro.android.patient.exerciseexecution;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the bound mirror layout. The value is read from the fragment on each get().
 */
public final class ExerciseExecutionFragment_ProvideCameraLayoutFactory implements Factory<ConstraintLayout> {
  private final ExerciseExecutionFragment module;

  public ExerciseExecutionFragment_ProvideCameraLayoutFactory(ExerciseExecutionFragment module) {
    this.module = module;
  }

  @Override
  public ConstraintLayout get() {
    return provideInstance(module);
  }

  public static ConstraintLayout provideInstance(ExerciseExecutionFragment module) {
    return proxyProvideCameraLayout(module);
  }

  public static ExerciseExecutionFragment_ProvideCameraLayoutFactory create(ExerciseExecutionFragment module) {
    return new ExerciseExecutionFragment_ProvideCameraLayoutFactory(module);
  }

  public static ConstraintLayout proxyProvideCameraLayout(ExerciseExecutionFragment instance) {
    // A null layout becomes a NullPointerException carrying this message, so injection fails at
    // once if the layout is not there yet.
    return Preconditions.checkNotNull(
        instance.provideCameraLayout(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
