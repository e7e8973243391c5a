/*
 * Wraps the fragment's provideTextToSpeech() as a Dagger Factory<TextToSpeech>, calling it again
 * on every get() rather than keeping one engine.
 */
package com.valnetro.android.patient.exercisecountdown;

import android.speech.tts.TextToSpeech;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExerciseCountdownFragment_ProvideTextToSpeechFactory implements Factory<TextToSpeech> {
  private final ExerciseCountdownFragment fragment;

  public ExerciseCountdownFragment_ProvideTextToSpeechFactory(ExerciseCountdownFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public TextToSpeech get() {
    return provideInstance(fragment);
  }

  public static TextToSpeech provideInstance(ExerciseCountdownFragment fragment) {
    return proxyProvideTextToSpeech(fragment);
  }

  public static ExerciseCountdownFragment_ProvideTextToSpeechFactory create(
      ExerciseCountdownFragment fragment) {
    return new ExerciseCountdownFragment_ProvideTextToSpeechFactory(fragment);
  }

  public static TextToSpeech proxyProvideTextToSpeech(ExerciseCountdownFragment instance) {
    // A null from provideTextToSpeech() makes checkNotNull throw a NullPointerException with this
    // message, so the failure shows at injection time instead of at a later use of the engine.
    return Preconditions.checkNotNull(
        instance.provideTextToSpeech(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
