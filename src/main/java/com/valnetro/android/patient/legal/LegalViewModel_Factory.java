/*
 * Builds LegalViewModel instances from a PatientDataSource. get delegates to provideInstance,
 * which pulls a source from the Provider on each call, so every get returns a new view model.
 * newLegalViewModel skips the Provider when the caller already has a source.
 */
package com.valnetro.android.patient.legal;

import com.valnetro.android.patient.data.source.PatientDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalViewModel_Factory implements Factory<LegalViewModel> {
  private final Provider<PatientDataSource> sourceProvider;

  public LegalViewModel_Factory(Provider<PatientDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public LegalViewModel get() {
    return provideInstance(sourceProvider);
  }

  public static LegalViewModel provideInstance(Provider<PatientDataSource> sourceProvider) {
    return new LegalViewModel(sourceProvider.get());
  }

  public static LegalViewModel_Factory create(Provider<PatientDataSource> sourceProvider) {
    return new LegalViewModel_Factory(sourceProvider);
  }

  public static LegalViewModel newLegalViewModel(PatientDataSource source) {
    return new LegalViewModel(source);
  }
}
