/*
 * Supplies the version code from ApplicationModule: get() goes through provideInstance to
 * proxyProvideVersionCode, which calls the module each time.
 */
package com.valnetro.android.patient.core.di.module;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideVersionCodeFactory implements Factory<Integer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideVersionCodeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(ApplicationModule module) {
    return proxyProvideVersionCode(module);
  }

  public static ApplicationModule_ProvideVersionCodeFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideVersionCodeFactory(module);
  }

  /**
   * Returns a primitive int, so unlike the other suppliers there is no null check; get() boxes it
   * into an Integer.
   */
  public static int proxyProvideVersionCode(ApplicationModule instance) {
    return instance.provideVersionCode();
  }
}
