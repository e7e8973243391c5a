/*
 * Fills the fields of an existing ChangePasswordFragment for Dagger. Six shared fragment
 * dependencies go through BaseFragment_MembersInjector, and the ChangePasswordPresenter is written
 * straight into the fragment's presenter field. Providers are stored at construction and only
 * queried inside injectMembers, with one get() each per call. The fragment must be created
 * elsewhere before injection, and its presenter is assigned last, after the base fields.
 */
package com.valnetro.android.patient.changepassword;

import com.valnetro.android.patient.core.bus.RxBus;
import com.valnetro.android.patient.core.executor.PostExecutionThread;
import com.valnetro.android.patient.navigation.Navigator;
import com.valnetro.android.patient.text.StringFormatter;
import com.valnetro.android.patient.text.StringValidator;
import com.valnetro.android.patient.view.UIHelper;
import com.valnetro.android.patient.view.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector
    implements MembersInjector<ChangePasswordFragment> {
  private final Provider<UIHelper> uiHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Typed as the concrete presenter class; it is the only provider whose value is not routed
   * through the base-fragment injector.
   */
  private final Provider<ChangePasswordPresenter> presenterProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<UIHelper> uiHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChangePasswordPresenter> presenterProvider) {
    // Stores the providers only; none of them is invoked until injectMembers runs.
    this.uiHelperProvider = uiHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringFormatterProvider = stringFormatterProvider;
    this.stringValidatorProvider = stringValidatorProvider;
    this.rxBusProvider = rxBusProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<UIHelper> uiHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChangePasswordPresenter> presenterProvider) {
    return new ChangePasswordFragment_MembersInjector(
        uiHelperProvider,
        navigatorProvider,
        stringFormatterProvider,
        stringValidatorProvider,
        rxBusProvider,
        postExecutionThreadProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Each line fetches one dependency and sets it; a provider that throws aborts the remaining
    // lines and leaves the presenter unset.
    BaseFragment_MembersInjector.injectUiHelper(instance, uiHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectStringFormatter(
        instance, stringFormatterProvider.get());
    BaseFragment_MembersInjector.injectStringValidator(
        instance, stringValidatorProvider.get());
    BaseFragment_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragment_MembersInjector.injectPostExecutionThread(
        instance, postExecutionThreadProvider.get());
    // Goes through the static helper below, which other code can also call directly with a
    // presenter it already holds.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field write with no null check; it relies on the fragment's presenter field being
   * accessible from this package.
   */
  public static void injectPresenter(
      ChangePasswordFragment instance, ChangePasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
