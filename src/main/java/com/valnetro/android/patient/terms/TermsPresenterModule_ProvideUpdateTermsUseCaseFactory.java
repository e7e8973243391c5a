/*
 * Supplies an UpdateTermsUseCase to Dagger's object graph by delegating to
 * TermsPresenterModule.provideUpdateTermsUseCase. An instance keeps the module and two Providers,
 * and it resolves them on every get(). The static methods build the use case without a factory
 * object, either from Providers (provideInstance) or from values already resolved
 * (proxyProvideUpdateTermsUseCase). Each path ends in the proxy method, which rejects a null from
 * the module.
 */
package com.valnetro.android.patient.terms;

import com.valnetro.android.patient.core.executor.ThreadExecutor;
import com.valnetro.android.patient.data.source.PatientDataSource;
import com.valnetro.android.patient.domain.UpdateTermsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermsPresenterModule_ProvideUpdateTermsUseCaseFactory
    implements Factory<UpdateTermsUseCase> {
  /**
   * The same module object is asked on every get(), so any state the module keeps is shared across
   * calls.
   */
  private final TermsPresenterModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PatientDataSource> patientRemoteDataSourceProvider;

  public TermsPresenterModule_ProvideUpdateTermsUseCaseFactory(
      TermsPresenterModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PatientDataSource> patientRemoteDataSourceProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.patientRemoteDataSourceProvider = patientRemoteDataSourceProvider;
  }

  @Override
  public UpdateTermsUseCase get() {
    // Both providers are asked again on each call, so whether the caller gets a fresh use case
    // depends on the module method and on those bindings.
    return provideInstance(module, threadExecutorProvider, patientRemoteDataSourceProvider);
  }

  public static UpdateTermsUseCase provideInstance(
      TermsPresenterModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PatientDataSource> patientRemoteDataSourceProvider) {
    // The thread executor is resolved first and the data source second, matching the order of the
    // module method's parameters.
    return proxyProvideUpdateTermsUseCase(
        module, threadExecutorProvider.get(), patientRemoteDataSourceProvider.get());
  }

  /**
   * Only wraps the arguments, and no provider is resolved until get() is called.
   */
  public static TermsPresenterModule_ProvideUpdateTermsUseCaseFactory create(
      TermsPresenterModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PatientDataSource> patientRemoteDataSourceProvider) {
    return new TermsPresenterModule_ProvideUpdateTermsUseCaseFactory(
        module, threadExecutorProvider, patientRemoteDataSourceProvider);
  }

  public static UpdateTermsUseCase proxyProvideUpdateTermsUseCase(
      TermsPresenterModule module,
      ThreadExecutor threadExecutor,
      PatientDataSource patientRemoteDataSource) {
    // A null from the module becomes a NullPointerException with this message, so a null is never
    // handed on as a use case.
    return Preconditions.checkNotNull(
        module.provideUpdateTermsUseCase(threadExecutor, patientRemoteDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
