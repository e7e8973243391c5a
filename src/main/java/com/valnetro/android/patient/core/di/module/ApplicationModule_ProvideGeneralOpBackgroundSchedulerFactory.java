/*
 * Supplies an RxJava Scheduler for background work by calling
 * ApplicationModule.provideGeneralOpBackgroundScheduler. get() goes through provideInstance to the
 * proxy, which calls the module each time and rejects a null scheduler.
 */
package com.valnetro.android.patient.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ApplicationModule_ProvideGeneralOpBackgroundSchedulerFactory implements Factory<Scheduler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGeneralOpBackgroundSchedulerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(ApplicationModule module) {
    return proxyProvideGeneralOpBackgroundScheduler(module);
  }

  public static ApplicationModule_ProvideGeneralOpBackgroundSchedulerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideGeneralOpBackgroundSchedulerFactory(module);
  }

  /**
   * A null Scheduler from the module becomes a NullPointerException with this message, so
   * subscribeOn/observeOn callers never get null from this binding.
   */
  public static Scheduler proxyProvideGeneralOpBackgroundScheduler(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideGeneralOpBackgroundScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
