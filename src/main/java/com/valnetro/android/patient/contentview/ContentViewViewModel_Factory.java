/*
 * Builds ContentViewViewModel instances from an ExerciseConfig provider and a PatientDataSource
 * provider. get resolves both providers again on every call and constructs a new view model.
 * newContentViewViewModel takes the two values directly and uses no provider. create and the
 * constructor only store the providers.
 */
package com.valnetro.android.patient.contentview;

import com.valnetro.android.patient.data.ExerciseConfig;
import com.valnetro.android.patient.data.source.PatientDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentViewViewModel_Factory implements Factory<ContentViewViewModel> {
  private final Provider<ExerciseConfig> exerciseConfigProvider;

  private final Provider<PatientDataSource> apiProvider;

  public ContentViewViewModel_Factory(
      Provider<ExerciseConfig> exerciseConfigProvider, 
      Provider<PatientDataSource> apiProvider) {
    this.exerciseConfigProvider = exerciseConfigProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ContentViewViewModel get() {
    return provideInstance(exerciseConfigProvider, apiProvider);
  }

  public static ContentViewViewModel provideInstance(
      Provider<ExerciseConfig> exerciseConfigProvider, 
      Provider<PatientDataSource> apiProvider) {
    // exerciseConfigProvider is asked before apiProvider; if the first throws, the second is never
    // called and nothing is built.
    return new ContentViewViewModel(exerciseConfigProvider.get(), apiProvider.get());
  }

  public static ContentViewViewModel_Factory create(
      Provider<ExerciseConfig> exerciseConfigProvider, 
      Provider<PatientDataSource> apiProvider) {
    return new ContentViewViewModel_Factory(exerciseConfigProvider, apiProvider);
  }

  /** Proxies {@link ContentViewViewModel#ContentViewViewModel(ExerciseConfig, PatientDataSource)}. */
  public static ContentViewViewModel newContentViewViewModel(
      ExerciseConfig exerciseConfig, PatientDataSource api) {
    return new ContentViewViewModel(exerciseConfig, api);
  }
}
