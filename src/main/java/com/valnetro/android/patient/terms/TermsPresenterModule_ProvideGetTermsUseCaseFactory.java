/*
 * Produces a GetTermsUseCase from a TermsPresenterModule, a thread executor and a patient data
 * source. As a Factory instance, get() resolves both providers on every call and passes the values
 * with the module to provideGetTermsUseCase. The static proxy accepts already-resolved values,
 * which is how DaggerTermsComponent uses it. A null use case from the module throws a
 * NullPointerException with a message.
 */
package com.valnetro.android.patient.terms;

import com.valnetro.android.patient.core.executor.ThreadExecutor;
import com.valnetro.android.patient.data.source.PatientDataSource;
import com.valnetro.android.patient.domain.GetTermsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermsPresenterModule_ProvideGetTermsUseCaseFactory
    implements Factory<GetTermsUseCase> {
  private final TermsPresenterModule module;

  /**
   * Resolved afresh on each get(), so sharing of the executor depends on what this provider
   * returns.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PatientDataSource> patientRemoteDataSourceProvider;

  public TermsPresenterModule_ProvideGetTermsUseCaseFactory(
      TermsPresenterModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PatientDataSource> patientRemoteDataSourceProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.patientRemoteDataSourceProvider = patientRemoteDataSourceProvider;
  }

  @Override
  public GetTermsUseCase get() {
    return provideInstance(module, threadExecutorProvider, patientRemoteDataSourceProvider);
  }

  /**
   * Resolves the executor before the data source, then delegates to the proxy.
   */
  public static GetTermsUseCase provideInstance(
      TermsPresenterModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PatientDataSource> patientRemoteDataSourceProvider) {
    return proxyProvideGetTermsUseCase(
        module, threadExecutorProvider.get(), patientRemoteDataSourceProvider.get());
  }

  public static TermsPresenterModule_ProvideGetTermsUseCaseFactory create(
      TermsPresenterModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PatientDataSource> patientRemoteDataSourceProvider) {
    return new TermsPresenterModule_ProvideGetTermsUseCaseFactory(
        module, threadExecutorProvider, patientRemoteDataSourceProvider);
  }

  /**
   * Only the module's result is null-checked here; the executor and data source are passed to the
   * module as given.
   */
  public static GetTermsUseCase proxyProvideGetTermsUseCase(
      TermsPresenterModule instance,
      ThreadExecutor threadExecutor,
      PatientDataSource patientDataSource) {
    return Preconditions.checkNotNull(
        instance.provideGetTermsUseCase(threadExecutor, patientDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
