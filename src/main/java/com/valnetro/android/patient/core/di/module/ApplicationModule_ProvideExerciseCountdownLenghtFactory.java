/*
 * Exposes the module's exercise countdown value as a Long binding. get() calls provideInstance,
 * which calls the proxy, and the primitive long it returns is boxed on the way out.
 */
package com.valnetro.android.patient.core.di.module;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideExerciseCountdownLenghtFactory implements Factory<Long> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideExerciseCountdownLenghtFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return provideInstance(module);
  }

  public static Long provideInstance(ApplicationModule module) {
    return proxyProvideExerciseCountdownLenght(module);
  }

  public static ApplicationModule_ProvideExerciseCountdownLenghtFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideExerciseCountdownLenghtFactory(module);
  }

  /**
   * The module returns a primitive long, which cannot be null, so this proxy needs no null check.
   */
  public static long proxyProvideExerciseCountdownLenght(ApplicationModule instance) {
    return instance.provideExerciseCountdownLenght();
  }
}
