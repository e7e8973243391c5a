/*
 * Fills a TrainingWeekFragment with six fields declared on its base fragment, set through
 * BaseFragment's injectors, plus its own date helper and presenter. injectMembers draws one value
 * from each of eight providers in a fixed order: base fields first, the presenter last. The
 * training-week component calls the static injectDateHelper and injectPresenter directly. It first
 * checks its dependencies for null and builds the presenter itself.
 */
package com.valnetro.android.patient.trainingweek;

import com.valnetro.android.patient.core.bus.RxBus;
import com.valnetro.android.patient.core.date.DateHelper;
import com.valnetro.android.patient.core.executor.PostExecutionThread;
import com.valnetro.android.patient.navigation.Navigator;
import com.valnetro.android.patient.text.StringFormatter;
import com.valnetro.android.patient.text.StringValidator;
import com.valnetro.android.patient.view.UIHelper;
import com.valnetro.android.patient.view.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingWeekFragment_MembersInjector
    implements MembersInjector<TrainingWeekFragment> {
  private final Provider<UIHelper> uiHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<DateHelper> dateHelperProvider;

  /**
   * Matches injectPresenter, which accepts only the concrete TrainingWeekPresenter.
   */
  private final Provider<TrainingWeekPresenter> presenterProvider;

  /**
   * Holds the eight providers unresolved; none is called until injectMembers, so construction
   * alone never triggers presenter creation.
   */
  public TrainingWeekFragment_MembersInjector(
      Provider<UIHelper> uiHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<TrainingWeekPresenter> presenterProvider) {
    this.uiHelperProvider = uiHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringFormatterProvider = stringFormatterProvider;
    this.stringValidatorProvider = stringValidatorProvider;
    this.rxBusProvider = rxBusProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.dateHelperProvider = dateHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrainingWeekFragment> create(
      Provider<UIHelper> uiHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<TrainingWeekPresenter> presenterProvider) {
    return new TrainingWeekFragment_MembersInjector(
        uiHelperProvider,
        navigatorProvider,
        stringFormatterProvider,
        stringValidatorProvider,
        rxBusProvider,
        postExecutionThreadProvider,
        dateHelperProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(TrainingWeekFragment instance) {
    BaseFragment_MembersInjector.injectUiHelper(instance, uiHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectStringFormatter(instance, stringFormatterProvider.get());
    BaseFragment_MembersInjector.injectStringValidator(instance, stringValidatorProvider.get());
    BaseFragment_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragment_MembersInjector.injectPostExecutionThread(instance, postExecutionThreadProvider.get());
    injectDateHelper(instance, dateHelperProvider.get());
    // The presenter is requested last, so a provider that builds one on demand does so only after
    // the fragment's helpers are in place. An exception there leaves the other seven fields
    // already set.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the value with no null check. The component supplies a checked value, while
   * injectMembers passes whatever the provider returns.
   */
  public static void injectDateHelper(TrainingWeekFragment instance, DateHelper dateHelper) {
    instance.dateHelper = dateHelper;
  }

  /**
   * Replaces any presenter the fragment already held; the earlier one is simply dropped, with
   * nothing here releasing it.
   */
  public static void injectPresenter(
      TrainingWeekFragment instance, TrainingWeekPresenter presenter) {
    instance.presenter = presenter;
  }
}
