/*
 * Sets the twelve base-presenter dependencies on a ChangePasswordContract.Presenter that already
 * exists, for Dagger member injection. The constructor and create only store the Providers, and
 * nothing is fetched until injectMembers runs. injectMembers calls get() on each provider once and
 * passes the result to the matching static setter on BasePresenter_MembersInjector. No presenter
 * constructor is invoked here, so the instance must be built before injection. Each injectMembers
 * call asks the providers again, so two injections share a value only if the provider itself
 * returns the same object.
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

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChangePasswordContract_Presenter_MembersInjector
    implements MembersInjector<ChangePasswordContract.Presenter> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<MessageProvider> messageProviderProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Supplies the CompositeDisposable handed to the presenter as its bus disposables container;
   * whether each injection gets a new container or a shared one depends only on how this provider
   * is bound.
   */
  private final Provider<CompositeDisposable> rxBusDisposablesProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Declared as a plain PatientDataSource, but injectMembers passes it to the setter named for a
   * remote source, while the token and application providers below go to setters named for local
   * sources.
   */
  private final Provider<PatientDataSource> patientDataSourceProvider;

  private final Provider<TokenDataSource> tokenDataSourceProvider;

  private final Provider<ApplicationDataSource> applicationDataSourceProvider;

  public ChangePasswordContract_Presenter_MembersInjector(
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
    // Only references are kept and no provider is invoked here, so a missing or failing dependency
    // cannot surface until injectMembers is called.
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

  /**
   * Returns the injector typed as the MembersInjector interface; arguments are stored unchanged
   * and in the same order as the constructor's parameters.
   */
  public static MembersInjector<ChangePasswordContract.Presenter> create(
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
    return new ChangePasswordContract_Presenter_MembersInjector(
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
   * No null checks are made here; whatever each provider returns is handed straight to the
   * corresponding setter.
   */
  @Override
  public void injectMembers(ChangePasswordContract.Presenter instance) {
    // Setters run in a fixed order, each right after its own provider.get(); a provider that
    // throws stops the sequence and leaves the fields before it already set on the instance.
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
    BasePresenter_MembersInjector.injectSetPatientRemoteDataSource(
        instance, patientDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetTokenLocalDataSource(
        instance, tokenDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(
        instance, applicationDataSourceProvider.get());
  }
}
