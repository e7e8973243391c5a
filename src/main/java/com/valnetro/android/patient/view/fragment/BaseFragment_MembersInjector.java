/*
 * Fills six dependency fields of a BaseFragment, working the same way as the activity injector.
 * Unlike that injector, it supplies a StringValidator and has no ThreadExecutor. injectMembers
 * resolves each provider once per call and hands the value to a static setter that assigns the
 * field directly. The setters are public and static, so callers can inject single fields with
 * values they already hold. No null checks or caching take place.
 */
package com.valnetro.android.patient.view.fragment;

import com.valnetro.android.patient.core.bus.RxBus;
import com.valnetro.android.patient.core.executor.PostExecutionThread;
import com.valnetro.android.patient.navigation.Navigator;
import com.valnetro.android.patient.text.StringFormatter;
import com.valnetro.android.patient.text.StringValidator;
import com.valnetro.android.patient.view.UIHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<UIHelper> uiHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Keeps the six providers unresolved; they are read only inside injectMembers.
   */
  public BaseFragment_MembersInjector(Provider<UIHelper> uiHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.uiHelperProvider = uiHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringFormatterProvider = stringFormatterProvider;
    this.stringValidatorProvider = stringValidatorProvider;
    this.rxBusProvider = rxBusProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<UIHelper> uiHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new BaseFragment_MembersInjector(uiHelperProvider, navigatorProvider, stringFormatterProvider, stringValidatorProvider, rxBusProvider, postExecutionThreadProvider);
  }

  /**
   * The order is uiHelper, navigator, stringFormatter, stringValidator, rxBus,
   * postExecutionThread. If a provider fails, the fragment is left with only the earlier fields
   * filled.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectUiHelper(instance, uiHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectStringFormatter(instance, stringFormatterProvider.get());
    injectStringValidator(instance, stringValidatorProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectPostExecutionThread(instance, postExecutionThreadProvider.get());
  }

  /**
   * Setters overwrite any value already in the field, so injecting twice replaces every
   * dependency.
   */
  public static void injectUiHelper(BaseFragment instance, UIHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectNavigator(BaseFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectStringFormatter(BaseFragment instance,
      StringFormatter stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }

  public static void injectStringValidator(BaseFragment instance,
      StringValidator stringValidator) {
    instance.stringValidator = stringValidator;
  }

  public static void injectRxBus(BaseFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  /**
   * postExecutionThread is the last field written, so it is set only if every earlier provider
   * succeeded.
   */
  public static void injectPostExecutionThread(BaseFragment instance,
      PostExecutionThread postExecutionThread) {
    instance.postExecutionThread = postExecutionThread;
  }
}
