/*
 * Supplies the APILanguageProvider binding by calling
 * ApplicationModule.provideAPILanguageProvider. The instance get() passes the stored module to
 * provideInstance, which forwards to the proxy. Each request reaches the module afresh, so whether
 * one object is shared depends on the module or a wrapping provider.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.data.source.remote.APILanguageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAPILanguageProviderFactory implements Factory<APILanguageProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAPILanguageProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public APILanguageProvider get() {
    return provideInstance(module);
  }

  public static APILanguageProvider provideInstance(ApplicationModule module) {
    return proxyProvideAPILanguageProvider(module);
  }

  public static ApplicationModule_ProvideAPILanguageProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAPILanguageProviderFactory(module);
  }

  /**
   * A null from the module is turned into a NullPointerException with this message rather than
   * being handed on to injection sites.
   */
  public static APILanguageProvider proxyProvideAPILanguageProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideAPILanguageProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
