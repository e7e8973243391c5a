/*
 * Creates ChangePasswordPresenter objects for Dagger and wires them fully in one step.
 * provideInstance first builds the presenter with the view from viewProvider. It then fetches the
 * other twelve dependencies and sets each one through BasePresenter_MembersInjector, using the
 * same setters in the same order as ChangePasswordPresenter_MembersInjector. get() runs
 * provideInstance with the stored providers, so each request yields a new, fully injected
 * presenter. create stores providers without calling them, and newChangePasswordPresenter builds a
 * presenter from a view with no base fields set.
 */
package com.valnetro.android.patient.changepassword;

import com.valnetro.android.patient.core.bus.RxBus;
import com.valnetro.android.patient.core.date.DateHelper;
import com.valnetro.android.patient.core.executor.PostExecutionThread;
import com.valnetro.android.patient.core.executor.ThreadExecutor;
import com.valnetro.android.patient.core.mvp.BasePresenter_MembersInjector;
import com.valnetro.android.patient.data.source.ApplicationDataSource;
import com.valnetro.android.patient.data.source.PatientDataSource;
import com.valnetro.android.patient.data.source.TokenDataSource;
import com.valnetro.android.patient.navigation.Navigator;
import com.valnetro.android.patient.text.MessageProvider;
import com.valnetro.android.patient.text.StringFormatter;
import com.valnetro.android.patient.text.StringValidator;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory
    implements Factory<ChangePasswordPresenter> {
  /**
   * The view is the only constructor argument; the remaining twelve providers feed setters after
   * the presenter has been constructed.
   */
  private final Provider<ChangePasswordContract.View> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<MessageProvider> messageProviderProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<CompositeDisposable> rxBusDisposablesProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PatientDataSource> patientDataSourceProvider;

  private final Provider<TokenDataSource> tokenDataSourceProvider;

  private final Provider<ApplicationDataSource> applicationDataSourceProvider;

  /**
   * Parameters put the view first, then the base-presenter dependencies in the same order the
   * injector classes use; create takes the identical list.
   */
  public ChangePasswordPresenter_Factory(
      Provider<ChangePasswordContract.View> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<MessageProvider> messageProviderProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> rxBusDisposablesProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PatientDataSource> patientDataSourceProvider,
      Provider<TokenDataSource> tokenDataSourceProvider,
      Provider<ApplicationDataSource> applicationDataSourceProvider) {
    // Stores references only; the view and the other dependencies are resolved lazily on each
    // get().
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringValidatorProvider = stringValidatorProvider;
    this.stringFormatterProvider = stringFormatterProvider;
    this.messageProviderProvider = messageProviderProvider;
    this.dateHelperProvider = dateHelperProvider;
    this.rxBusProvider = rxBusProvider;
    this.rxBusDisposablesProvider = rxBusDisposablesProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.patientDataSourceProvider = patientDataSourceProvider;
    this.tokenDataSourceProvider = tokenDataSourceProvider;
    this.applicationDataSourceProvider = applicationDataSourceProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Nothing is cached: every get() calls each provider again and returns a distinct presenter,
    // so two lookups never share an instance unless the binding is scoped elsewhere.
    return provideInstance(
        viewProvider,
        navigatorProvider,
        stringValidatorProvider,
        stringFormatterProvider,
        messageProviderProvider,
        dateHelperProvider,
        rxBusProvider,
        rxBusDisposablesProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        patientDataSourceProvider,
        tokenDataSourceProvider,
        applicationDataSourceProvider);
  }

  /**
   * Static so it can be used without a factory instance; each provider passed in is called exactly
   * once per invocation.
   */
  public static ChangePasswordPresenter provideInstance(
      Provider<ChangePasswordContract.View> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<MessageProvider> messageProviderProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> rxBusDisposablesProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PatientDataSource> patientDataSourceProvider,
      Provider<TokenDataSource> tokenDataSourceProvider,
      Provider<ApplicationDataSource> applicationDataSourceProvider) {
    // Construction comes first because the setters need an instance to write into; while the
    // presenter's constructor runs, base fields such as the navigator are not yet injected, so the
    // constructor cannot rely on them.
    ChangePasswordPresenter instance = new ChangePasswordPresenter(viewProvider.get());
    // Setters run in this fixed order, each after one provider.get(); if a provider throws, the
    // exception propagates, the partly injected presenter is dropped and nothing is returned.
    BasePresenter_MembersInjector.injectSetNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringValidator(
        instance, stringValidatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringFormatter(
        instance, stringFormatterProvider.get());
    BasePresenter_MembersInjector.injectSetMessageProvider(
        instance, messageProviderProvider.get());
    BasePresenter_MembersInjector.injectSetDateHelper(instance, dateHelperProvider.get());
    BasePresenter_MembersInjector.injectSetRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectSetRxBusDisposables(
        instance, rxBusDisposablesProvider.get());
    BasePresenter_MembersInjector.injectSetThreadExecutor(instance, threadExecutorProvider.get());
    BasePresenter_MembersInjector.injectSetPostExecutionThread(
        instance, postExecutionThreadProvider.get());
    // The patient source goes to the setter named for a remote source, while the token and
    // application sources below go to setters named for local sources.
    BasePresenter_MembersInjector.injectSetPatientRemoteDataSource(
        instance, patientDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetTokenLocalDataSource(
        instance, tokenDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(
        instance, applicationDataSourceProvider.get());
    // The presenter is returned only after all twelve setters have run, so a presenter obtained
    // through this method is never half-injected.
    return instance;
  }

  /**
   * Returns a factory holding the thirteen providers; nothing is fetched until get() is called.
   */
  public static ChangePasswordPresenter_Factory create(
      Provider<ChangePasswordContract.View> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<MessageProvider> messageProviderProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> rxBusDisposablesProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PatientDataSource> patientDataSourceProvider,
      Provider<TokenDataSource> tokenDataSourceProvider,
      Provider<ApplicationDataSource> applicationDataSourceProvider) {
    return new ChangePasswordPresenter_Factory(
        viewProvider,
        navigatorProvider,
        stringValidatorProvider,
        stringFormatterProvider,
        messageProviderProvider,
        dateHelperProvider,
        rxBusProvider,
        rxBusDisposablesProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        patientDataSourceProvider,
        tokenDataSourceProvider,
        applicationDataSourceProvider);
  }

  /**
   * Builds a presenter with only its view and sets none of the base-presenter fields, so a caller
   * using this must inject them separately, for example with
   * ChangePasswordPresenter_MembersInjector.
   */
  public static ChangePasswordPresenter newChangePasswordPresenter(ChangePasswordContract.View view) {
    return new ChangePasswordPresenter(view);
  }
}
