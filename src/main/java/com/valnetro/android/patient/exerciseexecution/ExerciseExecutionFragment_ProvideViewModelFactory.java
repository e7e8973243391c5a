/*
 * Builds the exercise-execution view model for Dagger by resolving five providers and passing
 * their values to the fragment's provideViewModel method. get delegates to the static
 * provideInstance, which calls each provider's get and hands the results to proxyProvideViewModel.
 * proxyProvideViewModel rejects a null result with a NullPointerException. The factory caches
 * nothing, so each get call asks the fragment again, and whether that yields a fresh view model
 * depends only on the fragment.
 */
package com.valnetro.android.patient.exerciseexecution;

import com.valnetro.android.patient.data.ExerciseConfig;
import com.valnetro.android.patient.data.source.PatientDataSource;
import com.valnetro.android.patient.exerciseexecution.persist.ExerciseExecutionPersistUtil;
import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExerciseExecutionFragment_ProvideViewModelFactory implements Factory<ExerciseExecutionViewModel> {
  /**
   * Fragment acting as the Dagger module; its provideViewModel method does the actual
   * construction, and this factory only supplies the arguments.
   */
  private final ExerciseExecutionFragment module;

  private final Provider<ExerciseConfig> exerciseConfigProvider;

  private final Provider<BaseExecutionState> initialStateProvider;

  private final Provider<ExerciseExecutionPersistUtil> helperProvider;

  private final Provider<PatientDataSource> apiProvider;

  private final Provider<VideoFile> videoProvider;

  public ExerciseExecutionFragment_ProvideViewModelFactory(ExerciseExecutionFragment module,
      Provider<ExerciseConfig> exerciseConfigProvider,
      Provider<BaseExecutionState> initialStateProvider,
      Provider<ExerciseExecutionPersistUtil> helperProvider, Provider<PatientDataSource> apiProvider,
      Provider<VideoFile> videoProvider) {
    this.module = module;
    this.exerciseConfigProvider = exerciseConfigProvider;
    this.initialStateProvider = initialStateProvider;
    this.helperProvider = helperProvider;
    this.apiProvider = apiProvider;
    this.videoProvider = videoProvider;
  }

  @Override
  public ExerciseExecutionViewModel get() {
    return provideInstance(module, exerciseConfigProvider, initialStateProvider, helperProvider, apiProvider, videoProvider);
  }

  public static ExerciseExecutionViewModel provideInstance(ExerciseExecutionFragment module,
      Provider<ExerciseConfig> exerciseConfigProvider,
      Provider<BaseExecutionState> initialStateProvider,
      Provider<ExerciseExecutionPersistUtil> helperProvider, Provider<PatientDataSource> apiProvider,
      Provider<VideoFile> videoProvider) {
    // Providers are resolved in argument order (config, initial state, persistence helper, data
    // source, video file). A provider that throws stops the call before the fragment's method
    // runs.
    return proxyProvideViewModel(module, exerciseConfigProvider.get(), initialStateProvider.get(), helperProvider.get(), apiProvider.get(), videoProvider.get());
  }

  /**
   * Only stores the providers; none of them is resolved until get is called.
   */
  public static ExerciseExecutionFragment_ProvideViewModelFactory create(
      ExerciseExecutionFragment module, Provider<ExerciseConfig> exerciseConfigProvider,
      Provider<BaseExecutionState> initialStateProvider,
      Provider<ExerciseExecutionPersistUtil> helperProvider, Provider<PatientDataSource> apiProvider,
      Provider<VideoFile> videoProvider) {
    return new ExerciseExecutionFragment_ProvideViewModelFactory(module, exerciseConfigProvider, initialStateProvider, helperProvider, apiProvider, videoProvider);
  }

  public static ExerciseExecutionViewModel proxyProvideViewModel(ExerciseExecutionFragment instance,
      ExerciseConfig exerciseConfig, BaseExecutionState initialState,
      ExerciseExecutionPersistUtil helper, PatientDataSource api, VideoFile videoFile) {
    // A null return from provideViewModel becomes a NullPointerException with this message instead
    // of reaching the places that receive the view model.
    return Preconditions.checkNotNull(instance.provideViewModel(exerciseConfig, initialState, helper, api, videoFile), "Cannot return null from a non-@Nullable @Provides method");
  }
}
