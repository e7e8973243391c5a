/*
 * Exposes the module's maximum password length as an Integer binding. Each get() calls the module
 * through provideInstance, and the primitive int is boxed on return.
 */
package com.valnetro.android.patient.core.di.module;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideMaxPasswordLengthFactory implements Factory<Integer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMaxPasswordLengthFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(ApplicationModule module) {
    return proxyProvideMaxPasswordLength(module);
  }

  public static ApplicationModule_ProvideMaxPasswordLengthFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMaxPasswordLengthFactory(module);
  }

  /**
   * The module returns a primitive int, which cannot be null, so this proxy skips the null check.
   */
  public static int proxyProvideMaxPasswordLength(ApplicationModule instance) {
    return instance.provideMaxPasswordLength();
  }
}
