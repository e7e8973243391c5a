/*
 * Injects a TermsFragment: six inherited fields go through BaseFragment setters, while the
 * presenter and text view helper are written straight onto the fragment's own fields. When used as
 * an instance, each injectMembers call pulls one value from each of the eight providers. The two
 * static inject methods take ready values instead, which is how DaggerTermsComponent sets the
 * presenter it builds itself.
 */
package com.valnetro.android.patient.terms;

import com.valnetro.android.patient.core.bus.RxBus;
import com.valnetro.android.patient.core.executor.PostExecutionThread;
import com.valnetro.android.patient.navigation.Navigator;
import com.valnetro.android.patient.text.StringFormatter;
import com.valnetro.android.patient.text.StringValidator;
import com.valnetro.android.patient.text.TextViewHelper;
import com.valnetro.android.patient.view.UIHelper;
import com.valnetro.android.patient.view.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsFragment_MembersInjector implements MembersInjector<TermsFragment> {
  private final Provider<UIHelper> uiHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Whether each get() yields a new presenter depends on the provider passed in;
   * DaggerTermsComponent bypasses this and always builds a new one.
   */
  private final Provider<TermsPresenter> presenterProvider;

  private final Provider<TextViewHelper> textViewHelperProvider;

  /**
   * Keeps the providers without calling them; values are resolved only during injectMembers.
   */
  public TermsFragment_MembersInjector(
      Provider<UIHelper> uiHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TermsPresenter> presenterProvider,
      Provider<TextViewHelper> textViewHelperProvider) {
    this.uiHelperProvider = uiHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringFormatterProvider = stringFormatterProvider;
    this.stringValidatorProvider = stringValidatorProvider;
    this.rxBusProvider = rxBusProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.presenterProvider = presenterProvider;
    this.textViewHelperProvider = textViewHelperProvider;
  }

  public static MembersInjector<TermsFragment> create(
      Provider<UIHelper> uiHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TermsPresenter> presenterProvider,
      Provider<TextViewHelper> textViewHelperProvider) {
    return new TermsFragment_MembersInjector(
        uiHelperProvider,
        navigatorProvider,
        stringFormatterProvider,
        stringValidatorProvider,
        rxBusProvider,
        postExecutionThreadProvider,
        presenterProvider,
        textViewHelperProvider);
  }

  /**
   * Base fields are set before the fragment's own two, in the same order DaggerTermsComponent
   * uses.
   */
  @Override
  public void injectMembers(TermsFragment instance) {
    BaseFragment_MembersInjector.injectUiHelper(instance, uiHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectStringFormatter(instance, stringFormatterProvider.get());
    BaseFragment_MembersInjector.injectStringValidator(instance, stringValidatorProvider.get());
    BaseFragment_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragment_MembersInjector.injectPostExecutionThread(
        instance, postExecutionThreadProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectTextViewHelper(instance, textViewHelperProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be visible within this package; any presenter
   * already there is simply replaced.
   */
  public static void injectPresenter(TermsFragment instance, TermsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Direct field write like injectPresenter; called with the module's text view helper by
   * DaggerTermsComponent.
   */
  public static void injectTextViewHelper(TermsFragment instance, TextViewHelper textViewHelper) {
    instance.textViewHelper = textViewHelper;
  }
}
