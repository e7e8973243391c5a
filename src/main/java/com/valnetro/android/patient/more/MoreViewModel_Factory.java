/*
 * Constructs MoreViewModel instances for Dagger from a PatientDataSource provider and a
 * TokenDataSource provider. get() forwards both stored providers to the static provideInstance,
 * which resolves each at call time and passes them to the constructor, patient source first.
 * create() builds the factory from providers, and newMoreViewModel constructs from sources the
 * caller already holds.
 */
package com.valnetro.android.patient.more;

import com.valnetro.android.patient.data.source.PatientDataSource;
import com.valnetro.android.patient.data.source.TokenDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<PatientDataSource> patientDataSourceProvider;

  private final Provider<TokenDataSource> tokenLocalDataSourceProvider;

  public MoreViewModel_Factory(Provider<PatientDataSource> patientDataSourceProvider,
      Provider<TokenDataSource> tokenLocalDataSourceProvider) {
    this.patientDataSourceProvider = patientDataSourceProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
  }

  @Override
  public MoreViewModel get() {
    return provideInstance(patientDataSourceProvider, tokenLocalDataSourceProvider);
  }

  public static MoreViewModel provideInstance(
      Provider<PatientDataSource> patientDataSourceProvider,
      Provider<TokenDataSource> tokenLocalDataSourceProvider) {
    // A new view model is built on every call; this factory caches nothing.
    return new MoreViewModel(patientDataSourceProvider.get(), tokenLocalDataSourceProvider.get());
  }

  public static MoreViewModel_Factory create(
      Provider<PatientDataSource> patientDataSourceProvider,
      Provider<TokenDataSource> tokenLocalDataSourceProvider) {
    return new MoreViewModel_Factory(patientDataSourceProvider, tokenLocalDataSourceProvider);
  }

  public static MoreViewModel newMoreViewModel(PatientDataSource patientDataSource,
      TokenDataSource tokenLocalDataSource) {
    return new MoreViewModel(patientDataSource, tokenLocalDataSource);
  }
}
