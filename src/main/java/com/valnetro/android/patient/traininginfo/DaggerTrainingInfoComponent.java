/*
 * Builds a component that fills a TrainingInfoFragment's UI helper and navigator fields from an
 * ApplicationComponent. The Builder must receive the ApplicationComponent before build() copies it
 * into the component. inject() then asks that ApplicationComponent for each dependency on every
 * call and writes it into the fragment, the UI helper first and the navigator second.
 */
package com.valnetro.android.patient.traininginfo;

import com.valnetro.android.patient.core.di.component.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerTrainingInfoComponent implements TrainingInfoComponent {
  private ApplicationComponent applicationComponent;

  private DaggerTrainingInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(TrainingInfoFragment fragment) {
    injectTrainingInfoFragment(fragment);
  }

  /**
   * If the ApplicationComponent returns null for either dependency, this fails with a
   * NullPointerException carrying the given message. When the navigator lookup is the one that
   * fails, the UI helper has already been assigned.
   */
  private TrainingInfoFragment injectTrainingInfoFragment(TrainingInfoFragment instance) {
    TrainingInfoFragment_MembersInjector.injectUiHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.uiHelper(),
            "Cannot return null from a non-@Nullable component method"));
    TrainingInfoFragment_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigator(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public TrainingInfoComponent build() {
      // Checked here, so a build() without the application component fails at once with
      // IllegalStateException rather than with a NullPointerException on the first inject call.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTrainingInfoComponent(this);
    }

    /**
     * @deprecated The module is only null-checked and otherwise not used by this component.
     */
    @Deprecated
    public Builder trainingInfoModule(TrainingInfoModule trainingInfoModule) {
      Preconditions.checkNotNull(trainingInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
