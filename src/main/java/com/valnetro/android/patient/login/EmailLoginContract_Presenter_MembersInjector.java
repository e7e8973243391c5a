/*
 * Fills the base-presenter dependencies of any object typed as the email login presenter contract,
 * taking each value from a provider handed in at construction. create and the constructor only
 * store the twelve providers. injectMembers then calls get on each provider once per injection and
 * passes the result to the matching BasePresenter setter. Whether an injection receives shared or
 * fresh objects depends entirely on the providers given, and this class adds no null check of its
 * own.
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

public final class EmailLoginContract_Presenter_MembersInjector
    implements MembersInjector<EmailLoginContract.Presenter> {
  /**
   * Each provider field feeds exactly one BasePresenter setter in injectMembers.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<MessageProvider> messageProviderProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Feeds the bus-disposables setter; CompositeDisposable is also injected elsewhere, so the
   * provider passed here, not the type, decides which container lands in this slot.
   */
  private final Provider<CompositeDisposable> rxBusDisposablesProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PatientDataSource> patientRemoteDataSourceProvider;

  private final Provider<TokenDataSource> tokenLocalDataSourceProvider;

  private final Provider<ApplicationDataSource> applicationLocalDataSourceProvider;

  /**
   * Stores the providers without calling them; no value is requested until injectMembers runs.
   */
  public EmailLoginContract_Presenter_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<MessageProvider> messageProviderProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> rxBusDisposablesProvider,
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
   * Same as the constructor, with the parameters in the same order. All twelve parameters have
   * distinct types, so a misordered call fails to compile instead of crossing dependencies.
   */
  public static MembersInjector<EmailLoginContract.Presenter> create(
      Provider<Navigator> navigatorProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<MessageProvider> messageProviderProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> rxBusDisposablesProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PatientDataSource> patientRemoteDataSourceProvider,
      Provider<TokenDataSource> tokenLocalDataSourceProvider,
      Provider<ApplicationDataSource> applicationLocalDataSourceProvider) {
    return new EmailLoginContract_Presenter_MembersInjector(
        navigatorProvider,
        stringValidatorProvider,
        stringFormatterProvider,
        messageProviderProvider,
        dateHelperProvider,
        rxBusProvider,
        rxBusDisposablesProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        patientRemoteDataSourceProvider,
        tokenLocalDataSourceProvider,
        applicationLocalDataSourceProvider);
  }

  @Override
  public void injectMembers(EmailLoginContract.Presenter instance) {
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
        instance, patientRemoteDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetTokenLocalDataSource(
        instance, tokenLocalDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(
        instance, applicationLocalDataSourceProvider.get());
  }
}
