/*
 * Sets the activityHelper field of a TrainingInfoActivity, either from a stored Provider via
 * injectMembers or directly through the static injectActivityHelper. That static method writes
 * whatever it is given, null included.
 */
package com.valnetro.android.patient.traininginfo;

import com.valnetro.android.patient.core.ui.ActivityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingInfoActivity_MembersInjector
    implements MembersInjector<TrainingInfoActivity> {
  private final Provider<ActivityHelper> activityHelperProvider;

  public TrainingInfoActivity_MembersInjector(Provider<ActivityHelper> activityHelperProvider) {
    this.activityHelperProvider = activityHelperProvider;
  }

  public static MembersInjector<TrainingInfoActivity> create(
      Provider<ActivityHelper> activityHelperProvider) {
    return new TrainingInfoActivity_MembersInjector(activityHelperProvider);
  }

  @Override
  public void injectMembers(TrainingInfoActivity instance) {
    // get() is called once per injection, so whether activities share a helper depends on how the
    // provider was built.
    injectActivityHelper(instance, activityHelperProvider.get());
  }

  public static void injectActivityHelper(
      TrainingInfoActivity instance, ActivityHelper activityHelper) {
    instance.activityHelper = activityHelper;
  }
}
