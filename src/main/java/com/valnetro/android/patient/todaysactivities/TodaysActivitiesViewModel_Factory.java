/*
 * Builds the view model by pulling one TherapyRepository and one ApplicationDataSource from their
 * providers and passing them to the constructor. get() defers to provideInstance with the stored
 * providers, and create wraps providers in a new factory. newTodaysActivitiesViewModel skips
 * providers for callers that already hold both dependencies.
 */
package com.valnetro.android.patient.todaysactivities;

import com.valnetro.android.patient.data.source.ApplicationDataSource;
import com.valnetro.android.patient.domain.repository.TherapyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new view model on every get(); scoping, if any, is left to the component.
 */
public final class TodaysActivitiesViewModel_Factory implements Factory<TodaysActivitiesViewModel> {
  /**
   * Held rather than resolved, so nothing is fetched until get() runs.
   */
  private final Provider<TherapyRepository> therapyRepositoryProvider;

  private final Provider<ApplicationDataSource> applicationDataSourceProvider;

  public TodaysActivitiesViewModel_Factory(
      Provider<TherapyRepository> therapyRepositoryProvider,
      Provider<ApplicationDataSource> applicationDataSourceProvider) {
    this.therapyRepositoryProvider = therapyRepositoryProvider;
    this.applicationDataSourceProvider = applicationDataSourceProvider;
  }

  @Override
  public TodaysActivitiesViewModel get() {
    return provideInstance(therapyRepositoryProvider, applicationDataSourceProvider);
  }

  public static TodaysActivitiesViewModel provideInstance(
      Provider<TherapyRepository> therapyRepositoryProvider,
      Provider<ApplicationDataSource> applicationDataSourceProvider) {
    // Arguments are fetched in constructor order: the repository first, then the data source.
    return new TodaysActivitiesViewModel(therapyRepositoryProvider.get(), applicationDataSourceProvider.get());
  }

  public static TodaysActivitiesViewModel_Factory create(
      Provider<TherapyRepository> therapyRepositoryProvider,
      Provider<ApplicationDataSource> applicationDataSourceProvider) {
    return new TodaysActivitiesViewModel_Factory(therapyRepositoryProvider, applicationDataSourceProvider);
  }

  /**
   * Same construction as provideInstance, minus the provider lookups.
   */
  public static TodaysActivitiesViewModel newTodaysActivitiesViewModel(
      TherapyRepository therapyRepository, ApplicationDataSource applicationDataSource) {
    return new TodaysActivitiesViewModel(therapyRepository, applicationDataSource);
  }
}
