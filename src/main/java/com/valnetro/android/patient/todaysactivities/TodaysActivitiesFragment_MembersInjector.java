/*
 * Copies a Navigator from its provider into the fragment's navigator field. injectMembers asks the
 * provider for a value on each call, and the static injectNavigator does the same assignment for a
 * caller that already holds a Navigator.
 */
package com.valnetro.android.patient.todaysactivities;

import com.valnetro.android.patient.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TodaysActivitiesFragment.navigator after the fragment exists.
 */
public final class TodaysActivitiesFragment_MembersInjector
    implements MembersInjector<TodaysActivitiesFragment> {
  private final Provider<Navigator> navigatorProvider;

  public TodaysActivitiesFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<TodaysActivitiesFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new TodaysActivitiesFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(TodaysActivitiesFragment instance) {
    // get() runs on every injection, so whether two fragments share one Navigator depends on what
    // the provider returns.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(TodaysActivitiesFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
