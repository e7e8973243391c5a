/*
 * Supplies an ExerciseVoicePlayer from the module's provideExerciseVoicePlayer and a Context.
 * create only stores the module and the Provider. Each get resolves the Context anew and calls the
 * module again, so any reuse of a player depends on the module method.
 */
package com.valnetro.android.patient.exercise;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExercisePresenterModule_ProvideExerciseVoicePlayerFactory implements Factory<ExerciseVoicePlayer> {
  private final ExercisePresenterModule module;

  private final Provider<Context> contextProvider;

  public ExercisePresenterModule_ProvideExerciseVoicePlayerFactory(
      ExercisePresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExerciseVoicePlayer get() {
    return provideInstance(module, contextProvider);
  }

  public static ExerciseVoicePlayer provideInstance(
      ExercisePresenterModule module, Provider<Context> contextProvider) {
    return proxyProvideExerciseVoicePlayer(module, contextProvider.get());
  }

  public static ExercisePresenterModule_ProvideExerciseVoicePlayerFactory create(
      ExercisePresenterModule module, Provider<Context> contextProvider) {
    return new ExercisePresenterModule_ProvideExerciseVoicePlayerFactory(module, contextProvider);
  }

  /**
   * Used directly by DaggerExerciseComponent. A null player from the module becomes a
   * NullPointerException carrying the message below.
   */
  public static ExerciseVoicePlayer proxyProvideExerciseVoicePlayer(
      ExercisePresenterModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideExerciseVoicePlayer(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
