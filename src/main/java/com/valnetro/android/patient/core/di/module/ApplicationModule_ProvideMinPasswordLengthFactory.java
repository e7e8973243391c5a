/*
 * Exposes the module's minimum password length as an Integer binding. get() reaches the module
 * through provideInstance and the proxy, and the int result is boxed when returned.
 */
package com.valnetro.android.patient.core.di.module;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideMinPasswordLengthFactory implements Factory<Integer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMinPasswordLengthFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(ApplicationModule module) {
    return proxyProvideMinPasswordLength(module);
  }

  public static ApplicationModule_ProvideMinPasswordLengthFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMinPasswordLengthFactory(module);
  }

  /**
   * The module returns a primitive int, which cannot be null, so no null check is needed.
   */
  public static int proxyProvideMinPasswordLength(ApplicationModule instance) {
    return instance.provideMinPasswordLength();
  }
}
