/*
 * Builds ExercisePresenter instances for Dagger. The thirteen providers given to the constructor
 * are kept, and each get() passes them to provideInstance. provideInstance constructs a presenter
 * from the view and then sets twelve shared dependencies through BasePresenter_MembersInjector.
 * Construction always comes before the setters, so the presenter's constructor sees only the view.
 * create is a static route to the same factory, and newExercisePresenter builds a presenter
 * without any of the setter injections.
 */
package com.valnetro.android.patient.exercise;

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

public final class ExercisePresenter_Factory implements Factory<ExercisePresenter> {
  /**
   * The only provider whose value reaches the constructor; the other twelve feed setters that run
   * after the object exists.
   */
  private final Provider<ExerciseContract.View> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<MessageProvider> messageProviderProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Its value goes to injectSetRxBusDisposables, so the setter name, not the type, shows where it
   * lands in the presenter.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PatientDataSource> patientDataSourceProvider;

  private final Provider<TokenDataSource> tokenDataSourceProvider;

  private final Provider<ApplicationDataSource> applicationDataSourceProvider;

  public ExercisePresenter_Factory(Provider<ExerciseContract.View> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<MessageProvider> messageProviderProvider,
      Provider<DateHelper> dateHelperProvider, Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PatientDataSource> patientDataSourceProvider,
      Provider<TokenDataSource> tokenDataSourceProvider,
      Provider<ApplicationDataSource> applicationDataSourceProvider) {
    // Providers are only stored here; none is called until get(), so building the factory obtains
    // no dependencies.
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
  public ExercisePresenter get() {
    // Delegates to the static provideInstance so this instance path and static callers share one
    // construction sequence; every call yields a new ExercisePresenter because provideInstance
    // always runs the constructor.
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

  public static ExercisePresenter provideInstance(
      Provider<ExerciseContract.View> viewProvider,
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
    // The view is the only value the constructor receives, and every setter below runs after it,
    // so code in the constructor cannot rely on the navigator, executors or data sources yet.
    ExercisePresenter instance = new ExercisePresenter(viewProvider.get());
    // Each provider's get() is called once per presenter, in the order written; whether it returns
    // a fresh or a shared object depends on how that binding is scoped, not on this method.
    BasePresenter_MembersInjector.injectSetNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringValidator(instance, stringValidatorProvider.get());
    BasePresenter_MembersInjector.injectSetStringFormatter(instance, stringFormatterProvider.get());
    BasePresenter_MembersInjector.injectSetMessageProvider(instance, messageProviderProvider.get());
    BasePresenter_MembersInjector.injectSetDateHelper(instance, dateHelperProvider.get());
    BasePresenter_MembersInjector.injectSetRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectSetRxBusDisposables(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSetThreadExecutor(instance, threadExecutorProvider.get());
    BasePresenter_MembersInjector.injectSetPostExecutionThread(instance, postExecutionThreadProvider.get());
    // Names shift from here on: patientDataSourceProvider feeds the remote setter, while the token
    // and application providers feed the local ones.
    BasePresenter_MembersInjector.injectSetPatientRemoteDataSource(instance, patientDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetTokenLocalDataSource(instance, tokenDataSourceProvider.get());
    BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(instance, applicationDataSourceProvider.get());
    return instance;
  }

  /**
   * Static entry point returning a new factory over the same thirteen providers; the argument
   * order matches the constructor, and since every provider has a distinct type, a swapped pair
   * would not compile.
   */
  public static ExercisePresenter_Factory create(
      Provider<ExerciseContract.View> viewProvider,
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
    return new ExercisePresenter_Factory(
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
   * Constructs a presenter from the view alone. None of the twelve setters run, so the navigator,
   * executors, data sources and the rest stay as the constructor leaves them unless
   * ExercisePresenter_MembersInjector or a similar call fills them in.
   */
  public static ExercisePresenter newExercisePresenter(ExerciseContract.View view) {
    return new ExercisePresenter(view);
  }
}
