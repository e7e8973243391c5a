/*
 * Assembles the training-week screen: given a presenter module and an ApplicationComponent,
 * inject() fills a TrainingWeekFragment with shared helpers and a newly built
 * TrainingWeekPresenter. The presenter is constructed with the view the module supplies. It then
 * receives twelve collaborators from the ApplicationComponent through BasePresenter's injectors,
 * and only after that is it handed to the fragment. The Builder must be given both the module and
 * the ApplicationComponent, or build() refuses to proceed. Every dependency the
 * ApplicationComponent returns is null-checked before it is written, so a null result aborts
 * injection with a NullPointerException.
 */
package com.valnetro.android.patient.trainingweek;

import com.valnetro.android.patient.core.di.component.ApplicationComponent;
import com.valnetro.android.patient.core.mvp.BasePresenter_MembersInjector;
import com.valnetro.android.patient.view.fragment.BaseFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTrainingWeekComponent implements TrainingWeekComponent {
  /**
   * Supplies the view passed to each new presenter; it is copied from the Builder and read again
   * every time a presenter is created.
   */
  private TrainingWeekPresenterModule trainingWeekPresenterModule;

  /**
   * Source of every shared dependency; each inject call queries it again rather than this
   * component caching the results.
   */
  private ApplicationComponent applicationComponent;

  private DaggerTrainingWeekComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds no cached presenter, so each call goes through the factory again. The module's
   * provideView() result, rejected if null, goes to the constructor, and member injection then
   * fills the base fields.
   */
  private TrainingWeekPresenter getTrainingWeekPresenter() {
    return injectTrainingWeekPresenter(
        TrainingWeekPresenter_Factory.newTrainingWeekPresenter(
            TrainingWeekPresenterModule_ProvideViewFactory.proxyProvideView(
                trainingWeekPresenterModule)));
  }

  private void initialize(final Builder builder) {

    this.trainingWeekPresenterModule = builder.trainingWeekPresenterModule;

    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(TrainingWeekFragment fragment) {
    injectTrainingWeekFragment(fragment);
  }

  /**
   * Runs after construction, so the presenter's constructor cannot rely on any of these twelve
   * values. They are set in this fixed order, and a null from the ApplicationComponent stops the
   * sequence with the earlier fields already assigned.
   */
  private TrainingWeekPresenter injectTrainingWeekPresenter(TrainingWeekPresenter instance) {
    BasePresenter_MembersInjector.injectSetNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigator(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetStringValidator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.stringValidator(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetStringFormatter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.stringFormatter(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetMessageProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.messageProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetDateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetRxBus(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.rxBus(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetRxBusDisposables(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.rxBusDisposables(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetThreadExecutor(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetPostExecutionThread(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetPatientRemoteDataSource(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.patientRemoteDataSource(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetTokenLocalDataSource(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.tokenLocalDataSource(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.applicationLocalDataSource(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the six BaseFragment fields first, then the fragment's own date helper, and the
   * presenter last. Presenter construction and its injection therefore happen only after the
   * fragment's helpers are set.
   */
  private TrainingWeekFragment injectTrainingWeekFragment(TrainingWeekFragment instance) {
    BaseFragment_MembersInjector.injectUiHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.uiHelper(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigator(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectStringFormatter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.stringFormatter(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectStringValidator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.stringValidator(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectRxBus(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.rxBus(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPostExecutionThread(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
    TrainingWeekFragment_MembersInjector.injectDateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // The presenter is built during this call, so each inject call gives its fragment a presenter
    // made for that call rather than one held by the component.
    TrainingWeekFragment_MembersInjector.injectPresenter(instance, getTrainingWeekPresenter());
    return instance;
  }

  public static final class Builder {
    private TrainingWeekPresenterModule trainingWeekPresenterModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public TrainingWeekComponent build() {
      // Both inputs are mandatory; the module is checked first, so when both are missing the error
      // names the presenter module.
      if (trainingWeekPresenterModule == null) {
        throw new IllegalStateException(
            TrainingWeekPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTrainingWeekComponent(this);
    }

    /**
     * A null argument fails at once with a NullPointerException, and a second call replaces the
     * earlier module.
     */
    public Builder trainingWeekPresenterModule(
        TrainingWeekPresenterModule trainingWeekPresenterModule) {
      this.trainingWeekPresenterModule = Preconditions.checkNotNull(trainingWeekPresenterModule);
      return this;
    }

    /**
     * Same rule as the module setter: null fails immediately, and the last value set before
     * build() is the one used.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
