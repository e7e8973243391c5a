/*
 * Fills an email login fragment's dependencies from seven providers. Six shared base-fragment
 * helpers are set through BaseFragment_MembersInjector, and the screen's presenter is then written
 * straight into the fragment's presenter field. The static injectPresenter lets a caller that
 * builds the presenter itself, as the component does, set that field without a provider.
 */
package com.valnetro.android.patient.login;

import com.valnetro.android.patient.core.bus.RxBus;
import com.valnetro.android.patient.core.executor.PostExecutionThread;
import com.valnetro.android.patient.navigation.Navigator;
import com.valnetro.android.patient.text.StringFormatter;
import com.valnetro.android.patient.text.StringValidator;
import com.valnetro.android.patient.view.UIHelper;
import com.valnetro.android.patient.view.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailLoginFragment_MembersInjector
    implements MembersInjector<EmailLoginFragment> {
  private final Provider<UIHelper> uiHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The only provider with a screen-specific type; what its get returns decides whether each
   * injection gets a new or a shared presenter.
   */
  private final Provider<EmailLoginPresenter> presenterProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers.
   */
  public EmailLoginFragment_MembersInjector(
      Provider<UIHelper> uiHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<EmailLoginPresenter> presenterProvider) {
    this.uiHelperProvider = uiHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringFormatterProvider = stringFormatterProvider;
    this.stringValidatorProvider = stringValidatorProvider;
    this.rxBusProvider = rxBusProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailLoginFragment> create(
      Provider<UIHelper> uiHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<EmailLoginPresenter> presenterProvider) {
    return new EmailLoginFragment_MembersInjector(
        uiHelperProvider,
        navigatorProvider,
        stringFormatterProvider,
        stringValidatorProvider,
        rxBusProvider,
        postExecutionThreadProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(EmailLoginFragment instance) {
    BaseFragment_MembersInjector.injectUiHelper(instance, uiHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectStringFormatter(
        instance, stringFormatterProvider.get());
    BaseFragment_MembersInjector.injectStringValidator(
        instance, stringValidatorProvider.get());
    BaseFragment_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragment_MembersInjector.injectPostExecutionThread(
        instance, postExecutionThreadProvider.get());
    // A direct field write, so the presenter field must be visible from this package.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base fields untouched; the component calls this after
   * its own base-field injection.
   */
  public static void injectPresenter(
      EmailLoginFragment instance, EmailLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
