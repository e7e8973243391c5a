/*
 * Builds a BetterInViewModelFactory for Dagger from a patient data source and shared preferences,
 * each taken from its own Provider. get() hands off to provideInstance, which calls both providers
 * once per request. create only wraps the two providers. newBetterInViewModelFactory skips
 * providers entirely when the caller already holds both values.
 */
package com.valnetro.android.patient.betterin.data;

import android.content.SharedPreferences;

import com.valnetro.android.patient.data.source.PatientDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetterInViewModelFactory_Factory implements Factory<BetterInViewModelFactory> {
  private final Provider<PatientDataSource> dataSourceProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public BetterInViewModelFactory_Factory(Provider<PatientDataSource> dataSourceProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BetterInViewModelFactory get() {
    // Every call builds a fresh BetterInViewModelFactory and nothing is cached here, so any
    // sharing of instances depends on how this factory is wrapped or scoped by its caller.
    return provideInstance(dataSourceProvider, preferencesProvider);
  }

  public static BetterInViewModelFactory provideInstance(
      Provider<PatientDataSource> dataSourceProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new BetterInViewModelFactory(dataSourceProvider.get(), preferencesProvider.get());
  }

  public static BetterInViewModelFactory_Factory create(
      Provider<PatientDataSource> dataSourceProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new BetterInViewModelFactory_Factory(dataSourceProvider, preferencesProvider);
  }

  public static BetterInViewModelFactory newBetterInViewModelFactory(
      PatientDataSource dataSource, SharedPreferences preferences) {
    return new BetterInViewModelFactory(dataSource, preferences);
  }
}
