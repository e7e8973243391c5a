/*
 * Exposes the fragment's isCountdown() flag as a Dagger Factory<Boolean>, boxing the primitive.
 */
package com.valnetro.android.patient.exercisecountdown;

import dagger.internal.Factory;

public final class ExerciseCountdownFragment_IsCountdownFactory implements Factory<Boolean> {
  private final ExerciseCountdownFragment fragment;

  public ExerciseCountdownFragment_IsCountdownFactory(ExerciseCountdownFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Boolean get() {
    // Each get() asks the fragment again rather than keeping the first answer, so a change in the
    // fragment shows on the next call; boxing a primitive boolean means the result is never null.
    return provideInstance(fragment);
  }

  public static Boolean provideInstance(ExerciseCountdownFragment fragment) {
    return proxyIsCountdown(fragment);
  }

  public static ExerciseCountdownFragment_IsCountdownFactory create(
      ExerciseCountdownFragment fragment) {
    return new ExerciseCountdownFragment_IsCountdownFactory(fragment);
  }

  public static boolean proxyIsCountdown(ExerciseCountdownFragment instance) {
    return instance.isCountdown();
  }
}
