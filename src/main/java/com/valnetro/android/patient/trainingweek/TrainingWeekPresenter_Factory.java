/*
 * Builds a TrainingWeekPresenter on demand from thirteen providers. get() hands every provider to
 * the static provideInstance. That method constructs the presenter with the view, then pushes the
 * twelve remaining dependencies through BasePresenter_MembersInjector setters in a fixed order.
 * create is a static way to build the factory itself. newTrainingWeekPresenter builds a presenter
 * from the view alone and runs none of the setters.
 */
package com.valnetro.android.patient.trainingweek;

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

/**
 * Nothing is cached here: every get() runs provideInstance, which always calls new, so each call
 * returns a distinct presenter.
 */
public final class TrainingWeekPresenter_Factory implements Factory<TrainingWeekPresenter> {
  /**
   * The only dependency passed through the presenter's constructor; the twelve providers below
   * feed setter injection after construction.
   */
  private final Provider<TrainingWeekContract.View> viewProvider;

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

  private final Provider<ApplicationDataSource> applicationLocalDataSourceProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public TrainingWeekPresenter_Factory(Provider<TrainingWeekContract.View> viewProvider,
      Provider<Navigator> navigatorProvider, Provider<StringValidator> stringValidatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<MessageProvider> messageProviderProvider, Provider<DateHelper> dateHelperProvider,
      Provider<RxBus> rxBusProvider, Provider<CompositeDisposable> rxBusDisposablesProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PatientDataSource> patientRemoteDataSourceProvider,
      Provider<TokenDataSource> tokenLocalDataSourceProvider,
      Provider<ApplicationDataSource> applicationLocalDataSourceProvider) {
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
    this.patientRemoteDataSourceProvider = patientRemoteDataSourceProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.applicationLocalDataSourceProvider = applicationLocalDataSourceProvider;
  }

  @Override
  public TrainingWeekPresenter get() {
    // Calls get() once on each of the thirteen providers per presenter. Whether two presenters
    // share, say, one RxBus therefore depends on how the passed-in providers are scoped.
    return provideInstance(viewProvider, navigatorProvider, stringValidatorProvider,
        stringFormatterProvider, messageProviderProvider, dateHelperProvider, rxBusProvider,
        rxBusDisposablesProvider, threadExecutorProvider, postExecutionThreadProvider,
        patientRemoteDataSourceProvider, tokenLocalDataSourceProvider,
        applicationLocalDataSourceProvider);
  }

  public static TrainingWeekPresenter provideInstance(
      Provider<TrainingWeekContract.View> viewProvider, Provider<Navigator> navigatorProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<MessageProvider> messageProviderProvider, Provider<DateHelper> dateHelperProvider,
      Provider<RxBus> rxBusProvider, Provider<CompositeDisposable> rxBusDisposablesProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PatientDataSource> patientRemoteDataSourceProvider,
      Provider<TokenDataSource> tokenLocalDataSourceProvider,
      Provider<ApplicationDataSource> applicationLocalDataSourceProvider) {
    // The view is the only dependency the constructor receives. The setters below run afterwards,
    // so the constructor body cannot use the navigator, the data sources or the other injected
    // members.
    TrainingWeekPresenter instance = new TrainingWeekPresenter(viewProvider.get());
    // The twelve setters belong to the base presenter and run in this order, ending with the data
    // sources. If any provider throws partway through, the half-injected instance is never
    // returned and is simply dropped.
    BasePresenter_MembersInjector.injectSetNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringValidator(instance, stringValidatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringFormatter(instance, stringFormatterProvider.get());
    BasePresenter_MembersInjector.injectSetMessageProvider(instance, messageProviderProvider.get());
    BasePresenter_MembersInjector.injectSetDateHelper(instance, dateHelperProvider.get());
    BasePresenter_MembersInjector.injectSetRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectSetRxBusDisposables(instance, rxBusDisposablesProvider.get());
    BasePresenter_MembersInjector.injectSetThreadExecutor(instance, threadExecutorProvider.get());
    BasePresenter_MembersInjector.injectSetPostExecutionThread(instance, postExecutionThreadProvider.get());
    // The three data-source dependencies are set last, after the schedulers they would be observed
    // on.
    BasePresenter_MembersInjector.injectSetPatientRemoteDataSource(instance, patientRemoteDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetTokenLocalDataSource(instance, tokenLocalDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(instance, applicationLocalDataSourceProvider.get());
    // At this point all twelve base-presenter members have been set.
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same thirteen providers in the same order.
   */
  public static TrainingWeekPresenter_Factory create(
      Provider<TrainingWeekContract.View> viewProvider, Provider<Navigator> navigatorProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<MessageProvider> messageProviderProvider, Provider<DateHelper> dateHelperProvider,
      Provider<RxBus> rxBusProvider, Provider<CompositeDisposable> rxBusDisposablesProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PatientDataSource> patientRemoteDataSourceProvider,
      Provider<TokenDataSource> tokenLocalDataSourceProvider,
      Provider<ApplicationDataSource> applicationLocalDataSourceProvider) {
    return new TrainingWeekPresenter_Factory(viewProvider, navigatorProvider, stringValidatorProvider, stringFormatterProvider, messageProviderProvider, dateHelperProvider, rxBusProvider, rxBusDisposablesProvider, threadExecutorProvider, postExecutionThreadProvider, patientRemoteDataSourceProvider, tokenLocalDataSourceProvider, applicationLocalDataSourceProvider);
  }

  /**
   * Returns a presenter with only its view set; none of the twelve setters run, so the caller must
   * inject the rest, for example through TrainingWeekPresenter_MembersInjector.
   */
  public static TrainingWeekPresenter newTrainingWeekPresenter(
      TrainingWeekContract.View mView) {
    return new TrainingWeekPresenter(mView);
  }
}
