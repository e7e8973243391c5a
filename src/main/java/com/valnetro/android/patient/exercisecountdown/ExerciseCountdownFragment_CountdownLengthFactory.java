/*
 * Exposes the fragment's countdownLength() as a Dagger Factory<Long>, boxing the primitive result.
 */
package com.valnetro.android.patient.exercisecountdown;

import dagger.internal.Factory;

public final class ExerciseCountdownFragment_CountdownLengthFactory implements Factory<Long> {
  private final ExerciseCountdownFragment fragment;

  public ExerciseCountdownFragment_CountdownLengthFactory(ExerciseCountdownFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Long get() {
    // Nothing is cached: each get() calls countdownLength() on the stored fragment again, so the
    // value follows the fragment's state at the moment of the call, and the boxed result is never
    // null.
    return provideInstance(fragment);
  }

  public static Long provideInstance(ExerciseCountdownFragment fragment) {
    return proxyCountdownLength(fragment);
  }

  public static ExerciseCountdownFragment_CountdownLengthFactory create(
      ExerciseCountdownFragment fragment) {
    return new ExerciseCountdownFragment_CountdownLengthFactory(fragment);
  }

  public static long proxyCountdownLength(ExerciseCountdownFragment instance) {
    return instance.countdownLength();
  }
}
