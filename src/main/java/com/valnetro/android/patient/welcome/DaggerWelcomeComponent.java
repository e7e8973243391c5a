/*
 * Assembles the welcome screen's dependencies. A Builder collects a WelcomePresenterModule and an
 * ApplicationComponent and refuses to build until both are set. inject fills a WelcomeActivity's
 * four fields: the bus and navigator come from the application component, while a new lifecycle
 * observer and view-model factory are built on each injection. Every value taken from the
 * application component goes through a null check that throws with a fixed message.
 */
package com.valnetro.android.patient.welcome;

import com.valnetro.android.patient.core.di.component.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerWelcomeComponent implements WelcomeComponent {
  private ApplicationComponent applicationComponent;

  private WelcomePresenterModule welcomePresenterModule;

  private DaggerWelcomeComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new observer on each call from the module's view plus the bus, executor and
   * post-execution thread of the application component. A null view is rejected inside
   * proxyProvideView.
   */
  private WelcomeLifecycleObserver getWelcomeLifecycleObserver() {
    return new WelcomeLifecycleObserver(
        WelcomePresenterModule_ProvideViewFactory.proxyProvideView(welcomePresenterModule), Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The module builds the factory from the application local data source, and the proxy throws if
   * the module returns null.
   */
  private WelcomeViewModelFactory getWelcomeViewModelFactory() {
    return WelcomePresenterModule_ProvideWelcomeViewModelFactoryFactory.proxyProvideWelcomeViewModelFactory(welcomePresenterModule, Preconditions.checkNotNull(applicationComponent.applicationLocalDataSource(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * build has already checked both builder fields, so neither reference is null after
   * construction.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.welcomePresenterModule = builder.welcomePresenterModule;
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    injectWelcomeActivity(welcomeActivity);
  }

  /**
   * Fields are set in the order rxBus, navigator, lifecycleObserver, viewModelFactory. A null from
   * the application component throws at that point and leaves only the earlier fields set.
   */
  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    WelcomeActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
    WelcomeActivity_MembersInjector.injectNavigator(instance, Preconditions.checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    WelcomeActivity_MembersInjector.injectLifecycleObserver(instance, getWelcomeLifecycleObserver());
    WelcomeActivity_MembersInjector.injectViewModelFactory(instance, getWelcomeViewModelFactory());
    return instance;
  }

  public static final class Builder {
    private WelcomePresenterModule welcomePresenterModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is checked first. For example, setting only applicationComponent makes build
     * throw an IllegalStateException that names WelcomePresenterModule.
     */
    public WelcomeComponent build() {
      if (welcomePresenterModule == null) {
        throw new IllegalStateException(WelcomePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWelcomeComponent(this);
    }

    /**
     * A null argument is rejected here, at the setter, rather than later in build.
     */
    public Builder welcomePresenterModule(WelcomePresenterModule welcomePresenterModule) {
      this.welcomePresenterModule = Preconditions.checkNotNull(welcomePresenterModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
