/*
 * Supplies an ExerciseUIHelper by calling the module's provideExerciseUIHelper with a Context. get
 * and provideInstance take the Context from the Provider at call time. DaggerExerciseComponent
 * instead calls proxyProvideExerciseUIHelper directly with a Context it has already checked.
 */
package com.valnetro.android.patient.exercise;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExercisePresenterModule_ProvideExerciseUIHelperFactory implements Factory<ExerciseUIHelper> {
  private final ExercisePresenterModule module;

  private final Provider<Context> contextProvider;

  public ExercisePresenterModule_ProvideExerciseUIHelperFactory(
      ExercisePresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExerciseUIHelper get() {
    return provideInstance(module, contextProvider);
  }

  public static ExerciseUIHelper provideInstance(
      ExercisePresenterModule module, Provider<Context> contextProvider) {
    return proxyProvideExerciseUIHelper(module, contextProvider.get());
  }

  public static ExercisePresenterModule_ProvideExerciseUIHelperFactory create(
      ExercisePresenterModule module, Provider<Context> contextProvider) {
    return new ExercisePresenterModule_ProvideExerciseUIHelperFactory(module, contextProvider);
  }

  /**
   * Passes the module's result through checkNotNull, so a null helper fails here with a
   * NullPointerException instead of being injected.
   */
  public static ExerciseUIHelper proxyProvideExerciseUIHelper(
      ExercisePresenterModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideExerciseUIHelper(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
