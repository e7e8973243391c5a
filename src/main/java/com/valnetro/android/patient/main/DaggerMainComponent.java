/*
 * Builds the object graph for MainActivity from a MainPresenterModule and an ApplicationComponent
 * supplied through Builder. Builder.build refuses to create the component unless both have been
 * given. inject(MainActivity) fills the activity's base-activity fields from the application
 * component, then creates a new MainPresenter whose view comes from the module and whose
 * base-presenter fields also come from the application component. Every value read from the
 * application component goes through Preconditions.checkNotNull, so a null from any of its methods
 * fails at injection time with a NullPointerException.
 */
package com.valnetro.android.patient.main;

import com.valnetro.android.patient.core.di.component.ApplicationComponent;
import com.valnetro.android.patient.core.mvp.BasePresenter_MembersInjector;
import com.valnetro.android.patient.view.activity.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Assigned once in initialize and read every time a presenter is created, so the module must
   * stay usable for the component's whole life.
   */
  private MainPresenterModule mainPresenterModule;

  private ApplicationComponent applicationComponent;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a MainPresenter from the module's view and then injects its base fields; nothing is
   * cached, so two inject calls on the same component produce two separate presenters.
   */
  private MainPresenter getMainPresenter() {
    return injectMainPresenter(
        MainPresenter_Factory.newMainPresenter(MainPresenterModule_ProvideViewFactory.proxyProvideView(mainPresenterModule)));
  }

  /**
   * Copies the builder's references; both are already known to be non-null because build checks
   * them before calling the constructor.
   */
  private void initialize(final Builder builder) {
    this.mainPresenterModule = builder.mainPresenterModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * Sets the same twelve base-presenter fields as EmailLoginPresenter_MembersInjector, but reads
   * each value straight from applicationComponent instead of from stored providers; it returns the
   * instance so getMainPresenter can return it in one expression.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    BasePresenter_MembersInjector.injectSetNavigator(instance, Preconditions.checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetStringValidator(instance, Preconditions.checkNotNull(applicationComponent.stringValidator(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetStringFormatter(instance, Preconditions.checkNotNull(applicationComponent.stringFormatter(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetMessageProvider(instance, Preconditions.checkNotNull(applicationComponent.messageProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetDateHelper(instance, Preconditions.checkNotNull(applicationComponent.dateHelper(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetRxBusDisposables(instance, Preconditions.checkNotNull(applicationComponent.rxBusDisposables(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetThreadExecutor(instance, Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetPostExecutionThread(instance, Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetPatientRemoteDataSource(instance, Preconditions.checkNotNull(applicationComponent.patientRemoteDataSource(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetTokenLocalDataSource(instance, Preconditions.checkNotNull(applicationComponent.tokenLocalDataSource(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(instance, Preconditions.checkNotNull(applicationComponent.applicationLocalDataSource(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base-activity fields are set first and the presenter last; if any null check throws on the
   * way, the activity's presenter field is never assigned.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectUiHelper(instance, Preconditions.checkNotNull(applicationComponent.uiHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectNavigator(instance, Preconditions.checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectStringFormatter(instance, Preconditions.checkNotNull(applicationComponent.stringFormatter(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectThreadExecutor(instance, Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectPostExecutionThread(instance, Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRequestedOrientationInitializer(instance, Preconditions.checkNotNull(applicationComponent.requestedOrientationInitializer(), "Cannot return null from a non-@Nullable component method"));
    // Creating the presenter here means each inject call gives the activity a new presenter, built
    // after the activity's other fields are in place.
    MainActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
    return instance;
  }

  public static final class Builder {
    private MainPresenterModule mainPresenterModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The setters below already reject null, so these "must be set" errors only appear when a
     * setter was never called before build.
     */
    public MainComponent build() {
      if (mainPresenterModule == null) {
        throw new IllegalStateException(MainPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException on null; calling this again
     * replaces the earlier module.
     */
    public Builder mainPresenterModule(MainPresenterModule mainPresenterModule) {
      this.mainPresenterModule = Preconditions.checkNotNull(mainPresenterModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
