/*
 * Sets the activityHelper field of an AboutUsActivity from a Provider. create or the constructor
 * keeps the provider; injectMembers fetches one ActivityHelper per call and passes it to
 * injectActivityHelper, which assigns the field directly.
 */
package com.valnetro.android.patient.aboutus;

import com.valnetro.android.patient.core.ui.ActivityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<ActivityHelper> activityHelperProvider;

  public AboutUsActivity_MembersInjector(Provider<ActivityHelper> activityHelperProvider) {
    this.activityHelperProvider = activityHelperProvider;
  }

  public static MembersInjector<AboutUsActivity> create(
      Provider<ActivityHelper> activityHelperProvider) {
    return new AboutUsActivity_MembersInjector(activityHelperProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    // The provider is asked again on each call, so whether instances are shared depends on it.
    injectActivityHelper(instance, activityHelperProvider.get());
  }

  public static void injectActivityHelper(
      AboutUsActivity instance, ActivityHelper activityHelper) {
    instance.activityHelper = activityHelper;
  }
}
