/*
 * Builds TherapyRepository objects for injection, each from a PatientDataSource reached through a
 * Provider. get and provideInstance resolve the data source at call time, create only stores the
 * Provider, and newTherapyRepository takes a data source that is already resolved.
 */
package com.valnetro.android.patient.domain.repository;

import com.valnetro.android.patient.data.source.PatientDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TherapyRepository_Factory implements Factory<TherapyRepository> {
  private final Provider<PatientDataSource> patientDataSourceProvider;

  public TherapyRepository_Factory(Provider<PatientDataSource> patientDataSourceProvider) {
    this.patientDataSourceProvider = patientDataSourceProvider;
  }

  /**
   * Each call asks the Provider again and builds a new repository, since nothing is cached here.
   */
  @Override
  public TherapyRepository get() {
    return provideInstance(patientDataSourceProvider);
  }

  public static TherapyRepository provideInstance(
      Provider<PatientDataSource> patientDataSourceProvider) {
    return new TherapyRepository(patientDataSourceProvider.get());
  }

  public static TherapyRepository_Factory create(
      Provider<PatientDataSource> patientDataSourceProvider) {
    return new TherapyRepository_Factory(patientDataSourceProvider);
  }

  public static TherapyRepository newTherapyRepository(PatientDataSource patientDataSource) {
    return new TherapyRepository(patientDataSource);
  }
}
