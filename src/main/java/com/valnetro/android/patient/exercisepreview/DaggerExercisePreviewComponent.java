/*
 * Wires an ExercisePreviewFragment with its dependencies. A caller sets an
 * ExercisePreviewPresenterModule and an ApplicationComponent on the Builder, and build() returns
 * the component. inject(fragment) then fills the fragment's base fields from the application
 * component and hands it a freshly built ExercisePreviewPresenter. That presenter is constructed
 * with the view returned by the module, then receives the shared base-presenter dependencies and a
 * new ExercisePreviewUIHelper. Nothing is cached, so every inject call makes a new presenter and
 * UI helper, and each value the application component returns is checked for null every time it is
 * used.
 */
package com.valnetro.android.patient.exercisepreview;

import com.valnetro.android.patient.core.di.component.ApplicationComponent;
import com.valnetro.android.patient.core.mvp.BasePresenter_MembersInjector;
import com.valnetro.android.patient.view.fragment.BaseFragment_MembersInjector;

import static dagger.internal.Preconditions.checkNotNull;

public final class DaggerExercisePreviewComponent implements ExercisePreviewComponent {

    /**
     * Set once in initialize and read on every injection. Each accessor call on it goes through
     * checkNotNull, which throws NullPointerException with the message shown if the application
     * component returns null.
     */
    private ApplicationComponent applicationComponent;
    /**
     * Only used to obtain the view passed to the presenter's constructor.
     */
    private ExercisePreviewPresenterModule exercisePreviewPresenterModule;

    /**
     * Private, so build() is the only way in, and build() has already rejected a missing module or
     * application component.
     */
    private DaggerExercisePreviewComponent(Builder builder) {
        initialize(builder);
    }


    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new helper on each call from three application-component values, so each presenter
     * gets its own helper.
     */
    private ExercisePreviewUIHelper getExercisePreviewUIHelper() {
        return new ExercisePreviewUIHelper(checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"), checkNotNull(applicationComponent.applicationLocalDataSource(), "Cannot return null from a non-@Nullable component method"), checkNotNull(applicationComponent.dateHelper(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Constructs the presenter around the module's view first and sets its fields afterwards. The
     * view is fetched anew for each presenter.
     */
    private ExercisePreviewPresenter getExercisePreviewPresenter() {
        return injectExercisePreviewPresenter(ExercisePreviewPresenter_Factory.newExercisePreviewPresenter(ExercisePreviewPresenterModule_ProvideViewFactory.proxyProvideView(exercisePreviewPresenterModule)));
    }

    /**
     * Copies the builder's references, so changing the builder after build() does not affect this
     * component.
     */
    private void initialize(final Builder builder) {
        this.applicationComponent = builder.applicationComponent;
        this.exercisePreviewPresenterModule = builder.exercisePreviewPresenterModule;
    }

    @Override
    public void inject(ExercisePreviewFragment exercisePreviewFragment) {
        injectExercisePreviewFragment(exercisePreviewFragment);
    }


    /**
     * Sets the twelve base-presenter fields and then the UI helper on an already constructed
     * presenter, and returns that same instance. dateHelper() is requested twice per presenter:
     * once here and once inside getExercisePreviewUIHelper.
     */
    private ExercisePreviewPresenter injectExercisePreviewPresenter(ExercisePreviewPresenter instance) {
        BasePresenter_MembersInjector.injectSetNavigator(instance, checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectSetStringValidator(instance, checkNotNull(applicationComponent.stringValidator(), "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectSetStringFormatter(instance, checkNotNull(applicationComponent.stringFormatter(), "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectSetMessageProvider(instance, checkNotNull(applicationComponent.messageProvider(), "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectSetDateHelper(instance, checkNotNull(applicationComponent.dateHelper(), "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectSetRxBus(instance, checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectSetRxBusDisposables(instance, checkNotNull(applicationComponent.rxBusDisposables(), "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectSetThreadExecutor(instance, checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectSetPostExecutionThread(instance, checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectSetPatientRemoteDataSource(instance, checkNotNull(applicationComponent.patientRemoteDataSource(), "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectSetTokenLocalDataSource(instance, checkNotNull(applicationComponent.tokenLocalDataSource(), "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(instance, checkNotNull(applicationComponent.applicationLocalDataSource(), "Cannot return null from a non-@Nullable component method"));
        ExercisePreviewPresenter_MembersInjector.injectExercisePreviewUIHelper(instance, getExercisePreviewUIHelper());
        return instance;
    }

    /**
     * Fills the six base-fragment fields first and the presenter last, so the presenter is built
     * only after the fragment's shared helpers are set. A null from any application-component
     * method aborts the injection partway through with NullPointerException.
     */
    private ExercisePreviewFragment injectExercisePreviewFragment(ExercisePreviewFragment instance) {
        BaseFragment_MembersInjector.injectUiHelper(instance, checkNotNull(applicationComponent.uiHelper(), "Cannot return null from a non-@Nullable component method"));
        BaseFragment_MembersInjector.injectNavigator(instance, checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
        BaseFragment_MembersInjector.injectStringFormatter(instance, checkNotNull(applicationComponent.stringFormatter(), "Cannot return null from a non-@Nullable component method"));
        BaseFragment_MembersInjector.injectStringValidator(instance, checkNotNull(applicationComponent.stringValidator(), "Cannot return null from a non-@Nullable component method"));
        BaseFragment_MembersInjector.injectRxBus(instance, checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
        BaseFragment_MembersInjector.injectPostExecutionThread(instance, checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
        ExercisePreviewFragment_MembersInjector.injectPresenter(instance, getExercisePreviewPresenter());
        return instance;
    }

    public static final class Builder {
        private ExercisePreviewPresenterModule exercisePreviewPresenterModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Checks the module before the application component, so if both are missing the exception
         * names the module. Each missing input throws IllegalStateException naming its class.
         */
        public ExercisePreviewComponent build() {
            if (exercisePreviewPresenterModule == null)
                throw new IllegalStateException(ExercisePreviewPresenterModule.class.getCanonicalName() + " must be set");
            if (applicationComponent == null)
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            return new DaggerExercisePreviewComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException, so build() can only fail for a setter
         * that was never called. Returns this for chaining.
         */
        public Builder exercisePreviewPresenterModule(ExercisePreviewPresenterModule exercisePreviewPresenterModule) {
            this.exercisePreviewPresenterModule = checkNotNull(exercisePreviewPresenterModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = checkNotNull(applicationComponent);
            return this;
        }
    }
}
