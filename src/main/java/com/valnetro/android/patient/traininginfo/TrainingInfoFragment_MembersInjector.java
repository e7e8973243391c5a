/*
 * Writes a UIHelper and a Navigator into a TrainingInfoFragment's fields. injectMembers pulls each
 * value from its own Provider, and the two static methods take ready values. The training-info
 * component calls those static methods directly, with values it has already checked for null.
 */
package com.valnetro.android.patient.traininginfo;

import com.valnetro.android.patient.navigation.Navigator;
import com.valnetro.android.patient.view.UIHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingInfoFragment_MembersInjector
    implements MembersInjector<TrainingInfoFragment> {
  private final Provider<UIHelper> uiHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  public TrainingInfoFragment_MembersInjector(
      Provider<UIHelper> uiHelperProvider, Provider<Navigator> navigatorProvider) {
    this.uiHelperProvider = uiHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<TrainingInfoFragment> create(
      Provider<UIHelper> uiHelperProvider, Provider<Navigator> navigatorProvider) {
    return new TrainingInfoFragment_MembersInjector(uiHelperProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(TrainingInfoFragment instance) {
    // The UI helper is assigned before the navigator, so if the navigator provider throws, the
    // fragment is left with only the UI helper set.
    injectUiHelper(instance, uiHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectUiHelper(TrainingInfoFragment instance, UIHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectNavigator(TrainingInfoFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
