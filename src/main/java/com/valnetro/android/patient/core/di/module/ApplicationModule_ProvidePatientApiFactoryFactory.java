/*
 * Builds a PatientApiFactory from the module, feeding it a GsonFactory and an HttpClientFactory
 * drawn from two injected providers. Each get() call resolves both providers afresh and hands the
 * values to the module's providePatientApiFactory through the static proxy, which turns a null
 * result into an exception. Nothing is cached here, so whether callers share one instance depends
 * on how the providers and this factory are wrapped elsewhere.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.data.source.remote.GsonFactory;
import com.valnetro.android.patient.data.source.remote.HttpClientFactory;
import com.valnetro.android.patient.data.source.remote.PatientApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePatientApiFactoryFactory implements Factory<PatientApiFactory> {
  private final ApplicationModule module;

  private final Provider<GsonFactory> gsonFactoryProvider;

  private final Provider<HttpClientFactory> clientFactoryProvider;

  public ApplicationModule_ProvidePatientApiFactoryFactory(ApplicationModule module,
      Provider<GsonFactory> gsonFactoryProvider, Provider<HttpClientFactory> clientFactoryProvider) {
    this.module = module;
    this.gsonFactoryProvider = gsonFactoryProvider;
    this.clientFactoryProvider = clientFactoryProvider;
  }

  @Override
  public PatientApiFactory get() {
    return provideInstance(module, gsonFactoryProvider, clientFactoryProvider);
  }

  public static PatientApiFactory provideInstance(ApplicationModule module,
      Provider<GsonFactory> gsonFactoryProvider, Provider<HttpClientFactory> clientFactoryProvider) {
    // Java evaluates arguments left to right, so the Gson provider is resolved before the HTTP
    // client provider. If the first one throws, the second is never asked.
    return proxyProvidePatientApiFactory(module, gsonFactoryProvider.get(), clientFactoryProvider.get());
  }

  public static ApplicationModule_ProvidePatientApiFactoryFactory create(ApplicationModule module,
      Provider<GsonFactory> gsonFactoryProvider, Provider<HttpClientFactory> clientFactoryProvider) {
    return new ApplicationModule_ProvidePatientApiFactoryFactory(module, gsonFactoryProvider, clientFactoryProvider);
  }

  public static PatientApiFactory proxyProvidePatientApiFactory(ApplicationModule instance,
      GsonFactory jsonFactory, HttpClientFactory clientFactory) {
    return Preconditions.checkNotNull(instance.providePatientApiFactory(jsonFactory, clientFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
