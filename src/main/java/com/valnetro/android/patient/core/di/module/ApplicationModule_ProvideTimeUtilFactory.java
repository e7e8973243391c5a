/*
 * Supplies a TimeUtil from the module's provideTimeUtil, which needs no dependencies. The factory
 * keeps only the module, and get() forwards through provideInstance to the static proxy. The proxy
 * calls the module on each request and throws if it returns null, so a null TimeUtil never leaves
 * this class.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.core.time.TimeUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTimeUtilFactory implements Factory<TimeUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTimeUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TimeUtil get() {
    return provideInstance(module);
  }

  public static TimeUtil provideInstance(ApplicationModule module) {
    return proxyProvideTimeUtil(module);
  }

  public static ApplicationModule_ProvideTimeUtilFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTimeUtilFactory(module);
  }

  public static TimeUtil proxyProvideTimeUtil(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideTimeUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
