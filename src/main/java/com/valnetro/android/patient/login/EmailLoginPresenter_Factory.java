/*
 * Builds a fully wired email login presenter from fourteen providers. get forwards to
 * provideInstance, which calls the constructor with the view, disposables and application data
 * source, then runs twelve BasePresenter setters in a fixed order before returning.
 * newEmailLoginPresenter is the constructor step alone, for callers that run the setters
 * themselves. This class makes no null checks, so each provider's result is passed on unchanged.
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

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EmailLoginPresenter_Factory implements Factory<EmailLoginPresenter> {
  private final Provider<EmailLoginContract.View> viewProvider;

  /**
   * Goes only to the constructor; the second CompositeDisposable provider,
   * rxBusDisposablesProvider, goes only to the bus-disposables setter.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * Used twice per build: once for the constructor and once for the application data source
   * setter.
   */
  private final Provider<ApplicationDataSource> applicationDataSourceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<MessageProvider> messageProviderProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<CompositeDisposable> rxBusDisposablesProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PatientDataSource> patientRemoteDataSourceProvider;

  private final Provider<TokenDataSource> tokenLocalDataSourceProvider;

  /**
   * Only stores the providers; no provider is called until get.
   */
  public EmailLoginPresenter_Factory(
      Provider<EmailLoginContract.View> viewProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<ApplicationDataSource> applicationDataSourceProvider,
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
      Provider<TokenDataSource> tokenLocalDataSourceProvider) {
    this.viewProvider = viewProvider;
    this.disposablesProvider = disposablesProvider;
    this.applicationDataSourceProvider = applicationDataSourceProvider;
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
  }

  @Override
  public EmailLoginPresenter get() {
    return provideInstance(
        viewProvider,
        disposablesProvider,
        applicationDataSourceProvider,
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
        tokenLocalDataSourceProvider);
  }

  /**
   * Static so callers can build a presenter without a factory instance. The constructor runs first
   * and the setters after, because the setters act on the built object.
   */
  public static EmailLoginPresenter provideInstance(
      Provider<EmailLoginContract.View> viewProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<ApplicationDataSource> applicationDataSourceProvider,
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
      Provider<TokenDataSource> tokenLocalDataSourceProvider) {
    // Only these three values go through the constructor; the other eleven providers feed the
    // setters below.
    EmailLoginPresenter instance = new EmailLoginPresenter(
        viewProvider.get(),
        disposablesProvider.get(),
        applicationDataSourceProvider.get());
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
    // The application data source provider is called a second time here. If it does not return the
    // same object on every call, the constructor and this setter receive different instances.
    BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(
        instance, applicationDataSourceProvider.get());
    return instance;
  }

  /**
   * The second and tenth parameters are both CompositeDisposable providers, so swapping them still
   * compiles and changes which container the constructor and the bus setter get. The other
   * parameters have distinct types.
   */
  public static EmailLoginPresenter_Factory create(
      Provider<EmailLoginContract.View> viewProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<ApplicationDataSource> applicationDataSourceProvider,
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
      Provider<TokenDataSource> tokenLocalDataSourceProvider) {
    return new EmailLoginPresenter_Factory(
        viewProvider,
        disposablesProvider,
        applicationDataSourceProvider,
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
        tokenLocalDataSourceProvider);
  }

  /**
   * Runs the constructor only. A presenter made here has none of the twelve base dependencies
   * until a caller runs the setters, as the component does in injectEmailLoginPresenter.
   */
  public static EmailLoginPresenter newEmailLoginPresenter(
      EmailLoginContract.View view,
      CompositeDisposable disposables,
      ApplicationDataSource applicationDataSource) {
    return new EmailLoginPresenter(view, disposables, applicationDataSource);
  }
}
