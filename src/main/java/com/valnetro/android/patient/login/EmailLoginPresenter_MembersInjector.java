/*
 * Fills the dependencies that an EmailLoginPresenter inherits from its base presenter once the
 * presenter already exists, using Dagger's MembersInjector contract. Twelve providers are stored
 * when the injector is built and never change, so one injector can serve any number of presenters.
 * Each injectMembers call asks every provider for a value and passes it to the matching
 * BasePresenter_MembersInjector setter. Whether two presenters end up with the same object depends
 * on how each provider is scoped, because get() is called again on every injection.
 */
package com.valnetro.android.patient.login;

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

public final class EmailLoginPresenter_MembersInjector implements MembersInjector<EmailLoginPresenter> {
  /**
   * Read only inside injectMembers; each of the twelve provider fields follows the same pattern of
   * being assigned once and queried per injection.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<MessageProvider> messageProviderProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Supplies the CompositeDisposable that injectSetRxBusDisposables hands to the presenter;
   * whether each presenter gets its own container or a shared one is decided by the binding behind
   * this provider.
   */
  private final Provider<CompositeDisposable> rxBusDisposablesProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PatientDataSource> patientRemoteDataSourceProvider;

  private final Provider<TokenDataSource> tokenLocalDataSourceProvider;

  private final Provider<ApplicationDataSource> applicationLocalDataSourceProvider;

  /**
   * Stores the providers without calling get(), so nothing is resolved or validated until
   * injectMembers runs; a null provider is only noticed then, as a NullPointerException.
   */
  public EmailLoginPresenter_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<StringValidator> stringValidatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<MessageProvider> messageProviderProvider, Provider<DateHelper> dateHelperProvider,
      Provider<RxBus> rxBusProvider, Provider<CompositeDisposable> rxBusDisposablesProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PatientDataSource> patientRemoteDataSourceProvider,
      Provider<TokenDataSource> tokenLocalDataSourceProvider,
      Provider<ApplicationDataSource> applicationLocalDataSourceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringValidatorProvider = stringValidatorProvider;
    this.stringFormatterProvider = stringFormatterProvider;
    this.messageProviderProvider = messageProviderProvider;
    this.dateHelperProvider = dateHelperProvider;
    this.rxBusProvider = rxBusProvider;
    this.rxBusDisposablesProvider = rxBusDisposablesProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.patientRemoteDataSourceProvider = patientRemoteDataSourceProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.applicationLocalDataSourceProvider = applicationLocalDataSourceProvider;
  }

  /**
   * Static entry point equivalent to the constructor; each parameter has a distinct type, so
   * passing arguments in the wrong order fails to compile rather than wiring the wrong dependency.
   */
  public static MembersInjector<EmailLoginPresenter> create(
      Provider<Navigator> navigatorProvider, Provider<StringValidator> stringValidatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<MessageProvider> messageProviderProvider, Provider<DateHelper> dateHelperProvider,
      Provider<RxBus> rxBusProvider, Provider<CompositeDisposable> rxBusDisposablesProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PatientDataSource> patientRemoteDataSourceProvider,
      Provider<TokenDataSource> tokenLocalDataSourceProvider,
      Provider<ApplicationDataSource> applicationLocalDataSourceProvider) {
    return new EmailLoginPresenter_MembersInjector(navigatorProvider, stringValidatorProvider, stringFormatterProvider, messageProviderProvider, dateHelperProvider, rxBusProvider, rxBusDisposablesProvider, threadExecutorProvider, postExecutionThreadProvider, patientRemoteDataSourceProvider, tokenLocalDataSourceProvider, applicationLocalDataSourceProvider);
  }

  @Override
  public void injectMembers(EmailLoginPresenter instance) {
    BasePresenter_MembersInjector.injectSetNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringValidator(instance, stringValidatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringFormatter(instance, stringFormatterProvider.get());
    BasePresenter_MembersInjector.injectSetMessageProvider(instance, messageProviderProvider.get());
    BasePresenter_MembersInjector.injectSetDateHelper(instance, dateHelperProvider.get());
    BasePresenter_MembersInjector.injectSetRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectSetRxBusDisposables(instance, rxBusDisposablesProvider.get());
    BasePresenter_MembersInjector.injectSetThreadExecutor(instance, threadExecutorProvider.get());
    BasePresenter_MembersInjector.injectSetPostExecutionThread(instance, postExecutionThreadProvider.get());
    // The last three calls set the presenter's data sources (patient remote, token local,
    // application local), each fetched fresh from its provider on this call.
    BasePresenter_MembersInjector.injectSetPatientRemoteDataSource(instance, patientRemoteDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetTokenLocalDataSource(instance, tokenLocalDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(instance, applicationLocalDataSourceProvider.get());
  }
}
