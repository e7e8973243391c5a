/*
 * Exposes the module's exercise restore timeout as a Long binding. Each get() asks the module
 * again through provideInstance, and the long result is boxed when returned.
 */
package com.valnetro.android.patient.core.di.module;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideExerciseRestoreTimeoutFactory implements Factory<Long> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideExerciseRestoreTimeoutFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return provideInstance(module);
  }

  public static Long provideInstance(ApplicationModule module) {
    return proxyProvideExerciseRestoreTimeout(module);
  }

  public static ApplicationModule_ProvideExerciseRestoreTimeoutFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideExerciseRestoreTimeoutFactory(module);
  }

  /**
   * The module returns a primitive long, which cannot be null, so no null check is made here.
   */
  public static long proxyProvideExerciseRestoreTimeout(ApplicationModule instance) {
    return instance.provideExerciseRestoreTimeout();
  }
}
