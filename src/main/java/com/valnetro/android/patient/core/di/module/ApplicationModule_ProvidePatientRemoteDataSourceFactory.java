/*
 * Produces the PatientDataSource by passing a PatientApiFactory, a TokenDataSource and an
 * APILanguageProvider to the module's providePatientRemoteDataSource. The three dependencies
 * arrive as providers and are resolved only when get() runs, so constructing this factory does not
 * build them. get() forwards to provideInstance, which unwraps the providers. provideInstance then
 * calls the static proxy, which calls the module and throws if the module returns null.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.data.source.PatientDataSource;
import com.valnetro.android.patient.data.source.TokenDataSource;
import com.valnetro.android.patient.data.source.remote.APILanguageProvider;
import com.valnetro.android.patient.data.source.remote.PatientApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePatientRemoteDataSourceFactory implements Factory<PatientDataSource> {
  private final ApplicationModule module;

  private final Provider<PatientApiFactory> patientApiFactoryProvider;

  private final Provider<TokenDataSource> tokenLocalDataSourceProvider;

  private final Provider<APILanguageProvider> apiLanguageProvider;

  public ApplicationModule_ProvidePatientRemoteDataSourceFactory(ApplicationModule module,
      Provider<PatientApiFactory> patientApiFactoryProvider,
      Provider<TokenDataSource> tokenLocalDataSourceProvider,
      Provider<APILanguageProvider> apiLanguageProvider) {
    this.module = module;
    this.patientApiFactoryProvider = patientApiFactoryProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.apiLanguageProvider = apiLanguageProvider;
  }

  @Override
  public PatientDataSource get() {
    return provideInstance(module, patientApiFactoryProvider, tokenLocalDataSourceProvider, apiLanguageProvider);
  }

  public static PatientDataSource provideInstance(ApplicationModule module,
      Provider<PatientApiFactory> patientApiFactoryProvider,
      Provider<TokenDataSource> tokenLocalDataSourceProvider,
      Provider<APILanguageProvider> apiLanguageProvider) {
    // Each provider is asked once per call, in argument order: the API factory, then the token
    // source, then the language provider. A provider that returns a new object each time gives the
    // data source fresh dependencies on every get().
    return proxyProvidePatientRemoteDataSource(module, patientApiFactoryProvider.get(), tokenLocalDataSourceProvider.get(), apiLanguageProvider.get());
  }

  public static ApplicationModule_ProvidePatientRemoteDataSourceFactory create(
      ApplicationModule module, Provider<PatientApiFactory> patientApiFactoryProvider,
      Provider<TokenDataSource> tokenLocalDataSourceProvider,
      Provider<APILanguageProvider> apiLanguageProvider) {
    return new ApplicationModule_ProvidePatientRemoteDataSourceFactory(module, patientApiFactoryProvider, tokenLocalDataSourceProvider, apiLanguageProvider);
  }

  public static PatientDataSource proxyProvidePatientRemoteDataSource(ApplicationModule instance,
      PatientApiFactory patientApiFactory, TokenDataSource tokenLocalDataSource,
      APILanguageProvider apiLanguageProvider) {
    return Preconditions.checkNotNull(instance.providePatientRemoteDataSource(patientApiFactory, tokenLocalDataSource, apiLanguageProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
