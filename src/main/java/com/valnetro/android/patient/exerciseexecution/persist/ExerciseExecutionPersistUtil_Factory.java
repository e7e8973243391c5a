/*
 * Builds the exercise-execution persistence helper from shared preferences, a time utility and a
 * restore timeout. get resolves all three providers on every call and constructs a new helper, so
 * nothing is cached here. newExerciseExecutionPersistUtil builds the same helper from plain values
 * for callers that already hold them.
 */
package com.valnetro.android.patient.exerciseexecution.persist;

import android.content.SharedPreferences;

import com.valnetro.android.patient.core.time.TimeUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseExecutionPersistUtil_Factory implements Factory<ExerciseExecutionPersistUtil> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<TimeUtil> timeUtilProvider;

  /**
   * The restore timeout comes as a boxed Long; the direct constructor path below takes it as a
   * primitive.
   */
  private final Provider<Long> exerciseRestoreTimeoutProvider;

  public ExerciseExecutionPersistUtil_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<TimeUtil> timeUtilProvider, Provider<Long> exerciseRestoreTimeoutProvider) {
    this.preferencesProvider = preferencesProvider;
    this.timeUtilProvider = timeUtilProvider;
    this.exerciseRestoreTimeoutProvider = exerciseRestoreTimeoutProvider;
  }

  @Override
  public ExerciseExecutionPersistUtil get() {
    return provideInstance(preferencesProvider, timeUtilProvider, exerciseRestoreTimeoutProvider);
  }

  public static ExerciseExecutionPersistUtil provideInstance(
      Provider<SharedPreferences> preferencesProvider, Provider<TimeUtil> timeUtilProvider,
      Provider<Long> exerciseRestoreTimeoutProvider) {
    // Each call resolves all three providers again and returns a new helper, so changes in what
    // the providers return show up in the next helper.
    return new ExerciseExecutionPersistUtil(preferencesProvider.get(), timeUtilProvider.get(), exerciseRestoreTimeoutProvider.get());
  }

  public static ExerciseExecutionPersistUtil_Factory create(
      Provider<SharedPreferences> preferencesProvider, Provider<TimeUtil> timeUtilProvider,
      Provider<Long> exerciseRestoreTimeoutProvider) {
    return new ExerciseExecutionPersistUtil_Factory(preferencesProvider, timeUtilProvider, exerciseRestoreTimeoutProvider);
  }

  /**
   * Because the timeout is a primitive long here, this path cannot receive a null timeout.
   */
  public static ExerciseExecutionPersistUtil newExerciseExecutionPersistUtil(
      SharedPreferences preferences, TimeUtil timeUtil, long exerciseRestoreTimeout) {
    return new ExerciseExecutionPersistUtil(preferences, timeUtil, exerciseRestoreTimeout);
  }
}
