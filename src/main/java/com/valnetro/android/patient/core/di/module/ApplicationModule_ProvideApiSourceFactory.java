/*
 * Supplies the PatientApi binding by passing a PatientApiFactory to
 * ApplicationModule.provideApiSource. get() resolves the factory provider at call time, hands the
 * factory and the stored module to the proxy, and the proxy rejects a null API. Each get() repeats
 * the whole chain, with no caching here.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.data.source.remote.PatientApi;
import com.valnetro.android.patient.data.source.remote.PatientApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApiSourceFactory implements Factory<PatientApi> {
  private final ApplicationModule module;

  private final Provider<PatientApiFactory> factoryProvider;

  public ApplicationModule_ProvideApiSourceFactory(ApplicationModule module,
      Provider<PatientApiFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PatientApi get() {
    return provideInstance(module, factoryProvider);
  }

  /**
   * A new PatientApiFactory lookup happens on every call. Whether it returns the same factory
   * depends on how that provider is bound.
   */
  public static PatientApi provideInstance(ApplicationModule module,
      Provider<PatientApiFactory> factoryProvider) {
    return proxyProvideApiSource(module, factoryProvider.get());
  }

  public static ApplicationModule_ProvideApiSourceFactory create(ApplicationModule module,
      Provider<PatientApiFactory> factoryProvider) {
    return new ApplicationModule_ProvideApiSourceFactory(module, factoryProvider);
  }

  /**
   * checkNotNull turns a null API from the module into a NullPointerException with this message.
   */
  public static PatientApi proxyProvideApiSource(ApplicationModule instance,
      PatientApiFactory factory) {
    return Preconditions.checkNotNull(instance.provideApiSource(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
