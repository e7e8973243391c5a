/*
 * Builds the progress plugin from a view, the execution view model and the exercise config,
 * resolving all three providers again on every get. create stores the providers for later use, and
 * newProgressPlugin builds the plugin from values the caller already holds.
 */
package com.valnetro.android.patient.exerciseexecution.plugins;

import android.view.View;

import com.valnetro.android.patient.data.ExerciseConfig;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressPlugin_Factory implements Factory<ProgressPlugin> {
  /**
   * Typed as plain View, so the plugin receives whatever the dependency graph binds to View.
   */
  private final Provider<View> viewProvider;

  private final Provider<ExerciseExecutionViewModel> viewModelProvider;

  private final Provider<ExerciseConfig> exerciseConfigProvider;

  public ProgressPlugin_Factory(Provider<View> viewProvider,
      Provider<ExerciseExecutionViewModel> viewModelProvider,
      Provider<ExerciseConfig> exerciseConfigProvider) {
    this.viewProvider = viewProvider;
    this.viewModelProvider = viewModelProvider;
    this.exerciseConfigProvider = exerciseConfigProvider;
  }

  @Override
  public ProgressPlugin get() {
    return provideInstance(viewProvider, viewModelProvider, exerciseConfigProvider);
  }

  public static ProgressPlugin provideInstance(Provider<View> viewProvider,
      Provider<ExerciseExecutionViewModel> viewModelProvider,
      Provider<ExerciseConfig> exerciseConfigProvider) {
    // Provider order matches the constructor's order; a new plugin is returned on each call.
    return new ProgressPlugin(viewProvider.get(), viewModelProvider.get(), exerciseConfigProvider.get());
  }

  public static ProgressPlugin_Factory create(Provider<View> viewProvider,
      Provider<ExerciseExecutionViewModel> viewModelProvider,
      Provider<ExerciseConfig> exerciseConfigProvider) {
    return new ProgressPlugin_Factory(viewProvider, viewModelProvider, exerciseConfigProvider);
  }

  public static ProgressPlugin newProgressPlugin(View view, ExerciseExecutionViewModel viewModel,
      ExerciseConfig exerciseConfig) {
    return new ProgressPlugin(view, viewModel, exerciseConfig);
  }
}
