/*
 * Builds the dependency graph for the change-password screen. A Builder collects a presenter
 * module and an application component, and it refuses to build unless both are set. The resulting
 * component injects a ChangePasswordFragment in two stages. First it fills the fragment's base
 * dependencies from the application component. Then it creates a new ChangePasswordPresenter whose
 * view comes from the module, fills that presenter's base dependencies the same way, and hands the
 * presenter to the fragment. Every value read from the application component is null-checked, so a
 * null return fails during injection.
 */
package com.valnetro.android.patient.changepassword;

import com.valnetro.android.patient.core.di.component.ApplicationComponent;
import com.valnetro.android.patient.core.mvp.BasePresenter_MembersInjector;
import com.valnetro.android.patient.view.fragment.BaseFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  /**
   * Supplies the view passed into every new presenter; assigned once in initialize and never
   * reassigned.
   */
  private ChangePasswordPresenterModule changePasswordPresenterModule;

  /**
   * Source of every shared dependency pushed into both the fragment and the presenter.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Private, so an instance only comes from Builder.build, after both inputs have been checked.
   */
  private DaggerChangePasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each call: the module yields the view, the presenter is constructed
   * with it, then its base setters are filled. No instance is kept, so two inject calls produce
   * two different presenters.
   */
  private ChangePasswordPresenter getChangePasswordPresenter() {
    return injectChangePasswordPresenter(
        ChangePasswordPresenter_Factory.newChangePasswordPresenter(
            ChangePasswordPresenterModule_ProvideViewFactory.proxyProvideView(
                changePasswordPresenterModule)));
  }

  /**
   * Copies the builder's references; the builder already rejected null and unset values, so both
   * fields are non-null afterwards.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.changePasswordPresenterModule = builder.changePasswordPresenterModule;
  }

  @Override
  public void inject(ChangePasswordFragment changePasswordFragment) {
    // The fragment is filled in place; the instance returned by injectChangePasswordFragment is
    // not used.
    injectChangePasswordFragment(changePasswordFragment);
  }

  private ChangePasswordPresenter injectChangePasswordPresenter(
      ChangePasswordPresenter instance) {
    // Twelve base-presenter values follow, each read from the application component and checked.
    // The first null throws NullPointerException with the message below, and setters already
    // called before it stay applied.
    BasePresenter_MembersInjector.injectSetNavigator(
        instance, Preconditions.checkNotNull(
            applicationComponent.navigator(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetStringValidator(
        instance, Preconditions.checkNotNull(
            applicationComponent.stringValidator(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetStringFormatter(
        instance, Preconditions.checkNotNull(
            applicationComponent.stringFormatter(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetMessageProvider(
        instance, Preconditions.checkNotNull(
            applicationComponent.messageProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetDateHelper(
        instance, Preconditions.checkNotNull(
            applicationComponent.dateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetRxBus(
        instance, Preconditions.checkNotNull(
            applicationComponent.rxBus(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetRxBusDisposables(
        instance, Preconditions.checkNotNull(
            applicationComponent.rxBusDisposables(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetThreadExecutor(
        instance, Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetPostExecutionThread(
        instance, Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetPatientRemoteDataSource(
        instance, Preconditions.checkNotNull(
            applicationComponent.patientRemoteDataSource(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetTokenLocalDataSource(
        instance, Preconditions.checkNotNull(
            applicationComponent.tokenLocalDataSource(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(
        instance, Preconditions.checkNotNull(
            applicationComponent.applicationLocalDataSource(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Six values from the application component go into the fragment's base fields before the
   * presenter is built.
   */
  private ChangePasswordFragment injectChangePasswordFragment(
      ChangePasswordFragment instance) {
    BaseFragment_MembersInjector.injectUiHelper(
        instance, Preconditions.checkNotNull(
            applicationComponent.uiHelper(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectNavigator(
        instance, Preconditions.checkNotNull(
            applicationComponent.navigator(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectStringFormatter(
        instance, Preconditions.checkNotNull(
            applicationComponent.stringFormatter(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectStringValidator(
        instance, Preconditions.checkNotNull(
            applicationComponent.stringValidator(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectRxBus(
        instance, Preconditions.checkNotNull(
            applicationComponent.rxBus(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPostExecutionThread(
        instance, Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
    // Runs last, so the presenter is only constructed once all six fragment checks have passed.
    ChangePasswordFragment_MembersInjector.injectPresenter(instance, getChangePasswordPresenter());
    return instance;
  }

  /**
   * Setters reject null at once, and build rejects any input that was never set.
   */
  public static final class Builder {
    private ChangePasswordPresenterModule changePasswordPresenterModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public ChangePasswordComponent build() {
      // The module is checked first, so when both inputs are missing the exception names the
      // module.
      if (changePasswordPresenterModule == null) {
        throw new IllegalStateException(
            ChangePasswordPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordComponent(this);
    }

    public Builder changePasswordPresenterModule(
        ChangePasswordPresenterModule changePasswordPresenterModule) {
      // A null argument throws NullPointerException here, at the call, instead of surfacing later
      // in build.
      this.changePasswordPresenterModule = Preconditions.checkNotNull(changePasswordPresenterModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
