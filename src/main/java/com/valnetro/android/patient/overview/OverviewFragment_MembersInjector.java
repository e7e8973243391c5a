/*
 * Injects a Navigator into the navigator field of an existing OverviewFragment, taking a fresh
 * value from its provider each time injectMembers runs. The static injectNavigator performs just
 * the assignment for callers that already hold a Navigator.
 */
package com.valnetro.android.patient.overview;

import com.valnetro.android.patient.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
  private final Provider<Navigator> navigatorProvider;

  public OverviewFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<OverviewFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new OverviewFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(OverviewFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(OverviewFragment instance, Navigator navigator) {
    // Direct assignment requires the navigator field to be visible from this package.
    instance.navigator = navigator;
  }
}
