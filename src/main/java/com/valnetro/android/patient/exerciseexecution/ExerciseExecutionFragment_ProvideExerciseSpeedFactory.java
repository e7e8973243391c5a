/*
 * Dagger factory for the playback speed binding. proxyProvideExerciseSpeed returns a primitive
 * float, which provideInstance boxes into the Float that Factory<Float> requires.
 */
package com.valnetro.android.patient.exerciseexecution;

import dagger.internal.Factory;

/**
 * Exposes the playback speed from the arguments as a Float binding. The value is read from the fragment on each get().
 */
public final class ExerciseExecutionFragment_ProvideExerciseSpeedFactory implements Factory<Float> {
  private final ExerciseExecutionFragment module;

  public ExerciseExecutionFragment_ProvideExerciseSpeedFactory(ExerciseExecutionFragment module) {
    this.module = module;
  }

  @Override
  public Float get() {
    return provideInstance(module);
  }

  public static Float provideInstance(ExerciseExecutionFragment module) {
    return proxyProvideExerciseSpeed(module);
  }

  public static ExerciseExecutionFragment_ProvideExerciseSpeedFactory create(ExerciseExecutionFragment module) {
    return new ExerciseExecutionFragment_ProvideExerciseSpeedFactory(module);
  }

  public static float proxyProvideExerciseSpeed(ExerciseExecutionFragment instance) {
    // No checkNotNull here, since a primitive float cannot be null. Whatever value the fragment
    // gives, such as 0 or a negative number, is passed on without a range check.
    return instance.provideExerciseSpeed();
  }
}
