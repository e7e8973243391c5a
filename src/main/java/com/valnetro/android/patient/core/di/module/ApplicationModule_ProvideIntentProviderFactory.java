/*
 * Supplies the IntentProvider binding by calling ApplicationModule.provideIntentProvider. get()
 * uses the stored module, provideInstance accepts any module, and the proxy makes the call and
 * rejects null. Repeated requests hit the module again.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.view.activity.IntentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideIntentProviderFactory implements Factory<IntentProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideIntentProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IntentProvider get() {
    return provideInstance(module);
  }

  public static IntentProvider provideInstance(ApplicationModule module) {
    return proxyProvideIntentProvider(module);
  }

  public static ApplicationModule_ProvideIntentProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideIntentProviderFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException with this message if the module returns null.
   */
  public static IntentProvider proxyProvideIntentProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideIntentProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
