/*
 * Dagger factory that supplies the ExerciseConfig held by the fragment. Each get() calls
 * provideExerciseConfig() again through the static proxy. The factory stores only the fragment and
 * never holds a config of its own.
 */
package com.valnetro.android.patient.exerciseexecution;

import com.valnetro.android.patient.data.ExerciseConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the config read from the fragment's arguments. The value is read from the fragment on each get().
 */
public final class ExerciseExecutionFragment_ProvideExerciseConfigFactory implements Factory<ExerciseConfig> {
  private final ExerciseExecutionFragment module;

  public ExerciseExecutionFragment_ProvideExerciseConfigFactory(ExerciseExecutionFragment module) {
    this.module = module;
  }

  @Override
  public ExerciseConfig get() {
    return provideInstance(module);
  }

  public static ExerciseConfig provideInstance(ExerciseExecutionFragment module) {
    return proxyProvideExerciseConfig(module);
  }

  public static ExerciseExecutionFragment_ProvideExerciseConfigFactory create(ExerciseExecutionFragment module) {
    return new ExerciseExecutionFragment_ProvideExerciseConfigFactory(module);
  }

  public static ExerciseConfig proxyProvideExerciseConfig(ExerciseExecutionFragment instance) {
    // provideExerciseConfig() must not return null: checkNotNull throws a NullPointerException
    // with this message, so a config that could not be read fails at injection.
    return Preconditions.checkNotNull(
        instance.provideExerciseConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
