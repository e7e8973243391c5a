/*
 * Builds UserDetailsViewModel instances from a PatientDataSource. get and provideInstance pull a
 * source from the stored provider on each call. newUserDetailsViewModel takes a source that is
 * already resolved, and create wraps a provider in a new factory.
 */
package com.valnetro.android.patient.userdetails;

import com.valnetro.android.patient.data.source.PatientDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDetailsViewModel_Factory implements Factory<UserDetailsViewModel> {
  private final Provider<PatientDataSource> apiProvider;

  public UserDetailsViewModel_Factory(Provider<PatientDataSource> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserDetailsViewModel get() {
    // Every call constructs a new view model, since nothing is cached in this class.
    return provideInstance(apiProvider);
  }

  public static UserDetailsViewModel provideInstance(Provider<PatientDataSource> apiProvider) {
    return new UserDetailsViewModel(apiProvider.get());
  }

  public static UserDetailsViewModel_Factory create(Provider<PatientDataSource> apiProvider) {
    return new UserDetailsViewModel_Factory(apiProvider);
  }

  public static UserDetailsViewModel newUserDetailsViewModel(PatientDataSource api) {
    return new UserDetailsViewModel(api);
  }
}
