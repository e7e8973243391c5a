/*
 * Builds MainPresenter objects for Dagger. The factory keeps thirteen providers, and each get()
 * hands them to provideInstance. provideInstance pulls the view and passes it to the MainPresenter
 * constructor, then pulls the other twelve dependencies one by one and sets each on the new
 * presenter through BasePresenter_MembersInjector. Construction always comes before every setter,
 * so the presenter exists before any of those values reach it. The constructor and create only
 * store providers and resolve nothing; newMainPresenter builds a presenter from a view alone.
 */
package com.valnetro.android.patient.main;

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

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Only the view provider feeds the MainPresenter constructor; the remaining twelve feed setter
   * injection after the presenter is built.
   */
  private final Provider<MainContract.View> viewProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<StringValidator> stringValidatorProvider;
  private final Provider<StringFormatter> stringFormatterProvider;
  private final Provider<MessageProvider> messageProviderProvider;
  private final Provider<DateHelper> dateHelperProvider;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<PatientDataSource> patientDataSourceProvider;
  private final Provider<TokenDataSource> tokenDataSourceProvider;
  private final Provider<ApplicationDataSource> applicationDataSourceProvider;

  /**
   * Stores the providers without calling get on any of them, so no dependency is fetched until
   * get() on this factory runs.
   */
  public MainPresenter_Factory(
      Provider<MainContract.View> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<MessageProvider> messageProviderProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PatientDataSource> patientDataSourceProvider,
      Provider<TokenDataSource> tokenDataSourceProvider,
      Provider<ApplicationDataSource> applicationDataSourceProvider) {
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringValidatorProvider = stringValidatorProvider;
    this.stringFormatterProvider = stringFormatterProvider;
    this.messageProviderProvider = messageProviderProvider;
    this.dateHelperProvider = dateHelperProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.patientDataSourceProvider = patientDataSourceProvider;
    this.tokenDataSourceProvider = tokenDataSourceProvider;
    this.applicationDataSourceProvider = applicationDataSourceProvider;
  }

  @Override
  public MainPresenter get() {
    // Each call goes through provideInstance and so creates a new MainPresenter, calling every
    // provider's get once; whether two calls share a dependency object depends only on what that
    // provider returns.
    return provideInstance(
        viewProvider,
        navigatorProvider,
        stringValidatorProvider,
        stringFormatterProvider,
        messageProviderProvider,
        dateHelperProvider,
        rxBusProvider,
        compositeDisposableProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        patientDataSourceProvider,
        tokenDataSourceProvider,
        applicationDataSourceProvider);
  }

  public static MainPresenter provideInstance(
      Provider<MainContract.View> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<MessageProvider> messageProviderProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PatientDataSource> patientDataSourceProvider,
      Provider<TokenDataSource> tokenDataSourceProvider,
      Provider<ApplicationDataSource> applicationDataSourceProvider) {
    // The view is the only constructor argument and is fetched first, so the constructor runs
    // before any setter below and none of the values they pass is in place while it runs.
    MainPresenter instance = new MainPresenter(viewProvider.get());
    // Twelve setter injections follow in a fixed order: navigator, the three text helpers, date
    // helper, bus and its disposables, both executors, then the three data sources. Each value is
    // pulled from its provider at that point, so a provider that throws stops the remaining
    // setters and no presenter is returned.
    BasePresenter_MembersInjector.injectSetNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringValidator(instance, stringValidatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringFormatter(instance, stringFormatterProvider.get());
    BasePresenter_MembersInjector.injectSetMessageProvider(instance, messageProviderProvider.get());
    BasePresenter_MembersInjector.injectSetDateHelper(instance, dateHelperProvider.get());
    BasePresenter_MembersInjector.injectSetRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectSetRxBusDisposables(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSetThreadExecutor(instance, threadExecutorProvider.get());
    BasePresenter_MembersInjector.injectSetPostExecutionThread(instance, postExecutionThreadProvider.get());
    // The PatientDataSource goes in through the setter named for a remote source, and the token
    // and application sources through setters named for local sources; the names stand as the base
    // presenter defines them.
    BasePresenter_MembersInjector.injectSetPatientRemoteDataSource(instance, patientDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetTokenLocalDataSource(instance, tokenDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(instance, applicationDataSourceProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same thirteen providers in the same order
   * and fetching nothing from them.
   */
  public static MainPresenter_Factory create(
      Provider<MainContract.View> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<MessageProvider> messageProviderProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PatientDataSource> patientDataSourceProvider,
      Provider<TokenDataSource> tokenDataSourceProvider,
      Provider<ApplicationDataSource> applicationDataSourceProvider) {
    return new MainPresenter_Factory(
        viewProvider,
        navigatorProvider,
        stringValidatorProvider,
        stringFormatterProvider,
        messageProviderProvider,
        dateHelperProvider,
        rxBusProvider,
        compositeDisposableProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        patientDataSourceProvider,
        tokenDataSourceProvider,
        applicationDataSourceProvider);
  }

  /**
   * Builds a presenter from the view alone; none of the twelve setter injections that
   * provideInstance performs happen here, so the returned presenter carries only what its
   * constructor sets.
   */
  public static MainPresenter newMainPresenter(MainContract.View view) {
    return new MainPresenter(view);
  }
}
