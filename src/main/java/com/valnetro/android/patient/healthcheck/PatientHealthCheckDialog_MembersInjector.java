/*
 * Fills the exercisePreviewUiHelper field of a PatientHealthCheckDialog after the dialog already
 * exists. create wraps a Provider. Each injectMembers call asks that Provider for a helper and
 * hands it to the static setter, which can also be called directly with a ready helper.
 */
package com.valnetro.android.patient.healthcheck;

import com.valnetro.android.patient.exercisepreview.ExercisePreviewUIHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientHealthCheckDialog_MembersInjector implements MembersInjector<PatientHealthCheckDialog> {
  private final Provider<ExercisePreviewUIHelper> exercisePreviewUiHelperProvider;

  public PatientHealthCheckDialog_MembersInjector(
      Provider<ExercisePreviewUIHelper> exercisePreviewUiHelperProvider) {
    this.exercisePreviewUiHelperProvider = exercisePreviewUiHelperProvider;
  }

  public static MembersInjector<PatientHealthCheckDialog> create(
      Provider<ExercisePreviewUIHelper> exercisePreviewUiHelperProvider) {
    return new PatientHealthCheckDialog_MembersInjector(exercisePreviewUiHelperProvider);
  }

  @Override
  public void injectMembers(PatientHealthCheckDialog instance) {
    // get() runs on every injection, so whether several dialogs share one helper depends on how
    // the Provider is scoped.
    injectExercisePreviewUiHelper(instance, exercisePreviewUiHelperProvider.get());
  }

  public static void injectExercisePreviewUiHelper(PatientHealthCheckDialog instance,
      ExercisePreviewUIHelper exercisePreviewUiHelper) {
    instance.exercisePreviewUiHelper = exercisePreviewUiHelper;
  }
}
