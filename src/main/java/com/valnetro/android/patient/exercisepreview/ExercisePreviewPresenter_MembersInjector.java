/*
 * Fills in the dependencies of an ExercisePreviewPresenter that already exists. The view is not
 * among them, because it goes through the constructor instead. The injector keeps thirteen
 * providers. injectMembers resolves each one once and passes twelve of the results to
 * BasePresenter_MembersInjector setters. The remaining result goes to the static
 * injectExercisePreviewUIHelper, which writes the presenter's field directly. That static method
 * is also what ExercisePreviewPresenter_Factory.provideInstance calls for its final step, so both
 * paths set the UI helper the same way.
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

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ExercisePreviewPresenter_MembersInjector implements MembersInjector<ExercisePreviewPresenter> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<MessageProvider> messageProviderProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Its value is passed to injectSetRxBusDisposables, not to a setter named after this type.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PatientDataSource> patientDataSourceProvider;

  private final Provider<TokenDataSource> tokenDataSourceProvider;

  private final Provider<ApplicationDataSource> applicationDataSourceProvider;

  private final Provider<ExercisePreviewUIHelper> exercisePreviewUIHelperProvider;

  /**
   * Only keeps the providers; values are pulled from them later, in injectMembers.
   */
  public ExercisePreviewPresenter_MembersInjector(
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

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<ExercisePreviewPresenter> create(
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
    return new ExercisePreviewPresenter_MembersInjector(navigatorProvider, stringValidatorProvider, stringFormatterProvider, messageProviderProvider, dateHelperProvider, rxBusProvider, compositeDisposableProvider, threadExecutorProvider, postExecutionThreadProvider, patientDataSourceProvider, tokenDataSourceProvider, applicationDataSourceProvider, exercisePreviewUIHelperProvider);
  }

  /**
   * Expects an already-constructed presenter. Base-class members are set first and the subclass
   * field last, each from a fresh get() on its provider. Calling this again on the same instance
   * overwrites every one of these dependencies with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(ExercisePreviewPresenter instance) {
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
    injectExercisePreviewUIHelper(instance, exercisePreviewUIHelperProvider.get());
  }

  /**
   * Static so that ExercisePreviewPresenter_Factory can set the field without creating an
   * injector. Writing the field directly requires exercisePreviewUIHelper to be visible from this
   * package.
   */
  public static void injectExercisePreviewUIHelper(ExercisePreviewPresenter instance,
      ExercisePreviewUIHelper exercisePreviewUIHelper) {
    // Assigns whatever value is passed, with no check, so a null from the provider becomes the
    // field's value.
    instance.exercisePreviewUIHelper = exercisePreviewUIHelper;
  }
}
