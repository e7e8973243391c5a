/*
 * Supplies the LocaleProvider binding by delegating to ApplicationModule.provideLocaleProvider.
 * get() passes the stored module to provideInstance and then to the proxy, which calls the module
 * on each request and rejects a null value.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.core.locale.LocaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLocaleProviderFactory implements Factory<LocaleProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLocaleProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LocaleProvider get() {
    return provideInstance(module);
  }

  public static LocaleProvider provideInstance(ApplicationModule module) {
    return proxyProvideLocaleProvider(module);
  }

  public static ApplicationModule_ProvideLocaleProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLocaleProviderFactory(module);
  }

  /**
   * A null LocaleProvider from the module raises a NullPointerException with the message given.
   */
  public static LocaleProvider proxyProvideLocaleProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideLocaleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
