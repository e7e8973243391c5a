/*
 * Sets the ExercisePreviewUIHelper field of an ExercisePreviewInstructionsPageFragment. The value
 * comes from its single Provider in injectMembers, or is given directly through the static method.
 */
package com.valnetro.android.patient.exercisepreview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExercisePreviewInstructionsPageFragment_MembersInjector implements MembersInjector<ExercisePreviewInstructionsPageFragment> {
  private final Provider<ExercisePreviewUIHelper> exercisePreviewUIHelperProvider;

  public ExercisePreviewInstructionsPageFragment_MembersInjector(
      Provider<ExercisePreviewUIHelper> exercisePreviewUIHelperProvider) {
    this.exercisePreviewUIHelperProvider = exercisePreviewUIHelperProvider;
  }

  public static MembersInjector<ExercisePreviewInstructionsPageFragment> create(
      Provider<ExercisePreviewUIHelper> exercisePreviewUIHelperProvider) {
    return new ExercisePreviewInstructionsPageFragment_MembersInjector(exercisePreviewUIHelperProvider);
  }

  @Override
  public void injectMembers(ExercisePreviewInstructionsPageFragment instance) {
    // One get() per call. Nothing here caches the helper, so whether fragments share it depends on
    // the provider.
    injectExercisePreviewUIHelper(instance, exercisePreviewUIHelperProvider.get());
  }

  /**
   * Assigns the field directly without a null check.
   */
  public static void injectExercisePreviewUIHelper(ExercisePreviewInstructionsPageFragment instance, ExercisePreviewUIHelper exercisePreviewUIHelper) {
    instance.exercisePreviewUIHelper = exercisePreviewUIHelper;
  }
}
