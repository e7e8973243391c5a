/*
 * Fills in the injectable members of a TermsPresenter that already exists, without constructing
 * one. It holds fifteen providers: twelve feed the base presenter setters in
 * BasePresenter_MembersInjector, and three feed the terms-specific fields. injectMembers resolves
 * each provider and calls the setters in a fixed order, base members first. The static inject
 * methods write the presenter's fields directly, and TermsPresenter_Factory also calls them, so
 * both paths assign the terms fields the same way. The view and the constructor's
 * CompositeDisposable are not handled here, because they come only through the constructor.
 */
package com.valnetro.android.patient.terms;

import com.valnetro.android.patient.core.bus.RxBus;
import com.valnetro.android.patient.core.date.DateHelper;
import com.valnetro.android.patient.core.executor.PostExecutionThread;
import com.valnetro.android.patient.core.executor.ThreadExecutor;
import com.valnetro.android.patient.core.mvp.BasePresenter_MembersInjector;
import com.valnetro.android.patient.data.source.ApplicationDataSource;
import com.valnetro.android.patient.data.source.PatientDataSource;
import com.valnetro.android.patient.data.source.TokenDataSource;
import com.valnetro.android.patient.domain.GetTermsUseCase;
import com.valnetro.android.patient.domain.UpdateTermsUseCase;
import com.valnetro.android.patient.navigation.Navigator;
import com.valnetro.android.patient.text.MessageProvider;
import com.valnetro.android.patient.text.StringFormatter;
import com.valnetro.android.patient.text.StringValidator;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TermsPresenter_MembersInjector
    implements MembersInjector<TermsPresenter> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<MessageProvider> messageProviderProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Feeds the RxBus disposables setter. It is a separate provider from any CompositeDisposable
   * given to the presenter's constructor.
   */
  private final Provider<CompositeDisposable> rxBusDisposablesProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PatientDataSource> patientRemoteDataSourceProvider;

  private final Provider<TokenDataSource> tokenLocalDataSourceProvider;

  /**
   * Feeds only the application local data source setter. The constructor argument of the same type
   * is outside this class, so the two can differ unless their binding returns one shared instance.
   */
  private final Provider<ApplicationDataSource> applicationDataSourceProvider;

  private final Provider<GetTermsUseCase> getTermsUseCaseProvider;

  private final Provider<UpdateTermsUseCase> updateTermsUseCaseProvider;

  private final Provider<TermsContentProvider> termsContentProvider;

  /**
   * Only stores the providers, and nothing is resolved until injectMembers runs.
   */
  public TermsPresenter_MembersInjector(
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
      Provider<ApplicationDataSource> applicationDataSourceProvider,
      Provider<GetTermsUseCase> getTermsUseCaseProvider,
      Provider<UpdateTermsUseCase> updateTermsUseCaseProvider,
      Provider<TermsContentProvider> termsContentProvider) {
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
    this.applicationDataSourceProvider = applicationDataSourceProvider;
    this.getTermsUseCaseProvider = getTermsUseCaseProvider;
    this.updateTermsUseCaseProvider = updateTermsUseCaseProvider;
    this.termsContentProvider = termsContentProvider;
  }

  /**
   * Returns the MembersInjector interface type. The argument order must match the constructor,
   * because several providers would still compile if swapped, such as the data source providers.
   */
  public static MembersInjector<TermsPresenter> create(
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
      Provider<ApplicationDataSource> applicationDataSourceProvider,
      Provider<GetTermsUseCase> getTermsUseCaseProvider,
      Provider<UpdateTermsUseCase> updateTermsUseCaseProvider,
      Provider<TermsContentProvider> termsContentProvider) {
    return new TermsPresenter_MembersInjector(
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
        applicationDataSourceProvider,
        getTermsUseCaseProvider,
        updateTermsUseCaseProvider,
        termsContentProvider);
  }

  @Override
  public void injectMembers(TermsPresenter instance) {
    // The order matches TermsPresenter_Factory.provideInstance: the base members come first, and
    // the application data source comes last among them.
    BasePresenter_MembersInjector.injectSetNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringValidator(instance, stringValidatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringFormatter(instance, stringFormatterProvider.get());
    BasePresenter_MembersInjector.injectSetMessageProvider(instance, messageProviderProvider.get());
    BasePresenter_MembersInjector.injectSetDateHelper(instance, dateHelperProvider.get());
    BasePresenter_MembersInjector.injectSetRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectSetRxBusDisposables(instance, rxBusDisposablesProvider.get());
    BasePresenter_MembersInjector.injectSetThreadExecutor(instance, threadExecutorProvider.get());
    BasePresenter_MembersInjector.injectSetPostExecutionThread(
        instance, postExecutionThreadProvider.get());
    BasePresenter_MembersInjector.injectSetPatientRemoteDataSource(
        instance, patientRemoteDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetTokenLocalDataSource(
        instance, tokenLocalDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(
        instance, applicationDataSourceProvider.get());
    // The terms-specific fields are assigned after every base member through the static helpers
    // below.
    injectGetTermsUseCase(instance, getTermsUseCaseProvider.get());
    injectUpdateTermsUseCase(instance, updateTermsUseCaseProvider.get());
    injectTermsContentProvider(instance, termsContentProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. No null check is
   * made, and whatever the provider returned is stored unchanged.
   */
  public static void injectGetTermsUseCase(
      TermsPresenter instance, GetTermsUseCase getTermsUseCase) {
    instance.getTermsUseCase = getTermsUseCase;
  }

  /**
   * Same direct field write as above, for the use case that updates the terms.
   */
  public static void injectUpdateTermsUseCase(
      TermsPresenter instance, UpdateTermsUseCase updateTermsUseCase) {
    instance.updateTermsUseCase = updateTermsUseCase;
  }

  /**
   * Same direct field write, for the provider of the terms content.
   */
  public static void injectTermsContentProvider(
      TermsPresenter instance, TermsContentProvider termsContentProvider) {
    instance.termsContentProvider = termsContentProvider;
  }
}
