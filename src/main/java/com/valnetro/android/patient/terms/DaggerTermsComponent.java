/*
 * Builds the object graph for the Terms screen from two inputs, a TermsPresenterModule and an
 * ApplicationComponent, which the Builder collects and build() checks before the component exists.
 * A call to inject(TermsFragment) first fills the fragment's base fields from the application
 * component. It then builds a new TermsPresenter: the constructor gets the view, disposables and
 * application local data source, the base presenter setters run next, and the two terms use cases
 * and the content provider are set last. That presenter and a text view helper from the module are
 * then stored on the fragment. The component keeps no built instances between calls, so every
 * inject call asks the module and application component again. Each value read from the
 * application component is checked for null and throws with a message if missing.
 */
package com.valnetro.android.patient.terms;

import com.valnetro.android.patient.core.di.component.ApplicationComponent;
import com.valnetro.android.patient.core.mvp.BasePresenter_MembersInjector;
import com.valnetro.android.patient.domain.GetTermsUseCase;
import com.valnetro.android.patient.domain.UpdateTermsUseCase;
import com.valnetro.android.patient.view.fragment.BaseFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * DaggerTermsComponent
 *
 * Dagger generated component for Terms screen dependencies.
 *
 */
@SuppressWarnings("unchecked")
public final class DaggerTermsComponent implements TermsComponent {

  /**
   * Source of app-wide dependencies; never null after construction because Builder.build() refuses
   * to proceed without it.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Supplies the Terms-specific bindings: view, disposables, use cases, content provider and text
   * view helper; also guaranteed non-null by build().
   */
  private TermsPresenterModule termsPresenterModule;

  /**
   * Reachable only through Builder.build(), so both fields are known to be non-null when
   * initialize copies them.
   */
  private DaggerTermsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the module for a GetTermsUseCase, passing the application's thread executor and patient
   * remote data source; called once per presenter built, so each presenter gets its own use case
   * object from the module.
   */
  private GetTermsUseCase getGetTermsUseCase() {
    return
        TermsPresenterModule_ProvideGetTermsUseCaseFactory.proxyProvideGetTermsUseCase(
            termsPresenterModule,
            Preconditions.checkNotNull(
                applicationComponent.threadExecutor(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                applicationComponent.patientRemoteDataSource(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same shape as getGetTermsUseCase: executor and data source are fetched again from the
   * application component rather than shared with the get use case call.
   */
  private UpdateTermsUseCase getUpdateTermsUseCase() {
    return TermsPresenterModule_ProvideUpdateTermsUseCaseFactory.proxyProvideUpdateTermsUseCase(
        termsPresenterModule,
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.patientRemoteDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The content provider is built by the module from the application Context, looked up fresh on
   * each call.
   */
  private TermsContentProvider getTermsContentProvider() {
    return TermsPresenterModule_ProvideTermsContentProviderFactory.proxyProvideTermsContentProvider(
        termsPresenterModule,
        Preconditions.checkNotNull(
            applicationComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructor arguments come first (view and disposables from the module, local data source from
   * the application component); the setter-based members are filled afterwards by
   * injectTermsPresenter, so the constructor cannot rely on them.
   */
  private TermsPresenter getTermsPresenter() {
    return injectTermsPresenter(
        TermsPresenter_Factory.newTermsPresenter(
            TermsPresenterModule_ProvideViewFactory.proxyProvideView(termsPresenterModule),
            TermsPresenterModule_ProvideDisposablesFactory.proxyProvideDisposables(
                termsPresenterModule),
            Preconditions.checkNotNull(
                applicationComponent.applicationLocalDataSource(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Copies the builder's references, so later setter calls on the same Builder do not change this
   * component.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.termsPresenterModule = builder.termsPresenterModule;
  }

  /**
   * Only entry point; each call builds a new presenter for the given fragment.
   */
  @Override
  public void inject(TermsFragment terms) {
    injectTermsFragment(terms);
  }

  /**
   * Runs twelve base presenter setters with application-wide values, then the three Terms members,
   * and returns the same instance it was given.
   */
  private TermsPresenter injectTermsPresenter(TermsPresenter instance) {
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
    // These three are created per presenter through the module, unlike the base members above,
    // which all come from the application component.
    TermsPresenter_MembersInjector.injectGetTermsUseCase(instance, getGetTermsUseCase());
    TermsPresenter_MembersInjector.injectUpdateTermsUseCase(instance, getUpdateTermsUseCase());
    TermsPresenter_MembersInjector.injectTermsContentProvider(instance, getTermsContentProvider());
    return instance;
  }

  /**
   * Fills the six base fragment fields first, then creates the presenter and sets the text view
   * helper; returns the instance passed in.
   */
  private TermsFragment injectTermsFragment(TermsFragment instance) {
    BaseFragment_MembersInjector.injectUiHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.uiHelper(), "Cannot return null from a non-@Nullable component method"));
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
            applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPostExecutionThread(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
    // Presenter creation happens here, so injecting the same fragment twice replaces its presenter
    // with a new one.
    TermsFragment_MembersInjector.injectPresenter(instance, getTermsPresenter());
    TermsFragment_MembersInjector.injectTextViewHelper(
        instance,
        TermsPresenterModule_ProvideTextViewHelperFactory.proxyProvideTextViewHelper(
            termsPresenterModule));
    return instance;
  }

  /**
   * Both setters must be called, in any order, before build(); each setter returns this for
   * chaining.
   */
  public static final class Builder {

    private TermsPresenterModule termsPresenterModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so if neither value was set the message names
     * TermsPresenterModule.
     */
    public TermsComponent build() {
      if (termsPresenterModule == null) {
        throw new IllegalStateException(TermsPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTermsComponent(this);
    }

    /**
     * Null is rejected at once with a NullPointerException, so build()'s IllegalStateException
     * only covers a setter that was never called.
     */
    public Builder termsPresenterModule(TermsPresenterModule termsPresenterModule) {
      this.termsPresenterModule = Preconditions.checkNotNull(termsPresenterModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
