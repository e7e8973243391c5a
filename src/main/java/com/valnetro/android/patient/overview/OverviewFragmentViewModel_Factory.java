/*
 * Creates OverviewFragmentViewModel instances for Dagger from a TherapyRepository provider and a
 * provider of the initial ExerciseDay list. get() passes the stored providers to the static
 * provideInstance, which resolves both at call time. It then calls the constructor with the
 * repository first and the days second. create() builds the factory from providers, and
 * newOverviewFragmentViewModel constructs directly from resolved values.
 */
package com.valnetro.android.patient.overview;

import com.valnetro.android.patient.data.ExerciseDay;
import com.valnetro.android.patient.domain.repository.TherapyRepository;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class OverviewFragmentViewModel_Factory implements Factory<OverviewFragmentViewModel> {
  private final Provider<TherapyRepository> therapyRepositoryProvider;

  /**
   * Any Factory of List<ExerciseDay> can fill this slot, such as
   * OverviewFragment_ProvideInitialDaysFactory, which rejects a null list before it reaches the
   * view model.
   */
  private final Provider<List<ExerciseDay>> initialDaysProvider;

  public OverviewFragmentViewModel_Factory(
      Provider<TherapyRepository> therapyRepositoryProvider,
      Provider<List<ExerciseDay>> initialDaysProvider) {
    this.therapyRepositoryProvider = therapyRepositoryProvider;
    this.initialDaysProvider = initialDaysProvider;
  }

  @Override
  public OverviewFragmentViewModel get() {
    return provideInstance(therapyRepositoryProvider, initialDaysProvider);
  }

  public static OverviewFragmentViewModel provideInstance(
      Provider<TherapyRepository> therapyRepositoryProvider,
      Provider<List<ExerciseDay>> initialDaysProvider) {
    // Both providers are read on every call, so each view model gets whatever list the provider
    // returns at that moment.
    return new OverviewFragmentViewModel(therapyRepositoryProvider.get(), initialDaysProvider.get());
  }

  public static OverviewFragmentViewModel_Factory create(
      Provider<TherapyRepository> therapyRepositoryProvider,
      Provider<List<ExerciseDay>> initialDaysProvider) {
    return new OverviewFragmentViewModel_Factory(therapyRepositoryProvider, initialDaysProvider);
  }

  public static OverviewFragmentViewModel newOverviewFragmentViewModel(
      TherapyRepository therapyRepository, List<ExerciseDay> initialDays) {
    return new OverviewFragmentViewModel(therapyRepository, initialDays);
  }
}
