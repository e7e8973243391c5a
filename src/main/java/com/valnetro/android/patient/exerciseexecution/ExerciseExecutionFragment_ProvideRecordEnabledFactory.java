/*
 * Dagger factory for the recording-enabled Boolean binding. The proxy returns a primitive boolean,
 * which provideInstance and get() box, so no null check applies.
 */
package com.valnetro.android.patient.exerciseexecution;

import dagger.internal.Factory;

/**
 * Exposes the recording flag from the arguments. The value is read from the fragment on each get().
 */
public final class ExerciseExecutionFragment_ProvideRecordEnabledFactory implements Factory<Boolean> {
  private final ExerciseExecutionFragment module;

  public ExerciseExecutionFragment_ProvideRecordEnabledFactory(ExerciseExecutionFragment module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(ExerciseExecutionFragment module) {
    return proxyProvideRecordEnabled(module);
  }

  public static ExerciseExecutionFragment_ProvideRecordEnabledFactory create(ExerciseExecutionFragment module) {
    return new ExerciseExecutionFragment_ProvideRecordEnabledFactory(module);
  }

  public static boolean proxyProvideRecordEnabled(ExerciseExecutionFragment instance) {
    // Read fresh on each call; the factory keeps no copy of the flag, so any change in the
    // fragment's value shows up on the next get().
    return instance.provideRecordEnabled();
  }
}
