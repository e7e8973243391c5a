/*
 * Builds the skip/start bar plugin from a view, the execution view model, the execution fragment
 * and a single-exercise flag, resolving all four providers on every get. create only stores the
 * providers. newSkipStartBarPlugin builds the plugin from plain values, taking the flag as a
 * primitive boolean.
 */
package com.valnetro.android.patient.exerciseexecution.plugins;

import android.view.View;

import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkipStartBarPlugin_Factory implements Factory<SkipStartBarPlugin> {
  private final Provider<View> viewProvider;

  private final Provider<ExerciseExecutionViewModel> viewModelProvider;

  /**
   * The fragment is supplied alongside the view model, so the plugin gets a direct reference to
   * both.
   */
  private final Provider<ExerciseExecutionFragment> fragmentProvider;

  /**
   * Boxed flag passed to the plugin's isSingleExercise argument.
   */
  private final Provider<Boolean> isSingleExerciseProvider;

  public SkipStartBarPlugin_Factory(Provider<View> viewProvider,
      Provider<ExerciseExecutionViewModel> viewModelProvider,
      Provider<ExerciseExecutionFragment> fragmentProvider,
      Provider<Boolean> isSingleExerciseProvider) {
    this.viewProvider = viewProvider;
    this.viewModelProvider = viewModelProvider;
    this.fragmentProvider = fragmentProvider;
    this.isSingleExerciseProvider = isSingleExerciseProvider;
  }

  @Override
  public SkipStartBarPlugin get() {
    return provideInstance(viewProvider, viewModelProvider, fragmentProvider, isSingleExerciseProvider);
  }

  public static SkipStartBarPlugin provideInstance(Provider<View> viewProvider,
      Provider<ExerciseExecutionViewModel> viewModelProvider,
      Provider<ExerciseExecutionFragment> fragmentProvider,
      Provider<Boolean> isSingleExerciseProvider) {
    // Provider order must match the constructor's order; each call creates a new plugin.
    return new SkipStartBarPlugin(viewProvider.get(), viewModelProvider.get(), fragmentProvider.get(), isSingleExerciseProvider.get());
  }

  public static SkipStartBarPlugin_Factory create(Provider<View> viewProvider,
      Provider<ExerciseExecutionViewModel> viewModelProvider,
      Provider<ExerciseExecutionFragment> fragmentProvider,
      Provider<Boolean> isSingleExerciseProvider) {
    return new SkipStartBarPlugin_Factory(viewProvider, viewModelProvider, fragmentProvider, isSingleExerciseProvider);
  }

  public static SkipStartBarPlugin newSkipStartBarPlugin(View view,
      ExerciseExecutionViewModel viewModel, ExerciseExecutionFragment fragment,
      boolean isSingleExercise) {
    return new SkipStartBarPlugin(view, viewModel, fragment, isSingleExercise);
  }
}
