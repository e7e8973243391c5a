/*
 * Injects the twelve base-presenter dependencies into a ChangePasswordPresenter that already
 * exists, for Dagger member injection. It stores one Provider per dependency. injectMembers
 * fetches each once and passes it to the matching static setter on BasePresenter_MembersInjector,
 * in the same order ChangePasswordPresenter_Factory uses after constructing a presenter. The view
 * is not among these dependencies because it is only a constructor argument of the presenter, so
 * this injector cannot set it. Each injectMembers call queries every provider again.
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

/**
 * Typed on the concrete presenter class, whereas ChangePasswordContract_Presenter_MembersInjector
 * targets the contract's Presenter type with the same twelve setters.
 */
public final class ChangePasswordPresenter_MembersInjector
    implements MembersInjector<ChangePasswordPresenter> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<MessageProvider> messageProviderProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Supplies the CompositeDisposable given to the presenter for bus subscriptions; whether that is
   * a new container or a shared one depends only on how this provider is bound.
   */
  private final Provider<CompositeDisposable> rxBusDisposablesProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PatientDataSource> patientDataSourceProvider;

  private final Provider<TokenDataSource> tokenDataSourceProvider;

  private final Provider<ApplicationDataSource> applicationDataSourceProvider;

  /**
   * The constructor keeps references only and runs no provider, so missing or failing bindings
   * surface only when injectMembers is called.
   */
  public ChangePasswordPresenter_MembersInjector(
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
   * Returns the injector as the MembersInjector interface; arguments keep the constructor's order.
   */
  public static MembersInjector<ChangePasswordPresenter> create(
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
    return new ChangePasswordPresenter_MembersInjector(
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
   * Calling this twice asks every provider again and passes the new results to the same setters.
   */
  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    // The order is fixed and each get() happens right before its setter, so a provider that throws
    // leaves the fields above it set and the rest untouched.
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
    // The patient source feeds the setter named for a remote source; the token and application
    // sources that follow feed setters named for local sources.
    BasePresenter_MembersInjector.injectSetPatientRemoteDataSource(
        instance, patientDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetTokenLocalDataSource(
        instance, tokenDataSourceProvider.get());
    // This is the last setter; once it returns, all twelve base fields have been handed to the
    // presenter.
    BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(
        instance, applicationDataSourceProvider.get());
  }
}
