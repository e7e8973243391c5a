/*
 * Fills the twelve base-presenter dependencies into a TrainingWeekPresenter that already exists.
 * injectMembers resolves each provider once and passes the value to the matching
 * BasePresenter_MembersInjector setter. The order is the same as the setter sequence in
 * TrainingWeekPresenter_Factory.provideInstance. The view is not touched here; it must already
 * have been supplied to the presenter's constructor.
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

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injectMembers call resolves fresh instances unless
 * the providers themselves are scoped.
 */
public final class TrainingWeekPresenter_MembersInjector implements MembersInjector<TrainingWeekPresenter> {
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
   * Stores the twelve providers without resolving any of them; nothing is fetched until
   * injectMembers runs.
   */
  public TrainingWeekPresenter_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<StringValidator> stringValidatorProvider,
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
   * Returns the injector as the MembersInjector interface, so callers depend only on injectMembers
   * and not on this concrete class.
   */
  public static MembersInjector<TrainingWeekPresenter> create(
      Provider<Navigator> navigatorProvider, Provider<StringValidator> stringValidatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<MessageProvider> messageProviderProvider, Provider<DateHelper> dateHelperProvider,
      Provider<RxBus> rxBusProvider, Provider<CompositeDisposable> rxBusDisposablesProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PatientDataSource> patientRemoteDataSourceProvider,
      Provider<TokenDataSource> tokenLocalDataSourceProvider,
      Provider<ApplicationDataSource> applicationLocalDataSourceProvider) {
    return new TrainingWeekPresenter_MembersInjector(navigatorProvider, stringValidatorProvider, stringFormatterProvider, messageProviderProvider, dateHelperProvider, rxBusProvider, rxBusDisposablesProvider, threadExecutorProvider, postExecutionThreadProvider, patientRemoteDataSourceProvider, tokenLocalDataSourceProvider, applicationLocalDataSourceProvider);
  }

  /**
   * Can be applied to a presenter built by TrainingWeekPresenter_Factory.newTrainingWeekPresenter.
   * Calling it again on the same presenter replaces every member with newly resolved provider
   * values.
   */
  @Override
  public void injectMembers(TrainingWeekPresenter instance) {
    // The first setter; the sequence from here matches provideInstance, so both paths leave the
    // presenter in the same state.
    BasePresenter_MembersInjector.injectSetNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringValidator(instance, stringValidatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringFormatter(instance, stringFormatterProvider.get());
    BasePresenter_MembersInjector.injectSetMessageProvider(instance, messageProviderProvider.get());
    BasePresenter_MembersInjector.injectSetDateHelper(instance, dateHelperProvider.get());
    BasePresenter_MembersInjector.injectSetRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectSetRxBusDisposables(instance, rxBusDisposablesProvider.get());
    BasePresenter_MembersInjector.injectSetThreadExecutor(instance, threadExecutorProvider.get());
    BasePresenter_MembersInjector.injectSetPostExecutionThread(instance, postExecutionThreadProvider.get());
    BasePresenter_MembersInjector.injectSetPatientRemoteDataSource(instance, patientRemoteDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetTokenLocalDataSource(instance, tokenLocalDataSourceProvider.get());
    // The last setter, for the application data source; after it returns, all twelve members have
    // been set.
    BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(instance, applicationLocalDataSourceProvider.get());
  }
}
