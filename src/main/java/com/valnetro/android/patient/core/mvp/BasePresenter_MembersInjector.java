/*
 * Sets twelve collaborators on an existing BasePresenter through its setters, taking each value
 * from a javax.inject Provider held by the injector. The injector is built through the constructor
 * or create with all twelve providers, and no provider is read until injectMembers runs.
 * injectMembers then calls get on each provider in a fixed sequence and passes each result to a
 * matching static injectSet helper, which calls the presenter's setter. The static helpers can
 * also be called on their own to set one collaborator without any provider.
 */
package com.valnetro.android.patient.core.mvp;

import com.valnetro.android.patient.core.bus.RxBus;
import com.valnetro.android.patient.core.date.DateHelper;
import com.valnetro.android.patient.core.executor.PostExecutionThread;
import com.valnetro.android.patient.core.executor.ThreadExecutor;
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

/**
 * Implements Dagger's MembersInjector contract for BasePresenter, so it fills an instance that
 * already exists instead of creating one. Nothing stored here reaches a presenter until
 * injectMembers runs on it.
 */
public final class BasePresenter_MembersInjector implements MembersInjector<BasePresenter> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<MessageProvider> messageProviderProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * get is called on this provider once per injectMembers call. Whether each presenter receives a
   * new CompositeDisposable or a shared one therefore depends on the binding behind the provider,
   * not on this class.
   */
  private final Provider<CompositeDisposable> rxBusDisposablesProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PatientDataSource> patientRemoteDataSourceProvider;

  private final Provider<TokenDataSource> tokenLocalDataSourceProvider;

  private final Provider<ApplicationDataSource> applicationLocalDataSourceProvider;

  /**
   * Only stores the providers and calls get on none of them, so no collaborator is built here. The
   * parameter order matches the order used by create, and callers must follow it.
   */
  public BasePresenter_MembersInjector(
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
   * Static factory taking the same parameters in the same order as the constructor. It performs no
   * checks, so a null provider is accepted here and only fails later, when injectMembers calls get
   * on it.
   */
  public static MembersInjector<BasePresenter> create(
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
    return new BasePresenter_MembersInjector(navigatorProvider, stringValidatorProvider, stringFormatterProvider, messageProviderProvider, dateHelperProvider, rxBusProvider, rxBusDisposablesProvider, threadExecutorProvider, postExecutionThreadProvider, patientRemoteDataSourceProvider, tokenLocalDataSourceProvider, applicationLocalDataSourceProvider);
  }

  /**
   * Resolves every provider at call time, so injecting two presenters calls get twice on each
   * provider. The sequence runs from the navigator to the application data source. If one get
   * throws, the setters after it are never reached and the presenter is left partly injected.
   */
  @Override
  public void injectMembers(BasePresenter instance) {
    injectSetNavigator(instance, navigatorProvider.get());
    injectSetStringValidator(instance, stringValidatorProvider.get());
    injectSetStringFormatter(instance, stringFormatterProvider.get());
    injectSetMessageProvider(instance, messageProviderProvider.get());
    injectSetDateHelper(instance, dateHelperProvider.get());
    injectSetRxBus(instance, rxBusProvider.get());
    injectSetRxBusDisposables(instance, rxBusDisposablesProvider.get());
    injectSetThreadExecutor(instance, threadExecutorProvider.get());
    injectSetPostExecutionThread(instance, postExecutionThreadProvider.get());
    injectSetPatientRemoteDataSource(instance, patientRemoteDataSourceProvider.get());
    injectSetTokenLocalDataSource(instance, tokenLocalDataSourceProvider.get());
    injectSetApplicationLocalDataSource(instance, applicationLocalDataSourceProvider.get());
  }

  /**
   * Each injectSet helper only forwards its value to the matching setter, so a null value is
   * passed through unchanged. Because the helpers are public and static, they can be called
   * without an injector instance.
   */
  public static void injectSetNavigator(BasePresenter instance, Navigator navigator) {
    instance.setNavigator(navigator);
  }

  public static void injectSetStringValidator(BasePresenter instance,
      StringValidator stringValidator) {
    instance.setStringValidator(stringValidator);
  }

  public static void injectSetStringFormatter(BasePresenter instance,
      StringFormatter stringFormatter) {
    instance.setStringFormatter(stringFormatter);
  }

  public static void injectSetMessageProvider(BasePresenter instance,
      MessageProvider messageProvider) {
    instance.setMessageProvider(messageProvider);
  }

  public static void injectSetDateHelper(BasePresenter instance, DateHelper dateHelper) {
    instance.setDateHelper(dateHelper);
  }

  public static void injectSetRxBus(BasePresenter instance, RxBus rxBus) {
    instance.setRxBus(rxBus);
  }

  public static void injectSetRxBusDisposables(BasePresenter instance,
      CompositeDisposable rxBusDisposables) {
    instance.setRxBusDisposables(rxBusDisposables);
  }

  public static void injectSetThreadExecutor(BasePresenter instance, ThreadExecutor threadExecutor) {
    instance.setThreadExecutor(threadExecutor);
  }

  public static void injectSetPostExecutionThread(BasePresenter instance,
      PostExecutionThread postExecutionThread) {
    instance.setPostExecutionThread(postExecutionThread);
  }

  public static void injectSetPatientRemoteDataSource(BasePresenter instance,
      PatientDataSource patientRemoteDataSource) {
    instance.setPatientRemoteDataSource(patientRemoteDataSource);
  }

  public static void injectSetTokenLocalDataSource(BasePresenter instance,
      TokenDataSource tokenLocalDataSource) {
    instance.setTokenLocalDataSource(tokenLocalDataSource);
  }

  public static void injectSetApplicationLocalDataSource(BasePresenter instance,
      ApplicationDataSource applicationLocalDataSource) {
    instance.setApplicationLocalDataSource(applicationLocalDataSource);
  }
}
