/*
 * Dagger factory for the fragment's single-exercise Boolean binding. get() calls provideInstance,
 * which calls the static proxy; the proxy returns a primitive boolean, which is boxed on the way
 * out.
 */
package com.valnetro.android.patient.exerciseexecution;

import dagger.internal.Factory;

/**
 * Exposes the single-exercise flag from the arguments. The value is read from the fragment on each get().
 */
public final class ExerciseExecutionFragment_IsSingleExerciseFactory implements Factory<Boolean> {
  private final ExerciseExecutionFragment module;

  public ExerciseExecutionFragment_IsSingleExerciseFactory(ExerciseExecutionFragment module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(ExerciseExecutionFragment module) {
    return proxyIsSingleExercise(module);
  }

  public static ExerciseExecutionFragment_IsSingleExerciseFactory create(ExerciseExecutionFragment module) {
    return new ExerciseExecutionFragment_IsSingleExerciseFactory(module);
  }

  public static boolean proxyIsSingleExercise(ExerciseExecutionFragment instance) {
    // No null check here: a primitive boolean cannot be null, unlike the object bindings, whose
    // proxies wrap the call in checkNotNull.
    return instance.isSingleExercise();
  }
}
