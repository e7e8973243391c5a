/*
 * Each injectMembers call takes a PatientDataSource from the provider and hands it to the static
 * injectPatientDataSource, which a component can also call directly. The field is written only
 * when injection runs, so reading it earlier throws as an unset lateinit.
 */
package com.valnetro.android.patient.garlerex;

import com.valnetro.android.patient.data.source.PatientDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for GarlerexActivity: sets its data source field after the system has
 * created the activity.
 */
public final class GarlerexActivity_MembersInjector implements MembersInjector<GarlerexActivity> {
  private final Provider<PatientDataSource> patientDataSourceProvider;

  public GarlerexActivity_MembersInjector(Provider<PatientDataSource> patientDataSourceProvider) {
    this.patientDataSourceProvider = patientDataSourceProvider;
  }

  public static MembersInjector<GarlerexActivity> create(
      Provider<PatientDataSource> patientDataSourceProvider) {
    return new GarlerexActivity_MembersInjector(patientDataSourceProvider);
  }

  @Override
  public void injectMembers(GarlerexActivity instance) {
    // provider.get() runs on each injection, so each activity instance receives whatever the
    // provider's scope yields, either a shared data source or a new one.
    injectPatientDataSource(instance, patientDataSourceProvider.get());
  }

  /**
   * Direct field write: the activity's field must not be private or final for this to compile.
   */
  public static void injectPatientDataSource(GarlerexActivity instance,
      PatientDataSource patientDataSource) {
    instance.patientDataSource = patientDataSource;
  }
}
