/*
 * Wires an ExerciseFragment and its ExercisePresenter from two sources: a module that supplies the
 * view, voice player and UI helper, and an ApplicationComponent that supplies shared services.
 * Builder collects both, build refuses to go on if either is missing, and initialize copies them
 * into fields. inject then sets the fragment's base fields and its own helpers, and last a
 * presenter. That presenter is constructed with the module's view and then filled with services by
 * setter calls. Nothing is cached, so each inject call asks both sources again and creates a new
 * NetworkState, voice player, UI helper and presenter.
 */
package com.valnetro.android.patient.exercise;

import com.valnetro.android.patient.core.connection.NetworkState;
import com.valnetro.android.patient.core.di.component.ApplicationComponent;
import com.valnetro.android.patient.core.mvp.BasePresenter_MembersInjector;
import com.valnetro.android.patient.view.fragment.BaseFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerExerciseComponent implements ExerciseComponent {
  /**
   * Both fields are set once in initialize and read by every helper below. They cannot be null
   * after build succeeds, because the Builder setters and build both check them.
   */
  private ExercisePresenterModule exercisePresenterModule;

  private ApplicationComponent applicationComponent;

  private DaggerExerciseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new NetworkState from the application Context on each call. A null Context fails
   * checkNotNull with a NullPointerException before the constructor is reached.
   */
  private NetworkState getNetworkState() {
    return new NetworkState(
        Preconditions.checkNotNull(
            applicationComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes the checked application Context to the module's voice player method through the
   * factory's static proxy, which also rejects a null result.
   */
  private ExerciseVoicePlayer getExerciseVoicePlayer() {
    return ExercisePresenterModule_ProvideExerciseVoicePlayerFactory.proxyProvideExerciseVoicePlayer(
        exercisePresenterModule,
        Preconditions.checkNotNull(
            applicationComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ExerciseUIHelper getExerciseUIHelper() {
    return ExercisePresenterModule_ProvideExerciseUIHelperFactory.proxyProvideExerciseUIHelper(
        exercisePresenterModule,
        Preconditions.checkNotNull(
            applicationComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is first constructed with the view from the module and then handed to
   * injectExercisePresenter for setter injection, so its constructor cannot rely on any of the
   * base services yet.
   */
  private ExercisePresenter getExercisePresenter() {
    return injectExercisePresenter(
        ExercisePresenter_Factory.newExercisePresenter(
            ExercisePresenterModule_ProvideViewFactory.proxyProvideView(exercisePresenterModule)));
  }

  /**
   * Copies the builder's references, so later calls on the same builder do not change this
   * component.
   */
  private void initialize(final Builder builder) {

    this.applicationComponent = builder.applicationComponent;

    this.exercisePresenterModule = builder.exercisePresenterModule;
  }

  /**
   * Entry point for the fragment. Every call rebuilds the fragment's dependencies as laid out in
   * injectExerciseFragment.
   */
  @Override
  public void inject(ExerciseFragment fragment) {
    injectExerciseFragment(fragment);
  }

  /**
   * Sets twelve base presenter services, each taken from ApplicationComponent and null-checked. A
   * null from any accessor stops with a NullPointerException, and the setters after it are not
   * called.
   */
  private ExercisePresenter injectExercisePresenter(ExercisePresenter instance) {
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
    // The patientRemoteDataSource, tokenLocalDataSource and applicationLocalDataSource accessors
    // feed the setters of matching names.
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
   * Fills the fragment in a fixed order: six base fields from ApplicationComponent, then network
   * state, camera and file helpers, voice player and UI helper, and the presenter last.
   */
  private ExerciseFragment injectExerciseFragment(ExerciseFragment instance) {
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
    ExerciseFragment_MembersInjector.injectNetworkState(instance, getNetworkState());
    ExerciseFragment_MembersInjector.injectCameraHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.cameraHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ExerciseFragment_MembersInjector.injectFileHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.fileHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ExerciseFragment_MembersInjector.injectVoicePlayer(instance, getExerciseVoicePlayer());
    ExerciseFragment_MembersInjector.injectExerciseUIHelper(instance, getExerciseUIHelper());
    // The presenter is built only after every other fragment field is assigned, and building it
    // calls the module's provideView.
    ExerciseFragment_MembersInjector.injectPresenter(instance, getExercisePresenter());
    return instance;
  }

  public static final class Builder {
    private ExercisePresenterModule exercisePresenterModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException that names the missing piece. The module is checked
     * first, so when both are absent only the module is reported.
     */
    public ExerciseComponent build() {
      if (exercisePresenterModule == null) {
        throw new IllegalStateException(
            ExercisePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExerciseComponent(this);
    }

    /**
     * Rejects null at once via checkNotNull and returns the builder for chaining. Calling it twice
     * keeps the last value.
     */
    public Builder exercisePresenterModule(ExercisePresenterModule exercisePresenterModule) {
      this.exercisePresenterModule = Preconditions.checkNotNull(exercisePresenterModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
