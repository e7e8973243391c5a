/*
 * Fills the base service fields of an ExerciseContract.Presenter from twelve Providers. The
 * constructor and the static create only store the Providers, and nothing is resolved until
 * injectMembers runs. Each Provider's get is then called once, in a fixed order, and the result
 * goes to the matching BasePresenter_MembersInjector setter. Whether the presenter receives a
 * shared or a fresh object depends on how each Provider is bound.
 */
package com.valnetro.android.patient.exercise;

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

public final class ExerciseContract_Presenter_MembersInjector implements MembersInjector<ExerciseContract.Presenter> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<MessageProvider> messageProviderProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Supplies the CompositeDisposable handed to injectSetRxBusDisposables.
   */
  private final Provider<CompositeDisposable> rxBusDisposablesProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Feeds injectSetPatientRemoteDataSource. The two Providers below likewise feed the
   * TokenLocalDataSource and ApplicationLocalDataSource setters.
   */
  private final Provider<PatientDataSource> patientDataSourceProvider;

  private final Provider<TokenDataSource> tokenDataSourceProvider;

  private final Provider<ApplicationDataSource> applicationDataSourceProvider;

  /**
   * Only stores the Providers and neither calls nor null-checks them, so a null Provider shows up
   * as a NullPointerException in injectMembers.
   */
  public ExerciseContract_Presenter_MembersInjector(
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
   * Static entry that forwards the twelve Providers unchanged, in the same order, to the
   * constructor and returns the result typed as MembersInjector.
   */
  public static MembersInjector<ExerciseContract.Presenter> create(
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
    return new ExerciseContract_Presenter_MembersInjector(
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
   * Resolves and assigns the services one by one. Values are not null-checked here, so whatever a
   * Provider returns, null included, reaches the setter. If a Provider throws, the setters after
   * it are not called.
   */
  @Override
  public void injectMembers(ExerciseContract.Presenter instance) {
    BasePresenter_MembersInjector.injectSetNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringValidator(instance, stringValidatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringFormatter(instance, stringFormatterProvider.get());
    BasePresenter_MembersInjector.injectSetMessageProvider(instance, messageProviderProvider.get());
    BasePresenter_MembersInjector.injectSetDateHelper(instance, dateHelperProvider.get());
    BasePresenter_MembersInjector.injectSetRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectSetRxBusDisposables(instance, rxBusDisposablesProvider.get());
    BasePresenter_MembersInjector.injectSetThreadExecutor(instance, threadExecutorProvider.get());
    BasePresenter_MembersInjector.injectSetPostExecutionThread(instance, postExecutionThreadProvider.get());
    BasePresenter_MembersInjector.injectSetPatientRemoteDataSource(instance, patientDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetTokenLocalDataSource(instance, tokenDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(instance, applicationDataSourceProvider.get());
  }
}
