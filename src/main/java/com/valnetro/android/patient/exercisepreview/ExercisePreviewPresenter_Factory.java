/*
 * Builds a fully wired ExercisePreviewPresenter each time Dagger asks for one. The factory keeps
 * fourteen providers, and get() resolves every one of them once per call. It first constructs the
 * presenter with the view. It then sets the twelve BasePresenter dependencies through
 * BasePresenter_MembersInjector, and last the UI helper through
 * ExercisePreviewPresenter_MembersInjector. The constructor therefore cannot rely on any of those
 * thirteen dependencies, because they are assigned only after it returns.
 */
package com.valnetro.android.patient.exercisepreview;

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

public final class ExercisePreviewPresenter_Factory implements Factory<ExercisePreviewPresenter> {
  /**
   * The view is the only dependency passed to the presenter's constructor; every other provider
   * below feeds a setter or field after construction.
   */
  private final Provider<ExercisePreviewContract.View> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<MessageProvider> messageProviderProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Despite its general type, this provider's value is handed to injectSetRxBusDisposables, so it
   * ends up as the presenter's RxBus disposables container.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The setter names differ from the provider names: this value goes to
   * injectSetPatientRemoteDataSource, the token provider to injectSetTokenLocalDataSource and the
   * application provider to injectSetApplicationLocalDataSource.
   */
  private final Provider<PatientDataSource> patientDataSourceProvider;

  private final Provider<TokenDataSource> tokenDataSourceProvider;

  private final Provider<ApplicationDataSource> applicationDataSourceProvider;

  private final Provider<ExercisePreviewUIHelper> exercisePreviewUIHelperProvider;

  /**
   * Only stores the providers; no provider's get() is called here, so nothing is resolved until
   * get() on this factory runs.
   */
  public ExercisePreviewPresenter_Factory(
      Provider<ExercisePreviewContract.View> viewProvider,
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
      Provider<ApplicationDataSource> applicationDataSourceProvider,
      Provider<ExercisePreviewUIHelper> exercisePreviewUIHelperProvider) {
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
    this.exercisePreviewUIHelperProvider = exercisePreviewUIHelperProvider;
  }

  @Override
  public ExercisePreviewPresenter get() {
    // Delegates to the static provideInstance, so every call builds a new presenter; whether the
    // injected dependencies are shared between presenters depends on how each provider is scoped,
    // not on this class.
    return provideInstance(viewProvider, navigatorProvider, stringValidatorProvider, stringFormatterProvider, messageProviderProvider, dateHelperProvider, rxBusProvider, compositeDisposableProvider, threadExecutorProvider, postExecutionThreadProvider, patientDataSourceProvider, tokenDataSourceProvider, applicationDataSourceProvider, exercisePreviewUIHelperProvider);
  }

  /**
   * Steps run in a fixed order: construct with the view, then the base-class setters in the listed
   * order, then the subclass field. Each provider is asked exactly once per call, in that same
   * order.
   */
  public static ExercisePreviewPresenter provideInstance(
      Provider<ExercisePreviewContract.View> viewProvider,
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
      Provider<ApplicationDataSource> applicationDataSourceProvider,
      Provider<ExercisePreviewUIHelper> exercisePreviewUIHelperProvider) {
    // Construction must come first because every later step writes into this instance.
    ExercisePreviewPresenter instance = new ExercisePreviewPresenter(viewProvider.get());
    // From here on, each dependency is assigned after the constructor has returned, so code in the
    // constructor that used these members would see them unset.
    BasePresenter_MembersInjector.injectSetNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringValidator(instance, stringValidatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringFormatter(instance, stringFormatterProvider.get());
    BasePresenter_MembersInjector.injectSetMessageProvider(instance, messageProviderProvider.get());
    BasePresenter_MembersInjector.injectSetDateHelper(instance, dateHelperProvider.get());
    BasePresenter_MembersInjector.injectSetRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectSetRxBusDisposables(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSetThreadExecutor(instance, threadExecutorProvider.get());
    BasePresenter_MembersInjector.injectSetPostExecutionThread(instance, postExecutionThreadProvider.get());
    BasePresenter_MembersInjector.injectSetPatientRemoteDataSource(instance, patientDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetTokenLocalDataSource(instance, tokenDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(instance, applicationDataSourceProvider.get());
    // The subclass's own dependency is set last, after all base-class members are in place.
    ExercisePreviewPresenter_MembersInjector.injectExercisePreviewUIHelper(instance, exercisePreviewUIHelperProvider.get());
    return instance;
  }

  public static ExercisePreviewPresenter_Factory create(
      Provider<ExercisePreviewContract.View> viewProvider,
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
      Provider<ApplicationDataSource> applicationDataSourceProvider,
      Provider<ExercisePreviewUIHelper> exercisePreviewUIHelperProvider) {
    // Wraps the providers in a new factory without building any presenter.
    return new ExercisePreviewPresenter_Factory(viewProvider, navigatorProvider, stringValidatorProvider, stringFormatterProvider, messageProviderProvider, dateHelperProvider, rxBusProvider, compositeDisposableProvider, threadExecutorProvider, postExecutionThreadProvider, patientDataSourceProvider, tokenDataSourceProvider, applicationDataSourceProvider, exercisePreviewUIHelperProvider);
  }

  /**
   * Builds a presenter from the view alone; none of the setter injections above are applied, so a
   * caller using this path must supply the other thirteen dependencies itself.
   */
  public static ExercisePreviewPresenter newExercisePreviewPresenter(
      ExercisePreviewContract.View view) {
    return new ExercisePreviewPresenter(view);
  }
}
