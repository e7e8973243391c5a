/*
 * Wires the email login screen: a builder collects an application-level component and the
 * presenter module, and injecting a fragment fills its shared base fields from that component,
 * then builds a new presenter and hands it to the fragment. The presenter is built in two steps.
 * First its constructor receives the module's view and disposables plus the application data
 * source, then twelve base-presenter setters run. Every value taken from the application component
 * passes through a null check, so a null return fails with a NullPointerException during injection
 * rather than later, when the screen uses it.
 */
package com.valnetro.android.patient.login;

import com.valnetro.android.patient.core.di.component.ApplicationComponent;
import com.valnetro.android.patient.core.mvp.BasePresenter_MembersInjector;
import com.valnetro.android.patient.view.fragment.BaseFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerEmailLoginComponent implements EmailLoginComponent {
  /**
   * Source of every shared dependency; copied from the builder once in initialize and read again
   * on each injection, never replaced.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Supplies the view and the disposable container that go into each new presenter's constructor.
   */
  private EmailLoginPresenterModule emailLoginPresenterModule;

  /**
   * Reachable only through Builder.build, which has already checked that both builder fields are
   * set.
   */
  private DaggerEmailLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a fresh presenter and calls the module's provider methods again, so two
   * fragments injected through this component never share a presenter. The application data source
   * is fetched here for the constructor and fetched again in injectEmailLoginPresenter for its
   * setter.
   */
  private EmailLoginPresenter getEmailLoginPresenter() {
    return injectEmailLoginPresenter(
        EmailLoginPresenter_Factory.newEmailLoginPresenter(
            EmailLoginPresenterModule_ProvideViewFactory.proxyProvideView(emailLoginPresenterModule),
            EmailLoginPresenterModule_ProvideDisposablesFactory.proxyProvideDisposables(
                emailLoginPresenterModule),
            Preconditions.checkNotNull(
                applicationComponent.applicationLocalDataSource(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Copies the references, so setting the builder again after build does not change a component
   * already built.
   */
  private void initialize(final Builder builder) {

    this.applicationComponent = builder.applicationComponent;
    this.emailLoginPresenterModule = builder.emailLoginPresenterModule;
  }

  @Override
  public void inject(EmailLoginFragment emailLoginFragment) {
    injectEmailLoginFragment(emailLoginFragment);
  }

  /**
   * Runs on an already constructed presenter, so its three constructor arguments are in place
   * before any setter. The twelve setters follow a fixed order, navigator first and application
   * data source last. A null from any application component method throws at that point, and the
   * presenter is then never returned.
   */
  private EmailLoginPresenter injectEmailLoginPresenter(EmailLoginPresenter instance) {
    BasePresenter_MembersInjector.injectSetNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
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
            applicationComponent.dateHelper(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetRxBus(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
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
   * Sets the six base fragment fields first and the presenter last, so the fragment holds all its
   * shared helpers before it holds a presenter. The six values come from the application
   * component, each null-checked; the presenter comes from getEmailLoginPresenter.
   */
  private EmailLoginFragment injectEmailLoginFragment(EmailLoginFragment instance) {
    BaseFragment_MembersInjector.injectUiHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.uiHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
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
            applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPostExecutionThread(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
    // A new presenter is built on every injection, so injecting the same fragment twice replaces
    // its presenter.
    EmailLoginFragment_MembersInjector.injectPresenter(instance, getEmailLoginPresenter());
    return instance;
  }

  /**
   * Both setters must be called before build; the order between them does not matter.
   */
  public static final class Builder {
    private EmailLoginPresenterModule emailLoginPresenterModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so when neither value is set the error names the module.
     */
    public EmailLoginComponent build() {
      if (emailLoginPresenterModule == null) {
        throw new IllegalStateException(
            EmailLoginPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEmailLoginComponent(this);
    }

    /**
     * A null argument throws NullPointerException right away instead of waiting for build.
     */
    public Builder emailLoginPresenterModule(EmailLoginPresenterModule emailLoginPresenterModule) {
      this.emailLoginPresenterModule =
          Preconditions.checkNotNull(emailLoginPresenterModule);
      return this;
    }

    /**
     * Same null rule as the module setter; returns the builder so calls can be chained.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
