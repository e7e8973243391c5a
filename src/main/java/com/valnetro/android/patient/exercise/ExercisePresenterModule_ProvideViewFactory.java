/*
 * Hands out the module's ExerciseContract.View, and get, provideInstance and proxyProvideView all
 * end in the same module call. DaggerExerciseComponent uses proxyProvideView to get the view
 * passed to the presenter's constructor.
 */
package com.valnetro.android.patient.exercise;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExercisePresenterModule_ProvideViewFactory implements Factory<ExerciseContract.View> {
  private final ExercisePresenterModule module;

  public ExercisePresenterModule_ProvideViewFactory(ExercisePresenterModule module) {
    this.module = module;
  }

  @Override
  public ExerciseContract.View get() {
    return provideInstance(module);
  }

  public static ExerciseContract.View provideInstance(ExercisePresenterModule module) {
    return proxyProvideView(module);
  }

  public static ExercisePresenterModule_ProvideViewFactory create(ExercisePresenterModule module) {
    return new ExercisePresenterModule_ProvideViewFactory(module);
  }

  /**
   * A null view from the module fails checkNotNull here, before any presenter is built.
   */
  public static ExerciseContract.View proxyProvideView(ExercisePresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
