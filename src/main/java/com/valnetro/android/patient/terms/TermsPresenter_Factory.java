/*
 * Builds fully wired TermsPresenter objects for Dagger. The factory keeps one Provider per
 * dependency, and get() hands them all to provideInstance. That method constructs the presenter
 * from the view, a CompositeDisposable and the ApplicationDataSource. It then sets the remaining
 * dependencies through the static setters of BasePresenter_MembersInjector and
 * TermsPresenter_MembersInjector before returning the presenter. The constructor arguments must
 * come first because the setters need an existing instance. newTermsPresenter runs only the
 * constructor step and none of the setters.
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

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TermsPresenter_Factory implements Factory<TermsPresenter> {
  private final Provider<TermsContract.View> viewProvider;

  /**
   * Two separate CompositeDisposable providers are held. This one goes to the constructor, and
   * rxBusDisposablesProvider goes to the RxBus disposables setter. Whether both yield the same
   * object depends on their bindings.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * Used twice in provideInstance, once as a constructor argument and once for the application
   * local data source setter, with get() called separately each time.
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
   * These three terms-specific dependencies are set after every base presenter member.
   */
  private final Provider<GetTermsUseCase> getTermsUseCaseProvider;

  private final Provider<UpdateTermsUseCase> updateTermsUseCaseProvider;

  private final Provider<TermsContentProvider> termsContentProvider;

  /**
   * Only stores the providers, so nothing is resolved here and no dependency is created before
   * get().
   */
  public TermsPresenter_Factory(
      Provider<TermsContract.View> viewProvider,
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
      Provider<TokenDataSource> tokenLocalDataSourceProvider,
      Provider<GetTermsUseCase> getTermsUseCaseProvider,
      Provider<UpdateTermsUseCase> updateTermsUseCaseProvider,
      Provider<TermsContentProvider> termsContentProvider) {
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
    this.getTermsUseCaseProvider = getTermsUseCaseProvider;
    this.updateTermsUseCaseProvider = updateTermsUseCaseProvider;
    this.termsContentProvider = termsContentProvider;
  }

  @Override
  public TermsPresenter get() {
    // Each call runs the constructor once, so every get() returns a new TermsPresenter that is
    // filled with the providers' values at that moment.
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
        tokenLocalDataSourceProvider,
        getTermsUseCaseProvider,
        updateTermsUseCaseProvider,
        termsContentProvider);
  }

  public static TermsPresenter provideInstance(
      Provider<TermsContract.View> viewProvider,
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
      Provider<TokenDataSource> tokenLocalDataSourceProvider,
      Provider<GetTermsUseCase> getTermsUseCaseProvider,
      Provider<UpdateTermsUseCase> updateTermsUseCaseProvider,
      Provider<TermsContentProvider> termsContentProvider) {
    // The constructor receives only these three values and every other member is set afterwards,
    // so code inside the constructor sees the injected members still unset.
    TermsPresenter instance =
        new TermsPresenter(
            viewProvider.get(), disposablesProvider.get(), applicationDataSourceProvider.get());
    // The base presenter setters run in this fixed order before the terms fields, so a setter that
    // reads another member sees only those assigned before it.
    BasePresenter_MembersInjector.injectSetNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringValidator(instance, stringValidatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringFormatter(instance, stringFormatterProvider.get());
    BasePresenter_MembersInjector.injectSetMessageProvider(instance, messageProviderProvider.get());
    BasePresenter_MembersInjector.injectSetDateHelper(instance, dateHelperProvider.get());
    BasePresenter_MembersInjector.injectSetRxBus(instance, rxBusProvider.get());
    // Takes the second CompositeDisposable provider and not disposablesProvider; swapping the two
    // would still compile because both have the same type.
    BasePresenter_MembersInjector.injectSetRxBusDisposables(instance, rxBusDisposablesProvider.get());
    BasePresenter_MembersInjector.injectSetThreadExecutor(instance, threadExecutorProvider.get());
    BasePresenter_MembersInjector.injectSetPostExecutionThread(
        instance, postExecutionThreadProvider.get());
    BasePresenter_MembersInjector.injectSetPatientRemoteDataSource(
        instance, patientRemoteDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetTokenLocalDataSource(
        instance, tokenLocalDataSourceProvider.get());
    // applicationDataSourceProvider.get() is called a second time here. The constructor and this
    // setter get the same object only if that binding returns the same instance on each call.
    BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(
        instance, applicationDataSourceProvider.get());
    // Uses the static helpers of TermsPresenter_MembersInjector, so this path and injectMembers
    // assign the terms fields in the same way.
    TermsPresenter_MembersInjector.injectGetTermsUseCase(instance, getTermsUseCaseProvider.get());
    TermsPresenter_MembersInjector.injectUpdateTermsUseCase(
        instance, updateTermsUseCaseProvider.get());
    TermsPresenter_MembersInjector.injectTermsContentProvider(
        instance, termsContentProvider.get());
    // All twelve base setters and the three terms setters have run by this point.
    return instance;
  }

  /**
   * Only wraps the providers in a new factory. The argument order must match the constructor,
   * because swapping the two CompositeDisposable providers would compile without error.
   */
  public static TermsPresenter_Factory create(
      Provider<TermsContract.View> viewProvider,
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
      Provider<TokenDataSource> tokenLocalDataSourceProvider,
      Provider<GetTermsUseCase> getTermsUseCaseProvider,
      Provider<UpdateTermsUseCase> updateTermsUseCaseProvider,
      Provider<TermsContentProvider> termsContentProvider) {
    return new TermsPresenter_Factory(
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
        tokenLocalDataSourceProvider,
        getTermsUseCaseProvider,
        updateTermsUseCaseProvider,
        termsContentProvider);
  }

  /**
   * Builds a presenter without running any member setter. Members set by injection stay unassigned
   * unless the caller injects them, for example with TermsPresenter_MembersInjector.injectMembers.
   */
  public static TermsPresenter newTermsPresenter(
      TermsContract.View view,
      CompositeDisposable disposables,
      ApplicationDataSource applicationLocalDataSource) {
    return new TermsPresenter(view, disposables, applicationLocalDataSource);
  }
}
